/*
 * Shows a two-entry menu with exit first and settings second, and the settings command gets this
 * menu object.
 */
package game;

import java.util.Vector;

final class ExitSettingsMenu implements Action {

    final BaseScreen host;

    ExitSettingsMenu(BaseScreen host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Vector menuItems = new Vector();
        // Each number is joined to the front of its label as plain text, with a space between.
        menuItems.addElement(new NamedBinding("1000 "
                + Texts.exitLabel(),
                new ExitCommand()));
        menuItems.addElement(new NamedBinding("1 "
                + Texts.settingsLabel(),
                new SettingsCommand(this)));
        Screens.show(menuItems, 0);
    }
}
