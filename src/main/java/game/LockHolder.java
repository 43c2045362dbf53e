package game;

public final class LockHolder implements Lifecycle {
	
	/** begin, end and refresh forward to this owner; with none set they do nothing. */
	private ImageOwner imageOwner;
	private static LockHolder instance;
	public static boolean locked = false;
	public static Object lock;

	
	static {
		lock = new Object();
	}
	
	/**
	 * Creates the instance on first call and returns that same instance on every later call.
	 */
	public static LockHolder getInstance() {
		if (instance == null) {
			instance = new LockHolder();
		}
		return instance;
	}

	@Override
	public final void begin() {
		if (imageOwner != null) {
			imageOwner.beginImage();
		}
	}

	@Override
	public final void end() {
		if (imageOwner != null) {
			imageOwner.endImage();
		}
	}

	@Override
	public final void refresh() {
		if (imageOwner != null) {
			imageOwner.refreshImage();
		}
	}

}
