package game;

// 현재 상태와 새 Callback을 Executor에 넘기는 일
final class ActionRunner implements Action {
    @Override
    public final void run() {
        // A new Callback is made on every run, so runs never share one.
        Dialogs.prompt(TerrainMidlet.gameState.text, new Callback());
    }
}
