package game;

final class SyncTask implements Action {

  private Task task;

  SyncTask(Task task) {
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
          GameState.sendMessage(Messages.getMessage());
          task.connection.getPacket().timestamp = 0L;
          Dispatcher.getInstance().send((byte) 1, (byte) 0,
              task.connection.getPacket().channel, (byte) task.connection.mode);
          GameState.reset();
        }
        else {
          GameState.sendMessage(Messages.getMessage());
          task.connection.getPacket().timestamp = 0L;
            // If the name is not a decimal long, send and reset are skipped, but the message and
            // zeroed timestamp remain.
            parseLong = Long.parseLong(GameState.session.player.getName());
          Dispatcher.getInstance().send((byte) 1, (byte) 0,
              task.connection.getPacket().channel, parseLong);
            GameState.reset();
        }
      }
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
