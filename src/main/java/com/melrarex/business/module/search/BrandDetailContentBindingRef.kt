/*
 * Binds a mutable property reference to one fragment's mContentBinding, so reflection can read or
 * replace the layout's content binding.
 */
package com.melrarex.business.module.search

import com.melrarex.business.databinding.LayoutBrandDetailContentBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the fragment's content binding property.
 */
internal class BrandDetailContentBindingRef(fragment: BrandDetailFragment) : MutablePropertyReference0Impl(
        fragment,
        BrandDetailFragment::class.java,
        "mContentBinding",
        "getMContentBinding()Lcom/melrarex/business/databinding/LayoutBrandDetailContentBinding;", 0) {
    /**
     * Returns the current binding held by the bound fragment.
     */
    override fun get(): Any? = (receiver as BrandDetailFragment).mContentBinding

    /**
     * The value must be a LayoutBrandDetailContentBinding; anything else throws at the cast and no
     * assignment happens.
     */
    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mContentBinding = (value as LayoutBrandDetailContentBinding)
    }

}
