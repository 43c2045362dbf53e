package game;

/** Base of StepRunner: the step state a menu step dispatch reads. */
abstract class BaseStepper {
	boolean running;
	/** The step's phase: 0 or less sends the phase as the code, 5 a targeted action, 2 and 3 nothing. */
	int phase;
	/** The chosen entry, zero-based. */
	int cursor;

	/** The step state as StepRunner.advance() names it. */
	boolean ready;
	int state;
	int index;

	protected abstract void runStep();
}
