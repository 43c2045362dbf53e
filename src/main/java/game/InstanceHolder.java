/*
 * Holds one shared BonusPopup, created when this holder class is first initialized.
 */
package game;

final class InstanceHolder
{
    public static final BonusPopup INSTANCE = new BonusPopup();

    private InstanceHolder() {}
}
