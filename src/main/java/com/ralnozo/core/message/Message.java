package com.ralnozo.core.message;

/**
 * Marks the objects that are posted on the EventBus as messages.
 */
public interface Message {
}
