package game;

final class Loader implements Task {
  private Config config;

  Loader(Config config) {
    this.config = config;
  }

  @Override
  public final void run() {
    Engine.load(Platform.read());
    // Opens the session only after loading, passing no int array and the current state size cast
    // to short.
    Session.current().open((byte) 0, (int[]) null, (short) config.state.current().size, (byte) 1);
  }
}
