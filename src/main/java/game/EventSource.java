/*
 * Shows a prompt that names the sprite's info title between two fixed texts, and its OK runs a
 * TaskDispatcher built over this action.
 */
package game;

final class EventSource implements Action {
   final AnimatedSprite sprite;

   EventSource(AnimatedSprite sprite) {
      this.sprite = sprite;
   }

   @Override
   public final void run() {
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
