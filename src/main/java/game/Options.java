package game;

import java.util.Vector;

public final class Options
{
  public byte mode;
  /**
   * Starts null; the constructor sets only mode.
   */
  public Vector items;
  
  public Options(byte mode)
  {
    this.mode = mode;
  }
}
