package game;

final class ClaimRewardTask implements Action{
	/**
	 * Items and selection are read when the key runs, not at construction.
	 */
	private MissionScreen canvas;

	ClaimRewardTask(MissionScreen canvas){
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		// Throws if index is outside items; the element must be a Mission.
		Mission item = (Mission) canvas.items.elementAt(canvas.selectedIndex);

		// Kind and index are cast to byte, so values above 127 wrap.
		GameController.getInstance().sendMenuEntry( (byte)item.kind,
				(byte)2,(byte)canvas.selectedIndex);
	}
}
