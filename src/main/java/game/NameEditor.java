package game;

/** OK of the value editor's prompt: the typed text becomes the row's value (ApplySettingsAction). */
final class NameEditor implements Action {
    private final ValueEditor editor;

    NameEditor(ValueEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        new ApplySettingsAction(editor).run();
    }
}
