/*
 * Single-method callback contract handed a PacketWriter on each update.
 */
package game;

public interface EventListener
{
	void update(PacketWriter buffer);
}
