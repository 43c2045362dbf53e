package game;

public final class Actor {

  /**
   * Only entries whose values are non-null count as present, so an actor with null values is
   * reported absent even when its id matches.
   */
  public static boolean containsId(long id) {
    for    (int i = 0; i    < actors.size(); i++) {
      Entity e;
      if   ((e = (Entity) actors.elementAt(i)).values != null && e.id == id) {
        return true;
      }
    }
    return false;
  }
  /**
   * Returns the first id match even when its values are null, so null can mean either no match or
   * no values.
   */
  public static int[] findValuesById(long id) {
    for       (int i = 0;            i < actors.size();            i++) {
      Entity e;    if    ((e = (Entity) actors.elementAt(i)).id    == id) {
        return e.values;      }    }    return null;
  }

  public static void addActor(Entity e)   {
    actors.addElement(e);
  }
  // A point hits an actor when it lies inside its bounds and its shape accepts the local offset.
  public static boolean overlaps(int x, int y) {
  for (int i = 0; i < actors.size(); i++) {
          Entity e = (Entity) actors.elementAt(i);
          if (Renderer.overlapsRect(x, y, e.x, e.y, e.width, e.height) && Renderer.accepts(e.containsPoint(x - e.x, y - e.y)))
            return true;
        }
        return false;
  }
}
