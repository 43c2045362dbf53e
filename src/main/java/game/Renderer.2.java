package game;

final class Renderer implements Action {
    final Screen screen;

    Renderer(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        // Out-of-range cursor, including -1 or an empty list, does nothing, so elementAt below
        // never throws.
        if (screen.list.cursor < 0 || screen.list.cursor >= screen.list.items.size())
            return;

        // While any screen is counted open, show the busy label instead of the editor.
        if (Screens.count > 0) {
            Screens.open(Labels.busy());
            return;
        }

        Row row = (Row) screen.list.items.elementAt(screen.list.cursor);
        Screens.editor.prompt(
                Labels.title() + row.name + ":",
                new NameEditor(this),
                new ValueDefaults(),
                0
        );

        Screens.result = Screens.editor;
    }
}
