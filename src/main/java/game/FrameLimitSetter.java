package game;

final class FrameLimitSetter
implements Action {
    @Override
    public final void run() {
        // ask for the max frame count, prefilled with the current value
        InputDialog.instance.show("S\u1ed1 frame max(-1 \u0111\u1ec3 v\u1ebd full map)",
                new FrameLimitAction(),
                new CancelAction(), 1);
        // The field is filled after show, so the dialog opens showing the current maxFrames value
        // rather than blank.
        InputDialog.instance.textField.setText(String.valueOf(Settings.maxFrames));
    }
}
