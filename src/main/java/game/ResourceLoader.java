/*
 * Opens a named resource as a stream resolved against TerrainMidlet's class.
 */
package game;

import java.io.InputStream;

public class ResourceLoader
{

  public static InputStream openResource (String name)
  {
    return TerrainMidlet.class.getResourceAsStream (name);
  }
}
