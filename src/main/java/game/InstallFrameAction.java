package game;

/** Other name under which the options menu reaches the frame-count dialog (FrameLimitSetter). */
final class InstallFrameAction implements Action {
    @Override
    public final void run() {
        new FrameLimitSetter().run();
    }
}
