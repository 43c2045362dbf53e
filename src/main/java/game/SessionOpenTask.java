/*
 * Records the platform info in game.Config, then sends command 0 carrying the current entry's
 * size.
 */
package game;

final class SessionOpenTask implements Action {
  private Config config;

  SessionOpenTask(Config config) {
    this.config = config;
  }

  @Override
  public final void run() {
    // The qualified name is needed because the nested Config shadows game.Config here.
    game.Config.setPlatform(Platform.getInfo());
    // The short cast truncates any size above 32767.
    GameController.getInstance().sendCommand((byte) 0, null, (short) config.state.current().size, (byte) 1);
  }

  /** The setting whose current state gives the size. */
  static final class Config {
    States state;
  }

  interface States {
    Entry current();
  }

  static final class Entry {
    int size;
  }
}
