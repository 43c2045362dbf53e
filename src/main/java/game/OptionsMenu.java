package game;

import java.util.Vector;

// Builds the options menu; the second frame entry is only offered when the current frame's stage is 6 or 8
final class OptionsMenu implements Action {
    @Override
    public final void run() {
        Vector menuItems = new Vector();
        
        // Each toggle's first word is picked from its flag's value at build time, so the label
        // only changes when this menu is built again.
        menuItems.addElement(new MenuItem((FrameState.aimGuideOn ? "T\u1eaeT" : "B\u1eacT") + " V\u1ebc C\u0102N G\u00d3C", new AboutCornerAction()));
        menuItems.addElement(new MenuItem((FrameState.hpOn ? "T\u1eaeT" : "B\u1eacT") + " V\u1ebc HP", new AboutHpAction()));
        menuItems.addElement(new NamedBinding((FrameState.loudspeakerOn ? "T\u1eaeT" : "B\u1eacT") + " NH\u1eacN LOA L\u1edaN", new LoanToggle()));
        menuItems.addElement(new MenuItem("C\u00c0I S\u1ed0 FRAME", new InstallFrameAction()));
        
        // The mode of the current game (the lobby sets it).
        int stage = Game.mode;
        if (stage == 6 || stage == 8) {
            menuItems.addElement(new MenuItem("C\u00c0I FRAME 2", new InstallFrame2Action()));
        }
        
        menuItems.addElement(new MenuItem("XEM GI\u1edc", new ViewTimeAction()));
        // The shot-power dialog ("L\u1ef1c b\u1eafn"; modes 6 and 8 then ask the second power).
        menuItems.addElement(new MenuItem("L\u1ef0C B\u1eaeN", new PowerMenuInit()));
        // The options back to their defaults, stored (ResetOptionsTask).
        menuItems.addElement(new MenuItem("M\u1eb6C \u0110\u1ecaNH", new ResetOptionsTask(Settings.instance)));
        menuItems.addElement(new MenuItem("TR\u1ede L\u1ea0I", new BackAction()));
        Canvas.menu.setItems(menuItems);
    }
}
