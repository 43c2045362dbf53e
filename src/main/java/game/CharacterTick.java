package game;

final class CharacterTick
        implements Action {
    private CharacterData character;

    CharacterTick(CharacterData character) {
        this.character = character;
    }

    @Override
    public final void run() {
        // Only one branch runs per tick; walking takes priority over falling, and the shared
        // counter advances only when neither is possible.
        if (CharacterData.anyWalking(this.character)) {
            CharacterData.walk(this.character, false);
        } else if (CharacterData.anyFalling(this.character)) {
            CharacterData.fall(this.character);
        } else if (CharacterData.counter < 2) {
            CharacterData.counter++;
        } else {
            CharacterData.counter = 0;
        }

    }
}
