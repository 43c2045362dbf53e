package game;

public final class LockHolder implements Lifecycle {
	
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
		imageOwner.beginImage();
	}

	@Override
	public final void end() {
		imageOwner.endImage();
	}

	@Override
	public final void refresh() {
		imageOwner.refreshImage();
	}

}
