package game;

final class StatusCheck implements Task 
{
    private ValueEditor owner;

    StatusCheck(ValueEditor session)
    {
        this.owner = session;
    }

    @Override
    public final void run() 
    {
        // Guards the index against both ends so elementAt never throws; a negative index means no
        // page is selected.
        if(this.owner.screen.cursor >= 0 && this.owner.screen.cursor < this.owner.screen.items.size())
        {
            Row settings = (Row) this.owner.screen.items.elementAt(this.owner.screen.cursor);
            // Compares references, not contents, so an equal but distinct string is still added.
            if(settings.value != TerrainMidlet.gameState.label)
            {
                Screen.current.items.addElement(settings.value);
                Dialogs.showMessage(Texts.waitingText() + "...");
            }
        }
    }
}
