package game;

public final class Actor {

	/**
	 * Detaches the listener first, then disposes every non-null child as a Spirit.
	 */
	public static void disposeAll() {
		if (listener != null) {
			listener.detach();
		}
		for (int i = 0; i < children.size(); i++) {// 消除所有效果
			// Null slots are skipped.
			if (null != children.elementAt(i)) {
				((Spirit) children.elementAt(i)).dispose();
			}
		}
	}

}
