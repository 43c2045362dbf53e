package game;

import java.util.Vector;

/** A glass or a band of the glass table (GlassGrid): its type code and its items. */
public final class ItemGroup {

  public byte type;
  public short length;
  public Vector items;

  /**
   * Only type is set; length and items stay zero and null.
   */
  public ItemGroup(byte type) {
    this.type = type;
  }
}
