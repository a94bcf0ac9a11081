/*
 * Declares a final class with no members of its own, so it holds no state or behavior.
 */
package com.melrarex.business.application;

public final class Extra {
}
