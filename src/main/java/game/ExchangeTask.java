package game;

/**
 * Left key of the event shop. It opens a numeric dialog whose OK confirms the exchange and whose
 * Cancel closes it.
 */
final class ExchangeTask
    implements Action
{

    ExchangeTask(EventShop shop)
    {
        this.shop = shop;
    }

    @Override
    public void run()
    {
        // ExchangeConfirm receives this task, giving it access to the shop page.
        InputDialog.instance.show("\u0110\u1ed5i nhi\u1ec1u",  new ExchangeConfirm(this),  new CancelAction(),  1);
        // Recorded as current only after show has been called.
        Popup.current = InputDialog.instance;
    }

    final EventShop shop;
}
