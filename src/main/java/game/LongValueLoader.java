package game;

/**
 * Writes the number typed into Settings.record for the source's target, or the target's type when
 * the text is empty; null text does nothing.
 */
final class LongValueLoader implements Task {

    private final Source source;

    LongValueLoader(Source source) {
        this.source = source;
    }

    @Override
    public void run() {
        try {
            if (Settings.record.getText() != null) {
                // Empty text sends the target's type in place of a parsed number.
                if (Settings.record.getText().isEmpty()) {
                    // The second write argument is the id in both branches; only the last argument
                    // differs.
                    Settings.setDefault(Keys.getDefaultKey());
                    source.target.getState().value = 0L;
                    Store.getInstance()
                            .write((byte) 1,
                            (byte) 0,
                            source.target.getState().id,
                            (byte) source.target.type);
                    Settings.save();
                } else {
                    Settings.setDefault(Keys.getDefaultKey());
                    source.target.getState().value = 0L;
                    // Both defaults and the zeroed value are applied before parsing, so a
                    // NumberFormatException here leaves them in place with nothing written and no
                    // save.
                    long parseLong = Long.parseLong(Settings.record.getText());
                    Store.getInstance()
                            .write((byte) 1,
                            (byte) 0,
                            source.target.getState().id,
                            parseLong);
                    Settings.save();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
