package game;

// slot의 화면을 보여주고 상태 문자열을 Executor에 넘기는 일
final class SlotShowTask implements Task {
    // 보여줄 화면을 가진 slot
    private final Slot slot;

    SlotShowTask(Slot slot) {
        this.slot = slot;
    }

    @Override
    public final void run() {
        // slot의 화면을 보여줌.
        Screens.show(this.slot.view);
        // 상태 이름과 label을 공백으로 이어서 넘김.
        Dialogs.showMessage(States.stateName() + " " + this.slot.label);
    }
}
