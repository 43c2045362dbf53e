package game;

public final class Bill extends Page{

	@Override 
	public final void onStateChanged(State state){
		pendingState = state;
 		// Offset starts at negative base so layout begins before origin.
 		offset = -N.BASE_OFFSET; 
		item = 0; 
		// Parent reset runs after offset and item are set.
		super.reset();
		counter = 0; 

		initializeState();
		refreshLayout();
	}

}
