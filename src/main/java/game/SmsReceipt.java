/*
 * Redials the current session's sender number, returning early when there is no session or the
 * number is null or empty.
 */
package game;

class SmsReceipt implements R {

  @Override
  public void run() {
    if (Session.current==null) return;
    String number = Session.current.sender.number();
    if (number==null||number.length()==0) return;
    Session.dial(number);
  }
}
