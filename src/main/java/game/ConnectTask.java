package game;

class ConnectTask implements Action {

	/**
	 * Every run goes through the one shared GameController instance.
	 */
	@Override
	public void run() {
		// Starts the connect in its own thread; this object holds no state.
		GameController.getInstance().connect();
	}

}
