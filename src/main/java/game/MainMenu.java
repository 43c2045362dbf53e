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
    public final void run()
    {
        Vector menuItems = new Vector();
        menuItems.addElement(new NamedBinding(Texts.startLabel(), new StartAction(new MenuStartAction())));
        menuItems.addElement(new NamedBinding(Texts.optionsLabel(),
                new MatchConfigurator(this)));
        addEntries(menuItems);

        // The last two entries are only offered on the top-level menu
        if (this.screen.menu.pages == TerrainMidlet.menu.rootPages)
        {
            menuItems.addElement(new NamedBinding(Texts.soundLabel(),
                    new SoundEntryAction()));
            menuItems.addElement(new NamedBinding(Texts.quitLabel(), new TerrainExit()));
        }
        // The list is built fresh on every call, so the top-level check is re-evaluated each time
        // the menu is shown; 0 is passed as the starting index.
        Screens.show(menuItems, 0);
    }

    /**
     * The main menu's entries after Start and Options, in this order.
     */
    static void addEntries(Vector menuItems)
    {
        menuItems.addElement(new NamedBinding(Texts.shopLabel(), new ShopEntry(0)));
        menuItems.addElement(new NamedBinding(Texts.eventShopLabel(), new ShopEntry(1)));
        menuItems.addElement(new NamedBinding(Texts.giftCodeLabel(), new ShopEntry(2)));
        menuItems.addElement(new NamedBinding(Texts.giftBoxLabel(), new ShopEntry(3)));
        menuItems.addElement(new NamedBinding(Texts.topUpLabel(), new TopUpAction()));
        menuItems.addElement(new NamedBinding(Texts.equipmentLabel(), new CharacterEntry(0)));
        menuItems.addElement(new NamedBinding(Texts.itemLabel(), new CharacterEntry(1)));
        menuItems.addElement(new NamedBinding(Texts.changePasswordLabel(), new CharacterEntry(2)));
        menuItems.addElement(new NamedBinding(Texts.changeNameLabel(), new CharacterEntry(3)));
        menuItems.addElement(new NamedBinding(Texts.lobbyLabel(), new GameList()));
    }

    /** The option nodes (Options) that the numbered menu (MenuList, MenuAction) lists. */
    static Vector items = new Vector();
    /** The chosen one of items (MenuAction). */
    static int index;

    /** Set once the main menu was opened, so MenuStartAction starts the game from it. */
    static boolean fromMenu;
    static boolean resumePending;

    /** Opens the main menu over the title screen (after the log-in). */
    static void open()
    {
        fromMenu = true;
        if (Screen.current == null)
        {
            new Screen();
        }
        Screen.current.back();
        Screen.current.show();
        new MainMenu(Screen.current).run();
    }
}
