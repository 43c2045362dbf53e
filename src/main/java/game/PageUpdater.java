/*
 * Action on one page: if it is not ready, marks it started; if ready, clears ready and resets
 * elapsed time and target.
 */
package game;

final class PageUpdater
  implements Action
{
  private Page page;

  PageUpdater(Page page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    if (!this.page.ready)
    {
      this.page.started = true;
      return;
    }
    this.page.ready = false;
    this.page.elapsed = 0;
    this.page.target = this.page.startTarget;
  }
}
