/*
 * Action that makes the GameController singleton release -2, then clears the wrapped resource's
 * handle and cache.
 */
package game;

final class ResourceReleaser implements Action
{
	private Resource resource;
	
	ResourceReleaser(Resource resource)
	{
		this.resource = resource;
	}
	
	@Override
	public final void run()
	{
		GameController.getInstance().release((byte) -2);
		this.resource.handle = null;
		this.resource.cache = null;
	}
}
