package game;

// Bagian kelas SlotBoard: pilihan slot, cek isi grid, dan ketukan pada kotak pilihan.
public final class SlotBoard extends GameCanvas {

    private static final int COLS = 8;

    private static final int ROWS = 6;


    public void onUpdate() {
        if (loaded) spawnNext();
    }

    /** Apakah satu opsi adalah pilihan aktif. */
    public boolean isSelected(int i) {
        return currentIndex == i;
    }


    /**
     * True kalau slot yang dipilih jenisnya sama dengan mode aktif.
     */
    public boolean isValid() {
        // A locked mode rejects the selection even when ready is set.
        if (TerrainMidlet.game.mode == MODE_LOCKED) return false;
        // Sudah siap: selalu valid.
        if (ready) return true;
        // Slot terpilih harus sesuai mode.
        if (hasSelection && currentIndex >= 0 && currentIndex < slots.size()) {
            return ((Slot) slots.elementAt(currentIndex)).kind
                    == TerrainMidlet.game.mode;
        }
        return false;
    }

    /** Teks slot yang saat ini terpilih, atau kosong. */
    public String getName() {
        // An index outside the list yields an empty name instead of throwing.
        if (currentIndex >= 0 && currentIndex < slots.size()) {
            Slot s = (Slot) slots.elementAt(currentIndex);
            return s.text;
        }
        return "";
    }


    /** Apakah kolom ini punya sel yang terisi. */
    public boolean hasMatch(int col) {
        if (col < 0 || col >= COLS) return false;
        // Only cells above zero count as filled; zero or negative means empty.
        for (int r = 0; r < ROWS; r++)
            if (grid[col][r] > 0) return true;
        return false;
    }

    /** Apakah ada match di {@link #currentColumn()} — cek kolom aktif. */
    public boolean hasAnyMatch() {
        return hasMatch(currentColumn());
    }


    /**
     * Kalau pilihan valid dan mode ketuk aktif, cek ketukan pada dua baris
     * tiga kotak; kotak yang kena dipilih (0..2 baris atas, 3..5 baris bawah).
     */
    private void tryPlace() {
        if (!isValid()) return;

        if (Ui.enabled) {
            // Top row sits at y = 10 + 54 + 20 = 84, and the bottom row at 84 + 40 + 10 = 134,
            // leaving a 10-pixel gap between rows.
            int yExt = 54, size = 40, gap = 5, aY = 10 + yExt + 20;
            // Tiga kotak ditaruh di tengah layar.
            int x0 = Ui.screenWidth / 2 - (3 * size + 2 * gap) / 2;
            int bY = aY + size + 10;
            // The top row is checked first and the method returns on the first hit, so only one
            // box is picked per tap.
            for (int i = 0; i < 3; i++)
                if (Ui.hitTest(x0 + i * (size + gap), aY, size, size)) { picked = i; onPicked(i); return; }
            for (int i = 0; i < 3; i++)
                if (Ui.hitTest(x0 + i * (size + gap), bY, size, size)) { picked = 3 + i; onPicked(3 + i); return; }
        }

    }

}
