package game;

final class SpritePrompt implements Command {
   final AnimatedSprite sprite;

   SpritePrompt(AnimatedSprite sprite) {
      this.sprite = sprite;
   }

   @Override
   public final void run() {
      // Builds the prompt text from the sprite's title and passes this runner to the listener.
      Dialogs.prompt(
         Texts.messagePrefix()
            + this.sprite.info.title
            + Texts.messageSuffix(),
         new TaskDispatcher(
            this
         )
      );
   }
}
