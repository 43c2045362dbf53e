/*
 * An action that, when run, queues the value of the owner screen's selected row onto the current
 * screen's items and shows a waiting message.
 */
package game;

final class StatusCheck implements Action 
{
    private ValueEditor owner;

    StatusCheck(ValueEditor owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run() 
    {
        // A negative index (nothing selected) or one past the end would make elementAt throw, so
        // both bounds are checked first.
        if(this.owner.screen.selectedIndex >= 0 && this.owner.screen.selectedIndex < this.owner.screen.slots.size())
        {
            Row row = (Row) this.owner.screen.slots.elementAt(this.owner.screen.selectedIndex);
            // Rows holding the game state's label are skipped, so nothing is queued and no message
            // appears.
            if(row.value != TerrainMidlet.gameState.label)
            {
                Screen.current.items.addElement(row.value);
                Dialogs.showMessage(Texts.waitingText() + "...");
            }
        }
    }
}
