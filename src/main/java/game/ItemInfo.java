package game;

/**
 * Plain mutable holder; every field is public and unvalidated.
 */
public final class ItemInfo
{
  public String title;
  public String name;
  public int count;
  public boolean visible;
  public int width;
  public int height;
  public int depth;

  /** The code a request names this item by (TaskDispatcher, Relay). */
  public int code;
}
