package game;

public final class EntityUpdater extends ScreenView {

    // Reinicia la selección y muestra el objeto encontrado, si lo hay.
    public final void update() {
        // Cleared first so that nothing stale remains when no item is found.
        lastIndex = -1;
        label = "";

        Item item;
        if ((item = findItem()) != null) {
            itemX = screenWidth / 2 - 4;
            itemY = item.posY;

            if (item.visible) {
                label = item.name;
            } else {
                label = item.describe();
            }
            Layout.moveTo(itemY);
        }
    }

    // Avanza el cuerpo según su velocidad e invierte el sentido al pasar los límites.
    private static Body advance(Body body, int limit) {
        int nextX = body.x + body.speed;
        body.x = nextX;
        // The bound is tested after moving, so x can pass it by one step before reversing. For
        // example, with limit 3, x -3 goes to -4 and then turns.
        if (body.speed == -1 && Math.abs(nextX) > limit) {
            body.speed = -body.speed;
        }

        if (body.speed == 1 && body.x > 5) {
            body.speed = -body.speed;
        }
        return body;
    }

    // Crea los cinco slots a partir de las entradas del inventario del estado.
    private void loadSlots() {
        for (int slot = 0; slot < 5; slot++) {
            GameState state = TerrainMidlet.state;
            // Stays -1 when the slot is empty or its id is -1.
            byte count = -1;
            if (state.inventory.entries[slot] != null && state.inventory.entries[slot].id != -1) {
                // Narrowing to byte wraps counts above 127.
                count = (byte) (int) state.inventory.entries[slot].count;
            }
            slots[slot] = Slots.create(state.seed, (byte) slot, (short) count);
        }
    }
}
