package game;

// frame의 view에 값을 넣고 갱신하는 일
final class LoopTask implements Action {
    // 값을 넣을 view를 가진 frame
    private Frame frame;
    // view에 넣을 값
    private final int index;

    LoopTask(Frame frame, int index) {
        this.frame = frame;
        this.index = index;
    }

    @Override
    public final void run() {
        // Time must be set before update, so update sees this task's fixed index.
        this.frame.view.time = this.index;
        this.frame.view.update();
    }

    /** The frame whose view is given the index. */
    static final class Frame {
        View view;
    }

    /** A screen that shows a time value. */
    static class View extends BaseScreen {
        int time;
    }
}
