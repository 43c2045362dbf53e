/*
 * Action that calls Engine.save whenever it is run.
 */
package game;

final class Saver implements Action{
	@Override
	public final void run() {
		Engine.save();
	}
}
