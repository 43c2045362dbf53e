package game;

/**
 * Task that acts on the item slot chosen by BattleScreen.itemIndex for the held character data.
 */
final class ItemUseTask implements Task {
    private BattleScreen characterData;

    ItemUseTask(final BattleScreen characterData) {
        this.characterData = characterData;
    }

    @Override
    public void run() {
        // A slot value of -1 marks an empty slot; it only logs a message and skips use and
        // setAction.
        if (characterData.items[BattleScreen.itemIndex(characterData)] == -1) {
            Dialogs.showMessage(Texts.emptyItemMessage());
        } else {
            GameController.getInstance().useItems(characterData.items);
            TileRenderer t = TileRenderer.lookup(BattleScreen.instance.cursor);
            new StringBuffer("[jm] curr Type= ").append(t.kind).append(" isPassive= ").append(t.isPassive);
            if (BattleScreen.isSelected(characterData) && !t.isPassive) {
                // A non-positive count blocks the item unless it is flagged isEmpty.
                if (t.count <= 0 && !t.isEmpty) {
                    Dialogs.showMessage(Texts.noItemMessage());
                } else if (t.level < t.maxLevel) {
                    characterData.items[BattleScreen.itemIndex(characterData)] = t.kind;
                    new StringBuffer("[jm] item curr= ").append(characterData.items[BattleScreen.itemIndex(characterData)]);
                    // The slot is filled only below maxLevel; at maxLevel the full message shows
                    // the limit.
                    BattleScreen.setItemIndex(characterData, false);
                } else {
                    Dialogs.showMessage(Texts.fullMessage() + t.maxLevel + Texts.suffix());
                }
            } else {
                BattleScreen.setItemIndex(characterData, true);
            }
            Board.getCurrentActor().setAction(characterData.items);
        }
    }
}
