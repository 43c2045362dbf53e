package game;

final class CharacterTick
        implements Task {
    private CharacterData character;

    CharacterTick(CharacterData character) {
        this.character = character;
    }

    @Override
    public final void run() {
        // Only one branch runs per tick; acting takes priority over jumping, and the shared
        // counter advances only when neither is possible.
        if (CharacterData.canAct(this.character)) {
            CharacterData.act(this.character, false);
        } else if (CharacterData.canJump(this.character)) {
            CharacterData.jump(this.character);
        } else if (CharacterData.counter < 2) {
            CharacterData.counter++;
        } else {
            CharacterData.counter = 0;
        }

    }
}
