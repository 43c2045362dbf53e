package game;

final class SmsSender
implements R {

  private final String label;
  private final String number;

  SmsSender(final String l, final String n) {
    label = l;
    number = n;
  }

  @Override
  public final void run() {
    // Builds the target by prefixing the stored number with the sms scheme; label and callbacks go
    // through unchanged.
    TerrainMidlet.launch(
      label, "sms://" + number,
      new SmsSuccess(), new SmsFailure()
    );
  }

  final String number() {
    return number;
  }

  final String label() {
    return label;
  }
}
