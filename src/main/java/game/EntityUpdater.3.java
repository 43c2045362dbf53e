package game;

public final class EntityUpdater extends ScreenView {

    public final Item findById(int id) {
        Item item = null;
        for (int i = 0; i < inventory.size(); ++i) {
            item = (Item) inventory.elementAt(i);
            if ( item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * 通过传人的itemID需要判断出是fMaterialID还是fContainerID
     */
    public final void reduceCount(int itemKey, long reduceCount) {
        //判断并且减少  
        Item vld = null;
        for (int i = 0; i < inventory.size(); ++i) {
            vld = (Item) inventory.elementAt(i);
            if (!vld.stackable) { //containerryID
                if (vld.id == itemKey) {
                    vld.count -= reduceCount; //减少

                    // A stack is keyed by materialId and a unique item by id, so the same itemKey
                    // can hit either kind; only the first match in inventory order is reduced.
                    if (vld.count <= 0) {
                        vld.count = 0;
                        // Reaching zero or below clamps the count and drops the entry, so an
                        // over-reduction never leaves a negative count in inventory.
                        inventory.removeElement(vld);
                        return;
                    }
                    return;

                }
            } else {
                if (vld.materialId == itemKey) {
                    vld.count -= reduceCount; //减少

                    if (vld.count <= 0) {
                        vld.count = 0;
                        inventory.removeElement(vld);
                        return;
                    }
                    return;
                }
            }

        }
    }

    public static void addToInventory(Item us,
                                      boolean isAutomativeRemove) {
        boolean isStackable = true; //是否可以叠加

        // This scans bagItems, not inventory; an unstackable match never merges, so a duplicate
        // unique item gets its own entry.
        for (int i = 0; i < bagItems.size(); ++i) {
            Item vd = (Item) bagItems.elementAt(i);
            // the message is built but never printed
            new StringBuffer("[dz] all equipID = ").append(vd.materialId)
                    .append(" material id= ").append(us.materialId);
            if (!vd.stackable)
                continue;
            if (vd.materialId == us.materialId) {
                // Without auto-remove a merge adds exactly one, whatever us.count holds; with it
                // the whole us.count is added.
                if (!isAutomativeRemove) {
                    vd.count += 1; //增加
                } else {
                    vd.count = vd.count + us.count;
                }
                isStackable = false;

                break;
            }

        }
        if (isStackable) { //独立物品的添加
            //物品加入列表
            if (ModeInitializer.needsSlot(us.itemKey)) {
                us.slot = ModeInitializer.createSlot(us.materialId);
            } else {
                ItemRegistry.getInstance().register((byte) 0,
                        us.materialId,
                        (byte) -1);
            }
            // New entries go to the front, so the latest distinct item is listed first.
            bagItems.insertElementAt(us, 0);
        }
    }


}
