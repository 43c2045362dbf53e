package game;

final class ClearPendingAction implements Action
{
    @Override
    public final void perform() {
        // Cleared even when the popup is disabled and left open.
        ScreenManager.pendingAction = null;
        if (ScreenManager.config.enabled) {
            Popup.instance.close();
        }
    }
}
