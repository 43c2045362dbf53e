/*
 * Runs Engine.update, then switches the held state's screen to its current view: mode becomes 1,
 * the text is cleared, the previous view is hidden and the current one shown, and the selection
 * resets.
 */
package game;

final class GameStateHolder implements Action {
    private State gameState;

    GameStateHolder(final State gameState) {
        this.gameState = gameState;
    }

    @Override
    public final void run() {
        Engine.update();
        gameState.screen.mode = 1;
        gameState.screen.setText("");
        gameState.screen.previousView.visible = false;
        gameState.screen.currentView.visible = true;
        // The selection is overwritten with the current view's defaultSelection, so any earlier
        // selection is dropped.
        gameState.screen.selection = gameState.screen.currentView.defaultSelection;
    }

    /** The state whose screen switches views. */
    static final class State {
        ScreenState screen;
    }

    static final class ScreenState {
        int mode;
        String text;
        View previousView;
        View currentView;
        int selection;

        void setText(String text) {
            this.text = text;
        }
    }

    static final class View {
        boolean visible;
        int defaultSelection;
    }
}
