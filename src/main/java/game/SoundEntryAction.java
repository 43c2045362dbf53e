package game;

/** The main menu's Sound entry: the sound page of the title screen (SoundScreen). */
final class SoundEntryAction implements Action {
    SoundEntryAction() {
    }

    @Override
    public final void run() {
        // Opens over the screen that is current at run time.
        new SoundScreen(Screen.current).run();
    }
}
