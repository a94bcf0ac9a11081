/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.ralnozo.core.message;

public class StartPlayMsg {
}
