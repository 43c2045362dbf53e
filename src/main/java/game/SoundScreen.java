package game;

final class SoundScreen
        implements Action {
    final OptionsScreen screen;

    SoundScreen(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Switches the menu to mode 2 and flags it for repaint.
        screen.menu.mode = 2;
        screen.menu.needsRepaint = true;
        // restart playback with the stored level while sound is enabled
        if (Settings.soundLevel
                > 0) {
            // Playback is stopped before the volume changes and started again afterwards.
            TerrainMidlet.stopMusic();
            // The music level is 0 to 100, 20 per sound step, as the effects play it.
            TerrainMidlet.setVolume(Settings.soundLevel * 20);
            TerrainMidlet.playMusic();
        }
        SoundManager.setVolume(Settings.soundLevel);
        GameUtil.writeByteRecord("sound",
                Settings.soundLevel);
        // A new back binding wraps this task so the back action can reach the options screen.
        screen.menu.binding = new NamedBinding(Texts.backLabel(),
                new SoundBackAction(this));
        screen.menu.selection = null;
        Screen.refreshLayout();
    }
}
