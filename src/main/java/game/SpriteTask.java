package game;

final class SpriteTask implements Task {

    final AnimatedSprite sprite;

    SpriteTask(AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void run() {

        // Sums screen width, the sprite's offset and screen height, then shows the sum in a prompt
        // whose OK runs this task again.
        Dialogs.prompt(String.valueOf(Config.screenWidth + sprite.info.offset +  Config.screenHeight),this);

    }


    /** The sprite whose offset is added. */
    static final class AnimatedSprite {
        Info info;

        static final class Info {
            int offset;
        }
    }
}
