package game;

public final class MovementController extends BaseScreen
{

	@Override
	public final void updateState()
	{
		super.updateState();

		boolean overrideState = false;

		// numpad keys: 8 up, 2 down, 4 left, 6 right
		if (N.keys[8]) 
		{
			// Each key flag is cleared once read, so holding a key moves the selection one step,
			// not once per update.
			N.keys[8] = false;
			selectedIndex++;
			
			if (selectedIndex == items.size())
			{
				selectedIndex = 0;
			}
			
			overrideState = true;
		}
		else if (N.keys[2]) 
		{
			N.keys[2] = false;
			selectedIndex--;

			if (selectedIndex < 0)  
			{
				selectedIndex = items.size() - 1;
			}
			
			overrideState = true;
		}
		else if (N.keys[4]) 
		{
			N.keys[4] = false;
			handleLeft();
		}
		else if (N.keys[6]) 
		{
			N.keys[6] = false;
			handleRight();
		}
		
		if (overrideState) 
		{
			// scroll so that the selected item stays in view
			scrollOffset = selectedIndex * itemHeight - (N.displayHeight - 3 * BaseScreen.margin);
			if (scrollOffset < 0) 
			{
				scrollOffset = 0;
			}
			if (scrollOffset > maxScroll) 
			{
				scrollOffset = maxScroll;
			}
			if (selectedIndex == items.size() - 1 ||
				selectedIndex == 0) 
			{
				savedScrollOffset = scrollOffset;
			}
		}
		
		if (N.pointerDown) 
		{
			if (!dragging) 
			{
				// A drag starts from savedScrollOffset, which key navigation only updates at the
				// first or last item, so other key scrolling is not kept.
				dragStartOffset = savedScrollOffset;
				dragging = true;
				dragStartX = N.pointerX;
			}

			// Drag position is measured from where the press began, added to the offset saved when
			// the drag started, then clamped to 0..maxScroll.
			scrollOffset = dragStartOffset + (N.pressY - N.pointerY);
			if (scrollOffset > maxScroll) 
			{
				scrollOffset = maxScroll;
			}
			if (scrollOffset < 0) 
			{
				scrollOffset = 0;
			}
		}

		if (N.pointerReleased) 
		{
			dragging = false;

			// a long horizontal swipe acts like the left or right key
			if (Math.abs(N.pointerX - dragStartX) > 50) 
			{
				if (N.pointerX > dragStartX) 
				{
					handleRight();
					return;
				}
				handleLeft();
				return;
			}

			int deltaY = N.pressY - N.pointerY;
			if (N.pointerInRect(0, 0, N.screenWidth, N.screenHeight - BaseScreen.barHeight) && Math.abs(deltaY) < 10) 
			{
				int top = 2 * BaseScreen.margin;
				// With scrollOffset 0, margin 10 and itemHeight 40, a tap at y 100 gives (0 + 100
				// - 20) / 40 = 2.
				int tappedIndex = (scrollOffset + N.pointerY - top) / itemHeight;

				// tapping the item that is already selected activates it
				if (tappedIndex == selectedIndex) 
				{
					if (primaryView != null) 
					{
						primaryView.handler.activate();
					}
					else if (secondaryView != null) 
					{
						secondaryView.handler.activate();
					}
				}

				// The tapped index may fall outside the list, so it is clamped after the
				// activation check.
				selectedIndex = tappedIndex;
				if (selectedIndex < 0) 
				{
					selectedIndex = 0;
				}
				if (selectedIndex >= items.size()) 
				{
					selectedIndex = items.size() - 1;
				}
			}
		}
	}

}
