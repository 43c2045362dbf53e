package game;

final class CharacterTick
        implements Task {
    private BattleScreen character;

    CharacterTick(BattleScreen character1) {
        this.character = character1;
    }

    @Override
    public final void run() {
        // Only one branch runs per tick; acting takes priority over jumping, and the shared
        // counter advances only when neither is possible.
        if (BattleScreen.canAct(this.character)) {
            BattleScreen.act(this.character, false);
        } else if (BattleScreen.canJump(this.character)) {
            BattleScreen.jump(this.character);
        } else if (BattleScreen.counter < 2) {
            BattleScreen.counter++;
        } else {
            BattleScreen.counter = 0;
        }

    }
}
