package game;

final class Toggler implements Action {

    @Override
    public final void run() {

        // Flips the flag, then apply stores the new value.
        FrameState.aimGuideOn = !FrameState.aimGuideOn;
        
        Settings.apply();
    }
}
