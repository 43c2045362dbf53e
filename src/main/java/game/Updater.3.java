package game;

final class Updater implements Task {
    @Override
    public final void update() {
        // Each call flips visibility, so two calls restore the original state.
        Hud.visible = !Hud.visible;
        Hud.update();
    }
}
