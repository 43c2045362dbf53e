package game;

import java.util.Vector;

// Builds the options menu; the second frame entry is only offered when the current frame's stage is 6 or 8
final class OptionsMenu implements Action {
    @Override
    public final void run() {
        Vector menuItems = new Vector();
        
        // Each toggle's first word is picked from its flag's value at build time, so the label
        // only changes when this menu is built again.
        menuItems.addElement(new NamedBinding((FrameState.aimGuideOn ? "T\u1eaeT" : "B\u1eacT") + " V\u1ebc C\u0102N G\u00d3C", new Toggler()));
        menuItems.addElement(new NamedBinding((FrameState.hpOn ? "T\u1eaeT" : "B\u1eacT") + " V\u1ebc HP", new HpBarToggle()));
        menuItems.addElement(new NamedBinding((FrameState.loudspeakerOn ? "T\u1eaeT" : "B\u1eacT") + " NH\u1eacN LOA L\u1edaN", new LoanToggle()));
        menuItems.addElement(new NamedBinding("C\u00c0I S\u1ed0 FRAME", new FrameLimitSetter()));
        
        // The mode of the current game (the lobby sets it).
        int stage = Game.mode;
        if (stage == 6 || stage == 8) {
            menuItems.addElement(new NamedBinding("C\u00c0I FRAME 2", new FrameMenuCommand()));
        }
        
        menuItems.addElement(new NamedBinding("XEM GI\u1edc", new TimeMessage()));
        // The shot-power dialog ("L\u1ef1c b\u1eafn"; modes 6 and 8 then ask the second power).
        menuItems.addElement(new NamedBinding("L\u1ef0C B\u1eaeN", new PowerMenuInit()));
        // The options back to their defaults, stored (ResetOptionsTask).
        menuItems.addElement(new NamedBinding("M\u1eb6C \u0110\u1ecaNH", new ResetOptionsTask(Settings.instance)));
        menuItems.addElement(new NamedBinding("TR\u1ede L\u1ea0I", new BackAction()));
        MenuMeasurer.popup.show(menuItems, 0);
    }
}
