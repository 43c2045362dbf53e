package game;

final class Launcher implements Action {

    public static int done = 0;

    @Override
    public void run() {
        try {
            int version = 30;
            try {
                // Falls back to 30 when the setting is missing or not a number, since any parse
                // failure is swallowed.
                version = Integer.parseInt(Game.result.client.readSetting());
            } catch (Exception ex) {
                // default
            }
            Updater.timeout = version;

            Updater[] slots = Storage.entries;
            Updater main = slots[Selection.INDEX];
            // Only modes 6 and 8 open the dialog; every other mode resets the session and sets
            // done to 1.
            if (main.mode == 6 || main.mode == 8) {

                SettingsLoader config = new SettingsLoader();
                Messages dialog = new Messages();
                Game.result.showDialog(
                        "L\u1ef1c b\u1eafn 2",
                        config, dialog, 1
                );
                Game.result.client.log(String.valueOf(Updater.counter));
                // Saved after the dialog call, so lastResult holds the same result.
                Game.lastResult = Game.result;
            } else {
                Game.resetSession();
                done = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
