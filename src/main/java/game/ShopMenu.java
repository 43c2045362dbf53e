/*
 * Starts a purchase from the shared shop menu, refusing an empty owner title and otherwise passing
 * that title, via the labels, to a confirm step.
 */
package game;

final class ShopMenu
implements Action
{
    final Labeled labeled;
    private final String[] labels;
    private final String[] tags;

    ShopMenu(Labeled labeled,
            String[] labels, String[] tags)
    {
        this.labeled = labeled;
        this.labels = labels;
        this.tags = tags;
    }

    @Override
    public final void run()
    {
        if (Shop.menu.owner.getTitle().equals(""))
        {
            Dialogs.prompt(Texts.emptyLabel(),
                    new CancelAction());
            return;
        }
        // Mutates the caller's array in place; labels needs at least two entries and tags three.
        labels[1] = Shop.menu.owner.getTitle();
        Shop.menu.perform(tags[2],
                new BuyConfirmAction(labels),
                new CancelAction(),
                2);
    }
}
