package game;

/**
 * A soft key or menu entry: a label and the Action it runs; both fields are public and mutable.
 */
public class NamedBinding
{
	public String label;
	public Action action;
	
	public NamedBinding(String label, Action action)
	{
		this.label = label;
		this.action = action;
	}
}
