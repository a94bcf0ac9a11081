/*
 * A no-argument function that does nothing, usable wherever a () -> Unit callback is required.
 */
package com.melrarex.business.module.search

internal object StartProgramEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
