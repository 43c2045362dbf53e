package game;

final class Renderer2 implements Task{
	private MenuScreen canvas;

	Renderer2(MenuScreen canvas){
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		// Throws if index is outside items; the element must be a MenuItemData.
		MenuItemData item = (MenuItemData) canvas.items.elementAt(canvas.selectedIndex);

		// Kind and index are cast to byte, so values above 127 wrap.
		Session.current().sendMenuEntry( (byte)item.kind,
				(byte)2,(byte)canvas.selectedIndex);
	}
}
