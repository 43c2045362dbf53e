package game;

final class Toggler implements Action {

    @Override
    public final void run() {

        // Flips the flag, then update applies the new value.
        Settings.enabled = !Settings.enabled;
        
        Settings.update();
    }
}
