/*
 * Handles commands from a text box: an OK command copies the box's string into the TextInput, and
 * every command then switches the display back to the shared TextInput canvas in full-screen mode.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxListener implements CommandListener {

    private TextInput list;
    private final TextBox box;

    TextBoxListener(final TextInput list, final TextBox box) {
        this.list = list;
        this.box = box;
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        // The command is matched by its exact label, so any other command leaves the TextInput's
        // text unchanged.
        if (command.getLabel().equals("OK")) {
            list.setText(box.getString());
        }
        Display.getDisplay(TerrainMidlet.instance).setCurrent(TextInput.canvas);
        TextInput.canvas.setFullScreenMode(true);
    }
}
