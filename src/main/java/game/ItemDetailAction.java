package game;

final class ItemDetailAction implements Action {

    private ItemGridMenu menu;

    ItemDetailAction(ItemGridMenu menu) {  this.menu = menu;  }

    @Override
    public final void run() {
        // A known item is shown whole; the marker and text branches apply only when the
        // item is not known yet.
        if (menu.grid.currentItem().visible) {
            Dialogs.showMessage(menu.grid.currentItem().describe());
        } else if (menu.grid.currentItem().describe().startsWith(Texts.unknownMarker())) {
            // Text starting with the marker token shows the prefix first, then asks for the item's
            // data by its id narrowed to one byte.
            Dialogs.showMessage(Texts.prefix());
            // The id is narrowed to a byte, so ids above 127 wrap to negative values; for example,
            // 200 is sent as -56.
            GameController.getInstance().requestResource((byte) menu.grid.currentItem().id, (byte) 1, (byte) -1);
        }  else {
            Dialogs.showMessage(menu.grid.currentItem().describe());
        }
    }

}
