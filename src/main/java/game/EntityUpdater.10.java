package game;

public final class EntityUpdater extends GameBase
{

	@Override
	public final void render()
	{
		super.render();
		totalSize = entries.size();
		
		// ease index toward slotCount, keeping a 4-bit fractional remainder in bits
		if(index != slotCount)
		{
			// Shift binds looser than minus, so the gap is scaled by 4; gap 10 gives 40, moving
			// index 2 with 8 left in bits.
			offset = slotCount - index << 2;
			bits += offset;
			index += bits >> 4;
			bits &= 0xf;
		}
		
		pages = totalSize / pageSize;
		// Round up so a partly filled last page still counts.
		if(totalSize % pageSize != 0)	pages++;
		
		int maxScroll = pages * pageStride - 60;
		// Clamp the upper bound first; if maxScroll is negative, index ends at 0.
		if(index > maxScroll)			index = maxScroll;
		if(index < 0)					index = 0;
		
		cursor = rowCount;
		selectedRow = rowIndex;
		Tiles.cells = TerrainMidlet.tiles.grid[TerrainMidlet.tiles.row][1];
		
	}
	
	
}
