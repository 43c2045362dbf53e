package game;

import java.util.Vector;

public final class Packet {

  public byte type;
  public short length;
  public Vector items;

  /**
   * Only type is set; length and items stay zero and null.
   */
  public Packet(byte type) {
    this.type = type;
  }
}
