package game;

class SmsReceipt implements R {

  @Override
  public void send() {
    // Silently does nothing without a session or with a null or empty sender number.
    if (Session.current==null) return;
    String number = Session.current.sender.number();
    if (number==null||number.isEmpty()) return;
    Session.dial(number);
  }
}
