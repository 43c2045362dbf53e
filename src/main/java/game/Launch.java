package game;

final class Launch implements Task {

    final Action handle;

    Launch(Action handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        InputDialog.instance.show(Texts.defaults(), new EmptyTask(), new EmptyTask(), 1);
        // Runs after show returns, so current only points at the dialog once showing has
        // finished.
        Screens.current = InputDialog.instance;
    }
}
