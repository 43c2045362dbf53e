package game;

// Puts a value into the frame's view and updates it
final class LoopTask implements Action {
    // The frame whose view receives the value
    private Frame frame;
    // The value to put into the view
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
