package game;

final class ScreenAction
  implements Action {
  private Screen screen;

  ScreenAction(Screen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    // Pages are shown before the text is drawn with the layout font metrics.
    Screens.show(PageStore.getPages(), 0);
    screen.canvas.drawText((byte) 0, screen.layout.getFont().metrics);
  }

  /** The screen whose pages are shown and whose canvas draws the text. */
  static final class Screen {
    Layout layout;
    TextCanvas canvas;
  }

  interface Layout {
    Font getFont();
  }

  static final class Font {
    int metrics;
  }

  interface TextCanvas {
    void drawText(byte kind, int metrics);
  }

  /** The pages (NamedBinding entries) that the popup shows. */
  static final class PageStore {
    static final java.util.Vector pages = new java.util.Vector();

    static java.util.Vector getPages() {
      return pages;
    }
  }
}
