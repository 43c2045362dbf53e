package game;

/** Other name under which prompts reach their cancel key (CancelAction). */
final class CancelHandler implements Action {
    @Override
    public final void run() {
        new CancelAction().run();
    }
}
