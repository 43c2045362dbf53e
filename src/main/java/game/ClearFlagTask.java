package game;

final class ClearFlagTask implements Task {
    @Override
    public final void run() {
        // Toggles rather than clears the flag, so running this twice restores the old setting.
        FrameState.hpOn = !FrameState.hpOn;
        Settings.apply();
    }
}
