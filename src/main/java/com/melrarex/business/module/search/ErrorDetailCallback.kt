/*
 * A () -> Unit callback that forwards to the fragment's loadErrorShowDetail.
 */
package com.melrarex.business.module.search

private class ErrorDetailCallback(private val loader: LazyInitLoader) : Function0<Unit> {
    override fun invoke() {
        loader.fragment.loadErrorShowDetail()
    }
}
