package game;

final class QueueReader implements Action {

	private Screen screen;

    QueueReader(Screen screen) {
		this.screen = screen;
	}
	@Override
	public final void run() {
		// The entry at screen.index is read again after processing, so the new length comes from
		// the queue as it stands then.
		Packet2 packet2 = (Packet2) screen.items.elementAt(screen.index);
		byte b;
		// An opcode of -1 is skipped entirely, leaving buffer and length unchanged.
		if ((b=packet2.level) != -1) {
			Dispatcher.getInstance().sendByte(b);
			Network.getInstance().dispatch(new StreamBuffer(b, new byte[0]));
			InputBuffer.offset = 0;
			InputBuffer.mark = 0;
			InputBuffer.limit = 0;
			ReadState.length = ((Packet2) screen.items.elementAt(screen.index)).length;
		}
	}
}
