package game;

import java.io.InputStream;

public class ResourceLoader
{

  public static InputStream openResource (String name)
  {
    // Names are resolved relative to TerrainMidlet's class.
    return TerrainMidlet.class.getResourceAsStream (name);
  }

  /** Other name under which the map loader sends its requests (GameController). */
  public static GameController getInstance ()
  {
    return GameController.getInstance ();
  }

  /** Other name of openResource (SoundManager). */
  public static InputStream openStream (String name)
  {
    return openResource (name);
  }
}
