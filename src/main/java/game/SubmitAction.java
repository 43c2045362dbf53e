package game;

final class SubmitAction
        implements Action {
    private CharacterData characterData;

    SubmitAction(CharacterData at1) {
        this.characterData = at1;
    }

    @Override
    public final void execute() {
        String s;

        // Only submit when idle and the input field holds non-blank text
        if (CharacterData.getState(this.characterData) == 0
                && !(s = CharacterData.inputField.getText())
                        .trim().equals("")) {
            // Clearing the field before submitting avoids a second submit of the same text, and
            // the untrimmed text is what gets sent.
            CharacterData.inputField.setText("");
            Session.getInstance().submit(s);
            // After sending, records the text as an entry, then refreshes.
            this.characterData.addEntry(TerrainMidlet.resources.entryType, s);
            CharacterData.refresh(this.characterData);
        }

    }
}
