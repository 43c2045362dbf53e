/*
 * Action that copies the text from Texts.title into the screen title.
 */
package game;

final class FrameCommand implements Action {
    @Override
    public final void run() {
        String title = Texts.title();
        Screens.setTitle(title);
    }
}
