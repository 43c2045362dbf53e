package game;

final class VectorWriter implements Action {

    private VectorBuilder builder;

    VectorWriter(VectorBuilder builder) {  this.builder = builder;  }

    @Override
    public final void run() {
        // A known item is shown whole; the marker and text branches apply only when the
        // item is not known yet.
        if (builder.grid.currentItem().visible) {
            Dialogs.showMessage(builder.grid.currentItem().describe());
        } else if (builder.grid.currentItem().describe().startsWith(Texts.token())) {
            // Text starting with the marker token shows the prefix first, then asks for the item's
            // data by its id narrowed to one byte.
            Dialogs.showMessage(Texts.prefix());
            GameController.getInstance().requestResource((byte) builder.grid.currentItem().id, (byte) 1, (byte) -1);
        }  else {
            Dialogs.showMessage(builder.grid.currentItem().describe());
        }
    }

}
