/*
 * No-argument action that does nothing when invoked, usable as a callback.
 */
package com.melrarex.business.module.search

internal object UserTaskDownloadCancelAction : () -> Unit {
    override fun invoke() {}
}
