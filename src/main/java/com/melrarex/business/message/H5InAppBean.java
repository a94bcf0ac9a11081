/*
 * An empty class with no fields, so it carries only its type.
 */
package com.melrarex.business.message;

public class H5InAppBean {
}
