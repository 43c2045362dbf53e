package game;

/**
 * The owner of an image that is drawn in steps: begin, end and refresh.
 */
interface ImageOwner {
	/**
	 * The three calls take no arguments; the owner keeps its own drawing state.
	 */
	void beginImage();

	void endImage();

	void refreshImage();
}
