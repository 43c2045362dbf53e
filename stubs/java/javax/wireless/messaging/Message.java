/*
 * Stand-in for the Wireless Messaging API (JSR 120) type the game calls; no Maven Central
 * artifact serves it. The device supplies the real API; MicroEmulator has none, so an sms://
 * open is refused there and the game's failure path runs.
 */
package javax.wireless.messaging;

/**
 * Empty, unlike JSR 120's Message.
 */
public interface Message {
}
