package game;

final class StatusCheck implements Task 
{
    private Session owner;

    StatusCheck(Session session)
    {
        this.owner = session;
    }

    @Override
    public final void run() 
    {
        // Guards the index against both ends so elementAt never throws; a negative index means no
        // page is selected.
        if(this.owner.state.pageIndex >= 0 && this.owner.state.pageIndex < this.owner.state.pages.size())
        {
            AppSettings settings = (AppSettings) this.owner.state.pages.elementAt(this.owner.state.pageIndex);
            // Compares references, not contents, so an equal but distinct string is still added.
            if(settings.value != TerrainMidlet.instance.label)
            {
                Screen.getCurrent().addRow(settings.value);
                Log.write(Strings.getMessage() + "...");
            }
        }
    }
}
