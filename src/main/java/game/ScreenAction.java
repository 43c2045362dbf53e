package game;

final class ScreenAction
  implements Command {
  private Screen screen;

  ScreenAction(Screen screen) {
    this.screen = screen;
  }

  @Override
  public final void execute() {
    // Pages are shown before the text is drawn with the layout font metrics.
    MenuHelper.showPages(PageStore.getPages());
    Renderer.getCanvas().drawText((byte) 0, screen.layout.getFont().metrics);
  }
}
