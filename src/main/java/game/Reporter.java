package game;

final class Reporter implements Action {

    @Override
    public final void run() {

        // Wraps the current session text between fixed prefix and suffix texts.
        Ui.show(Texts.prefix() + TerrainMidlet.session.text + Texts.suffix(),
                new ReportCallback());
    }
}
