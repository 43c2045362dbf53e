/*
 * Holds the shop's item list and reacts to server packets registered for opcodes 41, 42 and 43.
 * update dispatches on the opcode: 43 shows a text reply, 42 turns PNG bytes into an icon for the
 * matching item, and any other registered opcode rebuilds the list. setItems replaces the items,
 * counts pages and prepares the first item's texts. An icon only lands once its item is in
 * filtered, which setItems fills.
 */
package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class ShopItemList extends ListScreen {

    /** The shop list, filled by the server's list (41), icons (42) and purchase answers (43). */
    public ShopItemList() {
        this.title = Texts.shopLabel();
        Shop.menu.owner = this;
        this.leftKey = new NamedBinding(Texts.buyLabel(), new ShopMenu(this, new String[] {"buy", ""},
                new String[] {"", "", Texts.passwordPrompt()}));
        this.centerKey = new NamedBinding(Texts.reloadLabel(), new PageRefresher(this));
        this.rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
        Network.register(41, this);
        Network.register(42, this);
        Network.register(43, this);
    }

    public final void update(PacketWriter p) {
        try {
            DataInputStream in = p.getInput();
            if (p.opcode == 43) {
                // Any open dialog is closed first so the reply replaces it.
                Dialogs.close();
                Dialogs.showMessage(in.readUTF());
            } else if (p.opcode == 42) {
                int id = in.readInt();
                byte[] png = new byte[in.readInt()];
                in.readFully(png);
                setItemImage(id, Image.createImage(png, 0, png.length));
            } else {
                // A leading byte and long are read and dropped so the stream sits at the item
                // data.
                in.readByte();
                in.readLong();
                Vector list = readItems(in);
                this.refreshing = false;
                // An empty answer leaves the old items in place, since setItems reads element 0
                // and needs at least one item.
                if (list.size() == 0) {
                    Dialogs.showMessage(Texts.emptyListMessage());
                } else {
                    setItems(list);
                }
            }
        } catch (IOException e) {
        }
    }

    @Override
    public final void setItems(Vector items) {
        // Selection goes back to the first item, which current reads below.
        this.pos = 0;
        this.items.removeAllElements();
        this.items = items;
        this.filtered.removeAllElements();
        for (int i = 0; i < this.items.size(); i++) {
            final ShopItem item = (ShopItem) this.items.elementAt(i);
            this.filtered.addElement(item);
        }
        this.count = this.filtered.size();
        // Rounds up: 7 items at 3 per page give 7 / 3 = 2, the remainder 1 adds a page, so 3.
        this.pages = this.filtered.size() / this.perPage;
        if (this.count % this.perPage != 0) {
            this.pages++;
        }
        this.offset = -70 + this.pages * this.rowHeight;
        this.current = (ShopItem) this.filtered.elementAt(this.pos);
        this.bonus = this.current.bonus;
        // Points of 5 yield "(+5) " before the description; zero or less shows the description
        // alone.
        if (this.current.points > 0) {
            this.bonusText = "(+" + this.current.points + ") " + this.current.description;
        } else {
            this.bonusText = this.current.description;
        }
        final String s = this.current.cost + "điểm";
        this.priceText = "Giá : " + s + "(" + this.current.price + Texts.currency() + ")";
    }

    @Override
    public final void setItemImage(final long id, final Image image) {
        for (int i = 0; i < this.filtered.size(); i++) {
            final ShopItem item = (ShopItem) this.filtered.elementAt(i);
            // The loop does not stop at a match, so every item with this id gets the image.
            if (item.id == id) {
                item.image = image;
            }
        }
    }

}
