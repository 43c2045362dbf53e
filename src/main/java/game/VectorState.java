package game;

import java.util.Vector;

public final class VectorState extends BaseState {

    public final void load(Vector vector) {
        stage = 3;
        items = vector;
        // Count grows by 57 per vector element, less a fixed constant built from Registry.screenHeight
        // and BaseState.SIZE; small vectors can go negative.
        count = vector.size() * 57 - (Registry.screenHeight - BaseState.SIZE * 3 - 7);
        // Negative counts are clamped so count is never below zero.
        if (count < 0) {
            count = 0;
        }
        index = 0;
        cursor = 0;
        offset = 0;
        selected = defaultValue;
        ready = fallback;
        binding = new NamedBinding(
                Texts.selectLabel(),
                new ItemHandler(this));
    }

    static void release(VectorState state) {
        Registry.cache = null;
        state.resource.release();
    }
}
