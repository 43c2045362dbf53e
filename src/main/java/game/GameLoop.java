package game;

public final class GameLoop extends GameCanvas {

    /**
     * Resets the per-game arrays, flags, counters and timers to their initial state.
     */
    public void init() {
        resetBuffers();

        int idx;
        // The loop bounds must match the lengths of levels, indices, offsets and timestamps; a
        // larger bound throws ArrayIndexOutOfBoundsException.
        for (idx = 0; idx < 6; idx++) {
            levels[idx] = 0;
        }

        for (idx = 0; idx < 3; idx++) {
            offsets[idx] = 0;
        }

        for (idx = 0; idx < 6; idx++) {
            indices[idx] = 0;
        }

        for (idx = 0; idx < 8; idx++) {
            timestamps[idx] = 0L;
        }

        paused = false;
        muted = false;
        running = false;
        dirty = false;
        ready = false;
        visible = false;
        counter = 0;

        engine.start();
        Platform.getSound().setEnabled(false);

        // -1 marks that no key, code, slot or bank has been recorded yet, so 0 stays a usable
        // value.
        lastKey = -1;
        lastCode = -1;
        lastSlot = -1;
        lastBank = -1;
        enabled = true;
        phase = 0;
        closed = false;
        focused = false;

        level = 0;
        stage = 0;
        startTime = 0L;
        endTime = 0L;
        pauseTime = 0L;

        // The loop starts only after every field above is reset.
        startLoop();
    }

    /**
     * Stores the three offset values, refreshes the frame and records the start time.
     */
    public void setOffsets(int offsetX, int offsetY, int border) {
        offsets[0] = offsetX;
        offsets[1] = offsetY;
        offsets[2] = border;
        paused = true;
        updateFrame();
        // startTime is taken after updateFrame returns, so the frame refresh time is not counted.
        startTime = System.currentTimeMillis();
        visible = true;
    }
}
