package game;

/**
 * Other name under which VectorBuilder reaches VectorWriter: the item grid menu's detail entry.
 */
final class VectorBuilderAction implements Action {
	private final VectorBuilder builder;

	VectorBuilderAction(VectorBuilder builder) {
		this.builder = builder;
	}

	public void run() {
		new VectorWriter(builder).run();
	}
}
