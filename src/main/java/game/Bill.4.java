package game;

public final class Bill extends Page {

    @Override
    public final void update() {
        // Base update runs first, so clamping below applies to whatever pos it leaves.
        super.update();
        // Ease pos toward limit, carrying the fractional part in the low 4 bits of velocity
        if (pos != limit) {
            // Gap times 4 over 16 moves about a quarter of the remaining distance per frame, e.g.
            // gap 40 steps 10.
            rest = limit - pos << 2;
            velocity += rest;
            pos += velocity >> 4;
            velocity &= 0xf;
        }
        if (pos > max) {
            pos = max;
        }
        if (pos < 0) {
            pos = 0;
        }
    }
}
