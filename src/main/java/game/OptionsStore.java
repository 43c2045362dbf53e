package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The RMS store of the options (record "options"; the sound level is its own record "sound",
 * written by SoundScreen): save() writes the values that the menus set, load() reads them back at
 * start, reset() puts the defaults back and stores them.
 */
final class OptionsStore {
    static final String RECORD = "options";
    private static final OptionsStore instance = new OptionsStore();

    /**
     * There is one shared store, and OptionsLoader takes it when its field is initialised.
     */
    static OptionsStore getInstance() {
        return instance;
    }

    void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The field order must match load(): three booleans, then four ints. Changing one side
            // means changing the other.
            out.writeBoolean(FrameState.aimGuideOn);
            out.writeBoolean(FrameState.hpOn);
            out.writeBoolean(FrameState.loudspeakerOn);
            out.writeInt(FrameState.power);
            out.writeInt(FrameState.secondPower);
            out.writeInt(Settings.maxFrames);
            out.writeInt(Settings.frameDigits);
            out.close();
            // An IOException before this line stops the write, so nothing is stored for that call.
            GameUtil.saveRecord(bytes.toByteArray(), RECORD);
        } catch (IOException e) {
        }
    }

    /** Reads the stored options; the ones never stored keep their defaults. */
    void load() {
        int sound = GameUtil.loadByte("sound");
        // A stored sound byte outside 0..MAX_SOUND, negative included, leaves the current level as
        // it is.
        if (sound >= 0 && sound <= Settings.MAX_SOUND) {
            Settings.soundLevel = sound;
        }
        byte[] data = GameUtil.loadRecord(RECORD);
        // With no options record, every option keeps its current value.
        if (data == null) {
            return;
        }
        try {
            // A record shorter than expected stops at the first missing field. Fields read before
            // it take the stored values, and later ones keep their current values.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            FrameState.aimGuideOn = in.readBoolean();
            FrameState.hpOn = in.readBoolean();
            FrameState.loudspeakerOn = in.readBoolean();
            FrameState.power = in.readInt();
            FrameState.secondPower = in.readInt();
            Settings.maxFrames = in.readInt();
            Settings.frameDigits = in.readInt();
        } catch (IOException e) {
        }
    }

    void reset() {
        FrameState.aimGuideOn = true;
        FrameState.hpOn = true;
        FrameState.loudspeakerOn = true;
        FrameState.power = 30;
        FrameState.secondPower = 30;
        Settings.maxFrames = -1;
        Settings.frameDigits = 1;
        Settings.soundLevel = Settings.MAX_SOUND;
        // The sound record is written on its own before save(), so both records hold the defaults.
        GameUtil.writeByteRecord("sound", Settings.soundLevel);
        save();
    }
}
