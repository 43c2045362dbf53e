package game;

final class Toggler implements Action {

    @Override
    public final void run() {

        // Flips the flag, then update applies the new value.
        FrameState.backdropOn = !FrameState.backdropOn;
        
        Settings.apply();
    }
}
