package game;

/** OK of the shot-power dialog (PowerMenuInit): the power is stored, modes 6 and 8 ask the second (Launcher). */
final class PowerLevelAction implements Action {
    @Override
    public final void run() {
        new Launcher().run();
    }
}
