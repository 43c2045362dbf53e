/*
 * Builds a five-part figure by copying matching entries out of a shared static catalog, then draws
 * it in layers. The catalog is a list of groups set by setGlasses, searched first by glass code,
 * then by band code and tile id. setGlasses must run before the tile-data constructor, because
 * findGlass reads the static list and would throw NullPointerException on null. draw paints parts
 * 0 and 4 under a body image and parts 1 to 3 over it.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GlassGrid
{
  public static Vector glasses;
  /**
   * A slot stays null when its lookup finds no catalog match, and draw skips null slots.
   */
  public Item[] tiles = new Item[5];
  /**
   * Cache of body images, filled on first use and indexed by part 0's imageIndex.
   */
  public static Image[] pieceImages = new Image[10];
  public static Image[] altPieceImages = new Image[10];

  public GlassGrid() {}
  
  /**
   * Each row is {glass code, band code, tile id}, and at least five rows are needed. Codes are
   * cast to byte, so a value such as 200 wraps to -56.
   */
  public GlassGrid(short[][] tileData)
  {
    tiles[0] = createTile((byte)tileData[0][0], (byte)tileData[0][1], tileData[0][2]);
    tiles[1] = createTile((byte)tileData[1][0], (byte)tileData[1][1], tileData[1][2]);
    tiles[2] = createTile((byte)tileData[2][0], (byte)tileData[2][1], tileData[2][2]);
    tiles[3] = createTile((byte)tileData[3][0], (byte)tileData[3][1], tileData[3][2]);
    tiles[4] = createTile((byte)tileData[4][0], (byte)tileData[4][1], tileData[4][2]);
  }
  
  public static void setGlasses(Vector glassList)
  {
    glasses = glassList;
    new StringBuffer("[c] GLASS SIZE= ").append(glasses.size());
  }
  
  public static ItemGroup findGlass(byte code)
  {
    for (int i = 0; i < glasses.size(); i++)
    {
      ItemGroup glass;
      // Returns the first group whose type matches, skipping null entries.
      if ((glass = (ItemGroup)glasses.elementAt(i)) != null && glass.type == code) {
        return glass;
      }
    }
    return null;
  }
  
  public static Item findTile(byte glassCode, byte bandCode, long tileId)
  {
    ItemGroup glass;
    if ((glass = findGlass(glassCode)) == null) {
      return null;
    }
    for (int i = 0; i < glass.items.size(); i++)
    {
      ItemGroup band;
      if ((band = (ItemGroup)glass.items.elementAt(i)) != null && band.type == bandCode) {
        // The inner loop has its own index, so the band scan goes on with the next band.
        for (int j = 0; j < band.items.size(); j++)
        {
          Item tile;
          // Entries whose slot is -1 are passed over, so an id found only with slot -1 yields
          // null.
          if ((tile = (Item)band.items.elementAt(j)) != null && tile.id == tileId && tile.slot != -1)
          {
            // This writes into the shared catalog entry itself, so the glass code becomes the body
            // index that draw later reads.
            tile.imageIndex = glassCode;
            return tile;
          }
        }
      }
    }
    return null;
  }
  
  public static Item createTile(byte glassCode, byte bandCode, long tileId)
  {
    // slot is not copied, so the copy keeps the default value for a new Item.
    Item copy = new Item();Item source;
    if ((source = findTile(glassCode, bandCode, tileId)) != null)
    {
      copy.imageIndex = source.imageIndex;
      copy.x = source.x;
      copy.id = source.id;
      copy.z = source.z;
      copy.bottomFace = source.bottomFace;
      copy.topFace = source.topFace;
      copy.rightFace = source.rightFace;
      copy.leftFace = source.leftFace;
      copy.frontFace = source.frontFace;
      copy.frontBottomSurface = source.frontBottomSurface;
      copy.frontLeftSurface = source.frontLeftSurface;
      copy.frontRightSurface = source.frontRightSurface;
      copy.frontTopSurface = source.frontTopSurface;
      copy.backFace = source.backFace;
      copy.backLeftSurface = source.backLeftSurface;
      copy.backRightSurface = source.backRightSurface;
      copy.backTopSurface = source.backTopSurface;
      return copy;
    }
    return null;
  }
  
  public final void draw(Graphics graphics, int transform, int frame, int x, int y)
  {
    // Any exception, such as a body index outside 0 to 9, ends drawing silently and leaves earlier
    // layers drawn.
    try
    {
      if (tiles[0] != null) {
        tiles[0].draw(graphics, transform, frame, x, y);
      }
      if (tiles[4] != null) {
        tiles[4].draw(graphics, transform, frame, x, y);
      }
      // the glass image holds 10 frames stacked vertically; without part 0 the first body is used
      Image image;
      int body = tiles[0] != null ? tiles[0].imageIndex : 0;
      if (pieceImages[body] == null) {
        pieceImages[body] = Images.get("/body" + body + ".png");
      }
      int width = (
        image = pieceImages[body]).getWidth();
      // For example, a 400-pixel-high image gives 40-pixel frames, so frame 2 starts at y 80.
      int frameHeight = image.getHeight() / 10;
      // Anchor 33 is HCENTER plus BOTTOM, so (x, y) is the bottom centre of the frame.
      graphics.drawRegion(image, 0, frame * frameHeight, width, frameHeight, transform, x, y, 33);
      if (tiles[1] != null) {
        tiles[1].draw(graphics, transform, frame, x, y);
      }
      if (tiles[2] != null) {
        tiles[2].draw(graphics, transform, frame, x, y);
      }
      if (tiles[3] != null) {
        tiles[3].draw(graphics, transform, frame, x, y);
      }
    }
    catch (Exception exception) {}
  }
}
