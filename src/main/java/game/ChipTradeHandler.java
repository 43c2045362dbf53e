package game;

public final class ChipTradeHandler
  extends CharacterData
{
  @Override
  public final void update()
  {
    try
    {
      preUpdate();
      // Key 0 closes the screen only when closable. It is cleared here, so the mode-specific key 0
      // handlers below do not also run on the same press.
      if ((Bootstrap.keyPressed[0]) && (closable) && (isInputEnabled()))
      {
        Bootstrap.keyPressed[0] = false;
        close();
      }
      if (((upgradeMode) || (transferMode)) && (isInputEnabled()))
      {
        // Selection moves over a grid of two rows with three cells each
        if (Bootstrap.keyPressed[2])
        {
          Bootstrap.keyPressed[2] = false;
          // Up and down keys toggle between the rows by adding or subtracting 3. For example,
          // index 4 moves to 1 and index 1 moves to 4.
          if (selectedIndex >= 3)
          {
            selectedIndex -= 3;
            // Each movement key returns at once, so only one navigation key is handled per frame.
            return;
          }
          selectedIndex += 3;
          return;
        }
        if (Bootstrap.keyPressed[4])
        {
          Bootstrap.keyPressed[4] = false;
          selectedIndex--;
          // Left and right keys wrap across all six cells, so 0 steps back to 5 and 5 steps
          // forward to 0.
          if (selectedIndex < 0) {
            selectedIndex = 5;
          }
          return;
        }
        if (Bootstrap.keyPressed[6])
        {
          Bootstrap.keyPressed[6] = false;
          selectedIndex++;
          if (selectedIndex > 5) {
            selectedIndex = 0;
          }
          return;
        }
        if (Bootstrap.keyPressed[8])
        {
          Bootstrap.keyPressed[8] = false;
          if (selectedIndex < 3)
          {
            selectedIndex += 3;
            return;
          }
          selectedIndex -= 3;
          return;
        }
      }
      if ((upgradeMode) && (isInputEnabled()))
      {
        // Number keys raise the level of the matching slot; key 5 is the select key
        for (int i = 0; i < 6; i++) {
          // Slot 4 is skipped because its number key, 5, is the select key. That slot is reached
          // only through grid movement and select.
          if ((i != 4) && (Bootstrap.keyPressed[(i + 1)]))
          {
            Bootstrap.keyPressed[(i + 1)] = false;
            selectedIndex = i;
            statLevels[i]++;
            // Levels are capped at 6. Pressing again at the cap still calls refreshStats but
            // leaves the level unchanged.
            if (statLevels[i] > 6) {
              statLevels[i] = 6;
            }
            refreshStats();
          }
        }
        // Select raises the highlighted slot unless locked. It clears key 5, so the generic select
        // handling further down does not also run for this press.
        if ((Bootstrap.keyPressed[5]) && (!locked) && (upgradeMode))
        {
          Bootstrap.keyPressed[5] = false;
          statLevels[selectedIndex]++;
          if (statLevels[selectedIndex] > 6) {
            statLevels[selectedIndex] = 6;
          }
          refreshStats();
        }
        if (Bootstrap.keyPressed[0])
        {
          Bootstrap.keyPressed[0] = false;
          refreshStats();
        }
      }
      if ((transferMode) && (isInputEnabled()))
      {
        // A negative transfer status ends the frame here, so neither slot keys nor the select and
        // close keys below are handled in transfer mode.
        if (getTransferStatus() < 0) {
          return;
        }
        for (int i = 0; i < 6; i++) {
          if ((i != 4) && (Bootstrap.keyPressed[(i + 1)]))
          {
            Bootstrap.keyPressed[(i + 1)] = false;
            selectedIndex = i;
            if (selectingSource)
            {
              int hasChip = 0;
              for (int itemIndex = 0; itemIndex < 8; itemIndex++) {
                if (itemIndex < chipItems.size())
                {
                  ChipItem chip = (ChipItem)chipItems.elementAt(itemIndex);
                  // A pet can be a source only if at least one of the first eight chip items is
                  // real (id not -1), is not the excluded item, and has a positive count for that
                  // pet. Items past the list size are skipped.
                  if ((chip.itemId != -1) && (chip.itemId != excludedItemId) && (chipCounts[itemIndex][i] > 0))
                  {
                    hasChip = 1;
                    break;
                  }
                }
              }
              if (hasChip != 0)
              {
                sourceIndex = i;
                selectingSource = false;
                Bootstrap.showMessage("\u0110\u00e3 ch\u1ecdn ngu\u1ed3n: " + petNames[i] + ". Ch\u1ecdn \u0111\u00edch \u0111\u1ec3 t\u1ea3.");
                continue;
              }
              Bootstrap.showMessage("Con v\u1eadt n\u00e0y kh\u00f4ng c\u00f3 chip \u0111\u1ec3 t\u1ea3!");
              continue;
            }
            // Choosing the source pet again as target keeps the source selection and only shows a
            // message.
            if (i != sourceIndex)
            {
              targetIndex = i;
              transferChips(sourceIndex, targetIndex);
              Bootstrap.showMessage("\u0110\u00e3 t\u1ea3: " + petNames[sourceIndex] + " -> " + petNames[targetIndex]);
              // After each transfer, both indices are reset to -1 and the next slot key picks a
              // new source.
              sourceIndex = -1;
              targetIndex = -1;
              selectingSource = true;
            }
            else
            {
              Bootstrap.showMessage("Kh\u00f4ng th\u1ec3 t\u1ea3 c\u00f9ng m\u1ed9t con v\u1eadt!");
            }
          }
        }
        if ((Bootstrap.keyPressed[5]) && (!locked))
        {
          Bootstrap.keyPressed[5] = false;
          if (selectingSource)
          {
            int hasChip = 0;
            for (int itemIndex = 0; itemIndex < 8; itemIndex++) {
              if (itemIndex < chipItems.size())
              {
                ChipItem chip = (ChipItem)chipItems.elementAt(itemIndex);
                if ((chip.itemId != -1) && (chip.itemId != excludedItemId) && (chipCounts[itemIndex][selectedIndex] > 0))
                {
                  hasChip = 1;
                  break;
                }
              }
            }
            if (hasChip != 0)
            {
              sourceIndex = selectedIndex;
              selectingSource = false;
              Bootstrap.showMessage("\u0110\u00e3 ch\u1ecdn ngu\u1ed3n: " + petNames[selectedIndex] + ". Ch\u1ecdn \u0111\u00edch \u0111\u1ec3 t\u1ea3.");
            }
            else
            {
              Bootstrap.showMessage("Con v\u1eadt n\u00e0y kh\u00f4ng c\u00f3 chip \u0111\u1ec3 t\u1ea3!");
            }
          }
          else if (selectedIndex != sourceIndex)
          {
            targetIndex = selectedIndex;
            transferChips(sourceIndex, targetIndex);
            Bootstrap.showMessage("\u0110\u00e3 t\u1ea3: " + petNames[sourceIndex] + " -> " + petNames[targetIndex]);
            sourceIndex = -1;
            targetIndex = -1;
            selectingSource = true;
          }
          else
          {
            Bootstrap.showMessage("Kh\u00f4ng th\u1ec3 t\u1ea3 c\u00f9ng m\u1ed9t con v\u1eadt!");
          }
        }
        if (Bootstrap.keyPressed[0])
        {
          Bootstrap.keyPressed[0] = false;
          close();
        }
      }
      if ((Bootstrap.keyPressed[5]) || (isCommandPressed((byte)2)))
      {
        Bootstrap.keyPressed[5] = false;
        if ((selectCommand != null) && (selectCommand.action != null)) {
          selectCommand.action.perform();
        }
      }
      // Soft commands are ignored while key 5 is held.
      if (((Bootstrap.keyPressed[12]) || (isCommandPressed((byte)0))) && (!Bootstrap.keyHeld[5]))
      {
        Bootstrap.keyPressed[12] = false;
        if ((leftCommand != null) && (leftCommand.action != null)) {
          leftCommand.action.perform();
        }
      }
      // Key 13 and the command check are grouped differently from the key 12 branch above, so keep
      // their grouping in mind when editing either condition.
      if ((Bootstrap.keyPressed[13]) || (isCommandPressed((byte)1)) && (!Bootstrap.keyHeld[5]))
      {
        Bootstrap.keyPressed[13] = false;
        if ((rightCommand != null) && (rightCommand.action != null)) {
          rightCommand.action.perform();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void render()
  {
    Renderer.clearScreen();
    if ((upgradeMode) || (transferMode)) {
      renderPanel();
    }
  }
}
