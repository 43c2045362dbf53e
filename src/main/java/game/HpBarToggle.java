package game;

final class HpBarToggle implements Action {
    @Override
    public final void run() {
        // Flips the HP-bar flag, so running this twice restores the old setting.
        FrameState.hpOn = !FrameState.hpOn;
        // Applied at once, so the new flag takes effect straight away.
        Settings.apply();
    }
}
