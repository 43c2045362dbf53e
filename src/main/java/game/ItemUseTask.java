package game;

/**
 * Task that acts on the item slot chosen by CharacterData.itemIndex for the held character data.
 */
final class ItemUseTask implements Task {
    private CharacterData characterData;

    ItemUseTask(final CharacterData characterData) {
        this.characterData = characterData;
    }

    @Override
    public void run() {
        // A slot value of -1 marks an empty slot; it only logs a message and skips use and
        // setAction.
        if (characterData.items[CharacterData.itemIndex(characterData)] == -1) {
            Log.println(Strings.emptyItemMessage());
        } else {
            Items.use(characterData.items);
            TileRenderer t = Items.lookup(CharacterData.current.cursor);
            new StringBuffer("[jm] curr Type= ").append(t.type).append(" isPassive= ").append(t.isPassive);
            if (CharacterData.isGridOpen(characterData) && !t.isPassive) {
                // A non-positive count blocks the item unless it is flagged isEmpty.
                if (t.count <= 0 && !t.isEmpty) {
                    Log.println(Strings.noItemMessage());
                } else if (t.level < t.maxLevel) {
                    characterData.items[CharacterData.itemIndex(characterData)] = t.type;
                    new StringBuffer("[jm] item curr= ").append(characterData.items[CharacterData.itemIndex(characterData)]);
                    // The slot is filled only below maxLevel; at maxLevel the full message shows
                    // the limit.
                    CharacterData.setGridOpen(characterData, false);
                } else {
                    Log.println(Strings.fullMessage() + t.maxLevel + Strings.suffix());
                }
            } else {
                CharacterData.setGridOpen(characterData, true);
            }
            Player.current().setAction(characterData.items);
        }
    }
}
