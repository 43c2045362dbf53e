package game;

import javax.microedition.lcdui.Graphics;

public final class GameCanvas
extends BaseCanvas {
    public ItemList items;
    private Picture rightPicture;
    private Picture leftPicture;
    private int offset;
    private String[] labels;

    public GameCanvas() {
        this.offset = 0;
        if (Config.enabled) {
            // Shifts the list, panel and text left by 15 when Config.enabled is set.
            this.offset = 15;
        }
        this.items = new ItemList();
        this.items.margin = 20;
        // Sets the list width from screen width minus the bar, a fixed 48 and the optional offset,
        // so the text column and the list never overlap.
        this.items.width = Config.screenWidth - Panel.barHeight - 48 - this.offset;
        this.items.height = Config.screenHeight - 40;
        this.items.top = Panel.barHeight + 2;
        this.items.visible = true;
        this.selection = this.items.selection;
    }

    public final void addEntry(String string, Picture picture, Picture picture2, int n) {
        this.items.setLabel("");
        this.items.setIndex(n);
        // Wraps the message to the screen height minus 40, the same extent given to the list
        // height.
        this.labels = Util.spacing.wrap(string, Config.screenHeight - 40);
        this.leftPicture = picture;
        this.rightPicture = picture2;
        this.entry = new MenuItem(Messages.getNone(), this.rightPicture);
        this.status = new MenuItem("OK", this.leftPicture);
    }

    @Override
    public final void paint(Graphics graphics) {
        Panel.draw(8, Config.screenWidth - 102 - this.offset, Config.screenHeight - 16, 69, graphics);
        // first line so that the wrapped text is centred around a fixed point
        int n = Config.screenWidth - 35 - 50 - (this.labels.length >> 1) * Util.spacing.getRowCount();
        for (int i = 0; i < this.labels.length; ++i) {
            Util.spacing.drawLabel(graphics, this.labels[i], Config.color, n - this.offset, 2);
            n += Util.spacing.getRowCount();
        }
        this.items.drawFooter(graphics);
        super.paint(graphics);
    }

    @Override
    public final void keyPressed(int n) {
        this.items.handleKey(n);
        super.keyPressed(n);
    }

    @Override
    public final void update() {
        // Resets the list on every update before the optional automatic move to the next item.
        this.items.reset();
        if (Config.enabled && Config.ready && Config.canMove(this.items.margin, this.items.width, this.items.height, this.items.top)) {
            this.items.selectNext();
        }
        super.update();
    }
}
