/*
 * Shows the message-title text in a dialog each time it runs.
 */
package game;

final class TitleRefresh implements Action {
    @Override
    public final void run() {
        Dialogs.showMessage(Texts.messageTitle());
    }
}
