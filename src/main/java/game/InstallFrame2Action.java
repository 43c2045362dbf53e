package game;

/** Other name under which the options menu reaches the second frame-count dialog (FrameMenuCommand). */
final class InstallFrame2Action implements Action {
    @Override
    public final void run() {
        new FrameMenuCommand().run();
    }
}
