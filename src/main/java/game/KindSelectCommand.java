/*
 * Command that, when run, stores its kind in the session, applies its level and label to
 * Selection, and forwards kind and level to the game controller.
 */
package game;

final class KindSelectCommand
    implements Action
{

    KindSelectCommand(byte kind, byte level, String label)
    {
        this.kind = kind;
        this.level = level;
        this.label = label;
    }

    @Override
    public final void run()
    {
        // remember the chosen kind, then pass the selection on
        Session.selectedKind = kind;
        Selection.apply(level, label);
        // The controller gets an empty string here, not the stored label.
        GameController.getInstance().select(kind, level, "");
    }

    private final byte kind;
    private final byte level;
    private final String label;
}
