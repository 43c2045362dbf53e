/*
 * Stand-in for the Wireless Messaging API (JSR 120) type the game calls (see Message.java).
 */
package javax.wireless.messaging;

/**
 * Lacks JSR 120's getPayloadText.
 */
public interface TextMessage extends Message {
	void setPayloadText(String data);
}
