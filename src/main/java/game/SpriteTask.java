package game;

final class SpriteTask implements Action {

    final AnimatedSprite sprite;

    SpriteTask(AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void run() {

        // Sums screen width, the sprite's offset and screen height, then hands the engine a Loader
        // bound to this task.
        Engine.show(Config.screenWidth + sprite.info.offset +  Config.screenHeight,new Loader(this));

    }


    /** The prompt's OK: runs the task it is bound to again. */
    static final class Loader implements Action {
        private final SpriteTask task;

        Loader(SpriteTask task) {
            this.task = task;
        }

        public final void run() {
            task.run();
        }
    }

    /** The sprite whose offset is added. */
    static final class AnimatedSprite {
        Info info;

        static final class Info {
            int offset;
        }
    }
}
