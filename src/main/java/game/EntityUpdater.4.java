package game;

import java.io.PrintStream;

public final class EntityUpdater extends ScreenView
{

    public final void updateEquipment()
    {
        if(items.size() != 0 && getSelectedItem() != null && !getSelectedItem().locked)
        {
            // the selected equipment has run out of time
            if(getSelectedItem().remainingTime == 0)
            {
                Notice.show("Trang b\u1ecb \u0111\u00e3 h\u1ebft h\u1ea1n s\u1eed d\u1ee5ng, vui l\u00f2ng gia h\u1ea1n th\u00eam.");
                return;
            }
            Hero hero = TerrainMidlet.hero;
            Item item;
            // Category 1 items are not equipped locally; they only send an item action to the
            // server and flip the local active flag.
            if((item = getSelectedItem()).category == 1)
            {
                if(item.ownerId != Hero.playerId)
                {
                    GameService.getInstance().sendItemAction((byte)1, item.itemId);
                    return;
                }
                // The action code follows the hero's state flag: 0 when set, 1 otherwise. Items
                // owned by another player always send 1.
                if(TerrainMidlet.heroStates[hero.index])
                {
                    GameService.getInstance().sendItemAction((byte)0, item.itemId);
                } else
                {
                    GameService.getInstance().sendItemAction((byte)1, item.itemId);
                }
                item.active = !item.active;
                return;
            }
            PrintStream out = System.out;
            new StringBuffer("[dz] Equip level= ").append(item.level);
            if(item.level > hero.level)
            {
                Notice.show(Texts.levelRequiredPrefix() + item.level + Texts.levelRequiredSuffix());
                return;
            }
            // already worn in one of the hero's slots
            for(int i = 0; i < 5; i++)
            {
                if(hero.equipment.slots[i] != null && item.itemId == hero.equipment.slots[i].itemId)
                {
                    return;
                }
            }

            // Every slot type matching the item's slot records its id, so duplicate entries all
            // receive it.
            for(int i = 0; i < slotTypes.length; i++)
            {
                if(item.slot == slotTypes[i])
                {
                    slotItemIds[i] = item.itemId;
                }
            }

            long timer = hero.timers[hero.index][item.slot];
            ItemSlots.apply(hero.index, item.slot, timer);
            hero.refreshStats();
            Item current;
            // The selection is read again after the stats refresh. An empty slot is first created
            // from that item's duration, slot and owner, then assigned.
            if((current = getSelectedItem()) != null)
            {
                if(hero.equipment.slots[current.slot] == null)
                {
                    hero.equipment.slots[current.slot] = ItemSlots.create(current.duration, current.slot, current.ownerId);
                }
                hero.equipment.slots[current.slot].assign(current);
            }
            refreshInventory();
            refreshLayout();
        }
    }
}
