package game;

final class Renderer2 implements Task{
	private MissionScreen canvas;

	Renderer2(MissionScreen canvas){
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		// Throws if index is outside items; the element must be a Mission.
		Mission item = (Mission) canvas.items.elementAt(canvas.selectedIndex);

		// Kind and index are cast to byte, so values above 127 wrap.
		Session.current().draw( (byte)item.kind,
				(byte)2,(byte)canvas.selectedIndex);
	}
}
