package game;

import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class ShopItemList extends ListScreen {

    @Override
    public final void setItems(Vector items) {
        this.pos = 0;
        // This empties the previous vector object itself, so any other holder of that vector also
        // sees it emptied.
        this.items.removeAllElements();
        this.items = items;
        this.filtered.removeAllElements();
        for (int i = 0; i < this.items.size(); i++) {
            final ShopItem k = (ShopItem) this.items.elementAt(i);
            this.filtered.addElement(k);
        }
        this.count = this.filtered.size();
        // Rounds up with the check below, e.g. 7 items at 3 per page gives 2, then 3 pages.
        this.pages = this.filtered.size() / this.perPage;
        if (this.count % this.perPage != 0) {
            this.pages++;
        }
        this.offset = -70 + this.pages * this.rowHeight;
        // An empty vector makes elementAt(0) throw, so items must hold at least one ShopItem.
        this.current = (ShopItem) this.filtered.elementAt(this.pos);
        this.bonus = this.current.bonus;
        if (this.current.points > 0) {
            this.bonusText = "(+" + this.current.points + ") " + this.current.description;
        } else {
            this.bonusText = this.current.description;
        }
        final String s = this.current.cost + "điểm";
        this.priceText = "Giá : " + s + "(" + this.current.price + Money.format() + ")";
    }

    @Override
    public final void setItemImage(final long id, final Image image) {
        for (int i = 0; i < this.filtered.size(); i++) {
            final ShopItem k = (ShopItem) this.filtered.elementAt(i);
            // There is no break, so every entry sharing this id gets the image.
            if (k.id == id) {
                k.image = image;
            }
        }
    }

}
