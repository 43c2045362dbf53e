package game;

/**
 * The in-match options (OptionsMenu's toggles and the shot-power dialogs), kept across starts by
 * OptionsStore: draw the aim corner, draw HP, receive loudspeaker messages, the shot power and the
 * second power of modes 6 and 8.
 */
final class FrameState {
    static boolean aimGuideOn = true;
    static boolean hpOn = true;
    static boolean loudspeakerOn = true;
    /**
     * Both powers start at 30.
     */
    static int power = 30;
    static int secondPower = 30;
}
