package game;

final class Renderer2 implements Task{
	private Canvas canvas;

	Renderer2(Canvas canvas){
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		// Throws if index is outside items; the element must be an Item.
		Item item = (Item) canvas.items.elementAt(canvas.index);

		// Kind and index are cast to byte, so values above 127 wrap.
		Session.current().draw( (byte)item.kind,
				(byte)2,(byte)canvas.index);
	}
}
