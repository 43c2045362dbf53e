/*
 * An action that, when run, sets the flag on its condition's state to true.
 */
package game;

final class FlagSetter implements Action {
	private Condition condition;

	FlagSetter(final Condition condition) {
		this.condition = condition;
	}

	@Override
	public final void run() {
		// Throws NullPointerException if condition or its state was never assigned.
		condition.state.flag = true;
	}

	/** The condition whose state carries the flag. */
	static final class Condition {
		State state;

		static final class State {
			boolean flag;
		}
	}
}
