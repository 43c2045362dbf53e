package game;

/** OK of the second frame-count dialog (FrameMenuCommand): the frame count for drawing numbers (FrameLimitAction). */
final class FrameLabel implements Action {
    @Override
    public final void run() {
        // true stores into Settings.frameDigits rather than Settings.maxFrames.
        new FrameLimitAction(true).run();
    }
}
