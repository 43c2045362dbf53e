package game;

final class EventSource implements Command {
   final AnimatedSprite sprite;
   /** The same sprite, as TaskDispatcher names it. */
   final AnimatedSprite task;

   EventSource(AnimatedSprite sprite) {
      this.sprite = sprite;
      this.task = sprite;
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
