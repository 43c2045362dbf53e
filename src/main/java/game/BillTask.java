package game;

final class BillTask
    implements Action
{

    BillTask(Bill bill1)
    {
        bill = bill1;
    }

    @Override
    public void run()
    {
        // SyncTask receives this task, giving it access to the bill.
        Popup.shared.show("\u0110\u1ed5i nhi\u1ec1u",  new SyncTask(this),  new CancelAction(),  1);
        // Recorded as current only after show has been called.
        Popup.current = Popup.shared;
    }

    final Bill bill;
}
