/*
 * Uses the item in the character's selected slot. If the grid is closed or the tile is passive, it
 * opens the grid; otherwise it stores the tile's kind in that slot and closes the grid, or shows a
 * message when the tile has no count or is at its max level.
 */
package game;

final class ItemUseTask implements Action {
    private CharacterData characterData;

    ItemUseTask(final CharacterData characterData) {
        this.characterData = characterData;
    }

    @Override
    public void run() {
        // A slot value of -1 marks an empty slot; it only shows a message and skips use and
        // setAction.
        if (characterData.items[CharacterData.itemIndex(characterData)] == -1) {
            Dialogs.showMessage(Texts.emptyItemMessage());
        } else {
            GameController.getInstance().useItems(characterData.items);
            // The tile is looked up from the shared CharacterData.current cursor, not from this
            // task's characterData.
            TileRenderer t = TileRenderer.lookup(CharacterData.current.cursor);
            if (CharacterData.isGridOpen(characterData) && !t.isPassive) {
                // An empty tile gets past this check even with zero count.
                if (t.count <= 0 && !t.isEmpty) {
                    Dialogs.showMessage(Texts.noItemMessage());
                } else if (t.level < t.maxLevel) {
                    characterData.items[CharacterData.itemIndex(characterData)] = t.kind;
                    CharacterData.setGridOpen(characterData, false);
                } else {
                    Dialogs.showMessage(Texts.fullMessage() + t.maxLevel + Texts.suffix());
                }
            } else {
                CharacterData.setGridOpen(characterData, true);
            }
            // Every non-empty branch reaches this line, even the ones that only showed a message.
            Board.getCurrentActor().setAction(characterData.items);
        }
    }
}
