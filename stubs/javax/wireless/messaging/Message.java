/*
 * Stand-in for the Wireless Messaging API's Message (JSR 120), which MicroEmulator lacks: only
 * what the game calls.
 */
package javax.wireless.messaging;

/**
 * Unlike JSR 120, it has no getAddress or getTimestamp.
 */
public interface Message {
}
