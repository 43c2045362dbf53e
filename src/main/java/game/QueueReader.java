/*
 * Sends the selected Packet2's level as an opcode with an empty StreamBuffer, then resets the
 * shared InputBuffer positions and sets ReadState.length from that packet.
 */
package game;

final class QueueReader implements Action {

	private Screen screen;

    QueueReader(Screen screen) {
		this.screen = screen;
	}
	@Override
	public final void run() {
		Packet2 packet2 = (Packet2) screen.items.elementAt(screen.index);
		byte opcode = packet2.level;
		// A level of -1 sends nothing and leaves all shared state untouched.
		if (opcode != -1) {
			GameController.getInstance().sendByte(opcode);
			Network.getInstance().dispatch(new StreamBuffer(opcode, new byte[0]));
			InputBuffer.offset = 0;
			InputBuffer.mark = 0;
			InputBuffer.limit = 0;
			ReadState.length = ((Packet2) screen.items.elementAt(screen.index)).length;
		}
	}
}
