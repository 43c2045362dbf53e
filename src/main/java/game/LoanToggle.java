/*
 * Flips the loudspeaker option and applies the settings at once.
 */
package game;

final class LoanToggle implements Action {
    @Override
    public final void run() {
        FrameState.loudspeakerOn = !FrameState.loudspeakerOn;
        Settings.apply();
    }
}
