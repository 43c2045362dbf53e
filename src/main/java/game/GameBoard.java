package game;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class GameBoard extends GameCanvas {

    // Ảnh & animation
    static {

        baucuaImage = new Image();
        odatImage = new Image();
        lineImage = new Image();
        chipImage = new Image();
        pieces = new Vector<>();

        try {

            // Any failure loading these images aborts class initialization, so the first use of
            // GameBoard fails and the class stays unusable for the rest of the run.
            baucuaImage = Image.createImage("/baucua.png");
            odatImage = Image.createImage("/odat.png");
            lineImage = Image.createImage("/map/line.png");
            chipImage = Image.createImage("/chip.png");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /* ======================================================
     * CONSTRUCTOR
     * ====================================================== */
    public GameBoard() {

        try {

            loadResources();
            resetState();

        } catch (Exception e) {

            // Errors from loading or resetting are only printed; the board is still constructed
            // and may be left partly initialized.
            e.printStackTrace();

        }

    }

    /* ======================================================
     * RESET STATE
     * ====================================================== */
    private void resetState() {

        busy = false;
        locked = false;
        shaking = false;
        selectedIndex = -1;
        hoverIndex = -1;
        dragIndex = -1;
        running = true;
        rollCount = 0;
        resultIndex = -1;
        paused = false;
        ended = false;
        turn = 0;
        round = 0;
        showingResult = false;
        canBet = false;
        dirty = false;
        startTime = 0;

        // Six entries per slot and count, one for each face; grid rows use the same width.
        for (int i = 0; i < 6; i++) {
            slots[i] = 0;
            counts[i] = 0;
        }

        for (int i = 0; i < 3; i++) {
            levels[i] = 0;
        }

        // Clears eight bet entries along with their six-column grid rows.
        for (int i = 0; i < 8; i++) {

            bets[i] = 0;

            for (int j = 0; j < 6; j++) {

                grid[i][j] = 0;

            }

        }

    }

}
