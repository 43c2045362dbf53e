/*
 * Confirms an exchange from the shop page by reading the amount from the session player's name
 * text, showing a waiting caption, clearing the item's timestamp, queuing a request with the item
 * id and marking the shop as loading. An empty name sends the shop level instead, and a null name
 * does nothing.
 */
package game;

final class ExchangeConfirm implements Action {

  private ExchangeTask task;

  ExchangeConfirm(ExchangeTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    try {
      long amount;
      if (GameState.session.player.getName() != null) {
        if (GameState.session.player.getName().isEmpty()) {
          task.shop.caption = Texts.waitingText();
          task.shop.getItem().timestamp = 0L;
          GameController.getInstance().queueAction((byte) 1, (byte) 0,
              task.shop.getItem().id, (byte) task.shop.level);
          task.shop.loading = true;
        }
        else {
            // If the name is not a decimal long, nothing is sent and the shop page stays as it was.
            amount = Long.parseLong(GameState.session.player.getName());
          task.shop.caption = Texts.waitingText();
          task.shop.getItem().timestamp = 0L;
          GameController.getInstance().queueAction((byte) 1, (byte) 0,
              task.shop.getItem().id, amount);
            task.shop.loading = true;
        }
      }
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
