/*
 * Lets the user submit a gift code: run takes the text typed in the shared input dialog and stores
 * it in args[0]. It then either sends the code with a waiting notice or opens a second input step
 * with ConfirmGiftCodeAction. The server's reply to id 43 arrives through update, which replaces
 * the open dialogs with the returned message.
 */
package game;

final class GiftCodeTask
implements Action, EventListener {
    private final String[] args;
    private final String code;
    private final String[] extras;

    GiftCodeTask(String[] args,
                 String code,
                 String[] extras){
        this.args = args;
        this.code = code;
        this.extras = extras;
        Network.register(43, this);
    }

    /** The server's answer to the code (43): the waiting status gives way to its message. */
    public final void update(PacketWriter p) {
        try {
            String message = p.getInput().readUTF();
            Dialogs.close();
            Dialogs.showMessage(message);
        } catch (java.io.IOException e) {
        }
    }

    @Override
    public final void run() {
        // Nothing typed yet: tell the user instead of going on
        if (InputDialog.instance.textField.getText().equals("")) {
            Dialogs.prompt(Texts.emptyCodeText(),
                    new CancelAction());
        } else {
            // ConfirmGiftCodeAction receives this same args array, so it sees the typed code.
            this.args[0] = InputDialog.instance.textField.getText();
            if (this.code.equals(" giftcode")) {
                new StringBuffer("[in] String card= ").append(this.code);
                GameController.getInstance().send(this.code, this.args[0], "");
                Dialogs.showMessage(Texts.waitingText());
            } else {
                // Any other code value prompts again, so extras must hold at least two entries
                // here.
                InputDialog.instance.show(this.extras[1], new ConfirmGiftCodeAction(this.args, this.code),
                        new CancelAction(), 1);
                Gui.previousForm = InputDialog.instance;
            }
        }
    }
}
