package game;

final class LoadingAction implements Action {

    private LoadingScreen ls;

    LoadingAction(LoadingScreen loadingScreen) {
        ls = loadingScreen;
    }

    /**
     * Selecting this entry only starts the loading screen it was given.
     */
    @Override
    public final void run() {
        ls.start();
    }
}
