package game;

import java.util.Vector;

final class MainMenu implements Builder
{
    final Screen    screen;

    MainMenu(Screen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void buildItems()
    {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem(Labels.start(), new StartAction()));
        menuItems.addElement(new MenuItem(Labels.options(),
                new MatchConfigurator(this)));

        // The last two entries are only offered on the top-level menu
        if (this.screen.menu.pages == TerrainMidlet.menu.rootPages)
        {
            menuItems.addElement(new MenuItem(Labels.sound(),
                    new RequestDispatcher()));
            menuItems.addElement(new MenuItem(Labels.quit(), new QuitAction()));
        }
        // The list is built fresh on every call, so the top-level check is re-evaluated each time
        // the menu is shown; 0 is passed as the starting index.
        Menus.show(menuItems, 0);
    }
}
