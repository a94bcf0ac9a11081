package com.melrarex.business.module.search

/**
 * Stateless shared callback; invoking it has no effect at all.
 */
internal object UserTaskDownloadFirstAction : () -> Unit {
    override fun invoke() {}
}
