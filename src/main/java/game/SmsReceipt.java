package game;

class SmsReceipt implements R {

  @Override
  public void run() {
    // Silently does nothing without an offer or with a null or empty sender number.
    if (GameController.getInstance().sender==null) return;
    String number = GameController.getInstance().sender.number();
    if (number==null||number.length()==0) return;
    GameController.getInstance().sender.run();
  }
}
