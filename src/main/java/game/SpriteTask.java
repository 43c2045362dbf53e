package game;

final class SpriteTask implements Task {

    final AnimatedSprite sprite;

    SpriteTask(AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void update() {

        // Sums screen width, the sprite's offset and screen height, then hands the engine a Loader
        // bound to this task.
        Engine.show(Game.getWidth() + sprite.info.offset +  Game.getHeight(),new Loader(this));

    }

}
