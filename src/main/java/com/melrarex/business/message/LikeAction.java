package com.melrarex.business.message;

/**
 * An empty class whose instances carry no data beyond their type.
 */
public class LikeAction {
}
