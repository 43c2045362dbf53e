package game;

public final class Bill
  extends GameDefaults
{
  public Bill()
  {
    this.buttonX = (Constants.screenWidth / 2 - 85);
    // Centres vertically within the screen height left after subtracting Layout.reservedHeight,
    // not the full screen.
    this.buttonY = ((Constants.screenHeight - Layout.reservedHeight) / 2 - 85);
    this.buttonHeight = 180;
    this.buttonGap = 4;
    this.title = "Shop S\u1ef1 Ki\u1ec7n";
    initLayout();
    // Compact screens use four columns instead of eight.
    if (Constants.isCompact)
    {
      this.gridColumns = 4;
      this.gridRows = 9;
      this.gridPadding = 5;
      this.gridSize = 40;
    }
    else
    {
      this.gridColumns = 8;
      this.gridRows = 0;
      this.gridPadding = 0;
      this.gridSize = 20;
    }
  }
  
  private void buildMenu()
  {
    this.renameButton = new NamedBinding("\u0110\u1ed5i", new RenameAction(this));
    this.backButton = new NamedBinding(Catalog.createEntry(), new BackAction(this));
  }
  
  @Override
  public final Item getItem()
  {
    // elementAt throws if selectedIndex is outside items, so selectedIndex must stay within
    // 0..size-1; an empty list always throws.
    return (Item)this.items.elementAt(this.selectedIndex);
  }
}
