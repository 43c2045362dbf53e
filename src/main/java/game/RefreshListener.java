package game;

final class RefreshListener implements Listener {
    @Override
    public final void update() {
        // Each update triggers a full game state refresh.
        GameState.refresh();
    }
}
