package game;

public final class StepRunner extends BaseStep {

	private void advance() {
		ready = true;
		// Marks ready before the early return, so states 2 and 3 and a negative index still count
		// as handled.
		if (state == 2 || state == 3 || index < 0) return;
		if (state <= 0) {
			// A non-positive state is negated into the command byte, e.g. state -4 sends 4 and
			// state 0 sends 0.
			Client.getInstance().sendCommand((byte) -state, index - 1);
		} else if (state == 5) {
			// state 5 sends the entry together with the configured target
			Client.getInstance().sendCommandWithTarget((byte) (index - 1), Config.shared.target.id);
			ScreenManager.show(MenuFactory.create());
		} else {
			Client.getInstance().select(index - 1);
			ScreenManager.show(MenuFactory.create());
		}
	}

}
