package game;

import java.util.Vector;

/**
 * State of a scrolling list screen: the items, the scroll extent (count), the selection and the
 * binding that the list's OK key runs.
 */
class BaseState extends BaseScreen {
	/** Height of a bar; the list leaves room for three of them. */
	static final int SIZE = 20;

	int stage;
	/**
	 * Raw Vector; users cast each element to its type.
	 */
	Vector items;
	int count;
	int index;
	int cursor;
	int offset;
	int selected;
	int defaultValue;
	boolean ready;
	boolean fallback;
	NamedBinding binding;
	Resource resource;
}
