/*
 * Plain mutable holder of option values; the constructor sets only mode.
 */
package game;

import java.util.Vector;

public final class Options
{
  public byte mode;
  /**
   * Starts null until a caller assigns a Vector.
   */
  public Vector items;
  
  public Options(byte mode)
  {
    this.mode = mode;
  }
	public boolean enabled;
	public byte flag;
	public byte slot;
	public byte rank;
	public byte tier;
	public int count;
	public String label;
}
