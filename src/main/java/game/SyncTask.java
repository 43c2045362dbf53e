package game;

final class SyncTask implements Action {

  private BillTask task;

  SyncTask(BillTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    try {
      long parseLong;
      // A null name does nothing at all; an empty name sends the connection mode instead of a
      // parsed id.
      if (GameState.session.player.getName() != null) {
        if (GameState.session.player.getName().isEmpty()) {
          task.bill.caption = Texts.waitingText();
          task.bill.getItem().timestamp = 0L;
          GameController.getInstance().queueAction((byte) 1, (byte) 0,
              task.bill.getItem().id, (byte) task.bill.level);
          task.bill.loading = true;
        }
        else {
            // If the name is not a decimal long, nothing is sent and the bill stays as it was.
            parseLong = Long.parseLong(GameState.session.player.getName());
          task.bill.caption = Texts.waitingText();
          task.bill.getItem().timestamp = 0L;
          GameController.getInstance().queueAction((byte) 1, (byte) 0,
              task.bill.getItem().id, parseLong);
            task.bill.loading = true;
        }
      }
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
