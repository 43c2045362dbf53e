/*
 * Places one wave of objects at (x, y) for the current board stage and reports whether it handled
 * the call. It first declines to spawn, still reporting true, when the enemy list is over the
 * phase's limit. Stage 0 creates Effect objects directly, while stages 1 and 2 hand each object to
 * the shared World.spawner with a randomized velocity. The two stages differ only in the object
 * kind passed, 6 or 14. False comes back when y is on the wrong side of the stage's line, when the
 * pattern is not 0, 1 or 2, or when the stage has no branch.
 */
package game;

public final class WaveSpawner {

    // spawns the wave pattern for the current stage at (x, y);
    // returns true when the wave was placed or the board is already full
    public static boolean spawnWave(int x,
            int y, byte pattern) {
        // too many enemies on the board already
        if (World.phase
                == 2) {
            // Phase 2 allows at most three enemies, so with four already listed the call ends here
            // without spawning.
            if (World.enemies.size()
                    > 3) {
                return true;
            }
        }
        // Phase 1 has the looser cap of six, and other phases skip both checks.
        if (World.phase
                    == 1
                    && World.enemies.size()
                    > 6) {
                return true;
            }
        // Stage 0 places stationary effects. Stages 1 and 2 launch objects through
        // World.spawner with random velocities instead.
        if (Board.stage
                == 0) {
            // Points with y less than spawnY + 48 skip the switch and end in return false.
            if (y >= Bounds.spawnY
                    + 48) {
                switch (pattern) {
                    case 0:
                        new Effect(x,
                                y, (byte) 2);
                        return true;
                    case 1:
                        // Pattern 1 stacks two effects 11 pixels apart vertically, at y - 5 and y
                        // + 6.
                        new Effect(x,
                                y - 5, (byte) 2);
                        new Effect(x,
                                y + 6, (byte) 2);
                        return true;
                    case 2:
                        // Pattern 2 forms a triangle: one effect 10 above the point and two 12 to
                        // either side at its height.
                        new Effect(x,
                                y - 10, (byte) 2);
                        new Effect(x
                                + 12, y, (byte) 2);
                        new Effect(x
                                - 12, y, (byte) 2);
                        return true;
                    default:
                        break;
                }
            }
        } else if (Board.stage
                == 1) {
            // Stage 1 uses Bounds.waveY as its line instead of the stage-0 spawnY offset.
            if (y >= Bounds.waveY) {
                switch (pattern) {
                    case 0:
                        // Each spawn gets a horizontal speed from randomRange(-4, 4) and a
                        // vertical one from randomRange(-11, -9), so the object starts out moving
                        // toward smaller y.
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-4,
                                4),
                                GameUtil.randomRange(-11,
                                -9), (byte) 6);
                        return true;
                    case 1:
                        // Pattern 1 adds a second object: the first draws its vertical speed from
                        // -14 to -12, and the second keeps -11 to -9 but spreads wider sideways,
                        // -6 to 6.
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-4,
                                4),
                                GameUtil.randomRange(-14,
                                -12), (byte) 6);
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-6,
                                6),
                                GameUtil.randomRange(-11,
                                -9), (byte) 6);
                        return true;
                    case 2:
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-4,
                                4),
                                GameUtil.randomRange(-13,
                                -11), (byte) 6);
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-6,
                                6),
                                GameUtil.randomRange(-11,
                                -9), (byte) 6);
                        // The third object of pattern 2 has the narrowest sideways range and the
                        // strongest vertical one, -17 to -15.
                        World.spawner.spawn(x,
                                y,
                                GameUtil.randomRange(-2,
                                2),
                                GameUtil.randomRange(-17,
                                -15), (byte) 6);
                        return true;
                    default:
                        break;
                }
            }
        } else if (Board.stage
                == 2 && y
                >= Bounds.waveY) {
            // Stage 2 mirrors stage 1 case for case, with kind 14 in place of 6, so a change to
            // one stage's patterns is not carried to the other.
            switch (pattern) {
                case 0:
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-4,
                            4),
                            GameUtil.randomRange(-11,
                            -9), (byte) 14);
                    return true;
                case 1:
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-4,
                            4),
                            GameUtil.randomRange(-14,
                            -12), (byte) 14);
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-6,
                            6),
                            GameUtil.randomRange(-11,
                            -9), (byte) 14);
                    return true;
                case 2:
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-4,
                            4),
                            GameUtil.randomRange(-13,
                            -11), (byte) 14);
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-6,
                            6),
                            GameUtil.randomRange(-11,
                            -9), (byte) 14);
                    World.spawner.spawn(x,
                            y,
                            GameUtil.randomRange(-2,
                            2),
                            GameUtil.randomRange(-17,
                            -15), (byte) 14);
                    return true;
                default:
                    break;
            }
        }
        // No return inside a switch was reached, so nothing was spawned.
        return false;
    }
}
