package game;

/**
 * Pairs a name with a Task; both fields are public and mutable.
 */
public final class NamedBinding
{
	public String name;
	public Task task;
	
	public NamedBinding(String name, Task task)
	{
		this.name = name;
		this.task = task;
	}
}
