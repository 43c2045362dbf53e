package game;

import java.sql.Timestamp;

public final class ChipTable extends GameCanvas {

	private void logEvent() {
		// Keeps at most ten entries by dropping the oldest before adding, so the log acts as a
		// rolling window.
		if (messages.size() >= 10) messages.removeElementAt(0);
        
        long currentTimeMillis = System.currentTimeMillis();
        Timestamp ts = new Timestamp(currentTimeMillis);
        String timestamp = ts.toString();
        // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so characters 11 to 19 are the
        // clock time, e.g. "14:05:09".
        String timeStr = timestamp.substring(11, 19);
        
		String msg = timeStr + ": ";
		boolean first = true;
		for (int i = 0; i < names.length; i++) {
			if (counts[i] > 0) {
				if (!first) msg += ", ";
				msg += names[i] + " x" + counts[i];
				first = false;
			}
		}
		// Nothing is logged when every count is zero, leaving only the time prefix unused.
		if (!first) messages.addElement(msg);
	}

	public void saveAmounts(long[] amounts) {
		// Copies at most eight values; shorter arrays leave the remaining saved amounts unchanged.
		for (int i = 0; i < 8 && i < amounts.length; i++) {
			savedAmounts[i] = amounts[i];
		}
	}

	public void onAmountChanged(int slot, int chipType, long newAmount) {
	}

	// Moves the chips of one type from every eligible slot onto another chip type of the target slot.
	public void transferChips(int toSlot, int fromChipType, int toChipType, int maxChips) {
		if (toSlot < 0 || toSlot >= 8 || fromChipType < 0 || fromChipType >= 6 ||
			toChipType < 0 || toChipType >= 6) return;
		int totalChips = 0;
		for (int s = 0; s < 8; s++) {
			if (s < slots.size()) {
				Slot slot = (Slot)slots.elementAt(s);
				// Skips empty slots and the player's own slot.
				if (slot.chipId != -1 && slot.chipId != ownChipId) {
					totalChips += grid[s][fromChipType];
				}
			}
		}
		if (totalChips <= 0) {
			Notice.show("Không có chip để tả ở " + names[fromChipType]);
			return;
		}
		Math.min(totalChips, maxChips);
		for (int s = 0; s < 8; s++) {
			if (s < slots.size()) {
				Slot slot = (Slot)slots.elementAt(s);
				if (slot.chipId != -1 && slot.chipId != ownChipId) {
					int amt = grid[s][fromChipType];
					if (amt > 0) {
						// Every eligible slot's full amount moves, including the target slot's own
						// chips when it qualifies.
						grid[s][fromChipType] = 0;
						grid[toSlot][toChipType] += amt;
					}
				}
			}
		}
		if (toSlot < slots.size()) {
			Slot toSlotObj = (Slot)slots.elementAt(toSlot);
			Notice.show(toSlotObj.name + " tả " + totalChips + " chip từ " + names[fromChipType] + " sang " + names[toChipType]);
            refreshDisplay();
		}
	}

	public void setCurrentSlot(int slotIndex) {
		this.currentSlot = slotIndex;
	}
}
