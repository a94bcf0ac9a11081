/*
 * A () -> Unit callback that forwards to the fragment's loadErrorList.
 */
package com.melrarex.business.module.search

private class ErrorListCallback(private val loader: LazyInitLoader) : Function0<Unit> {
    override fun invoke() {
        loader.fragment.loadErrorList()
    }
}
