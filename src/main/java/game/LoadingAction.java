package game;

final class LoadingAction implements Action {

    private LoadingScreen loadingScreen;

    LoadingAction(LoadingScreen loadingScreen) {
        this.loadingScreen = loadingScreen;
    }

    /**
     * Selecting this entry only starts the loading screen it was given.
     */
    @Override
    public final void run() {
        loadingScreen.start();
    }
}
