package game;

class Wrapper implements R {

	@Override
	public void execute() {
		// Delegates entirely to the static Worker.run; this object holds no state.
		Worker.run();
	}

}
