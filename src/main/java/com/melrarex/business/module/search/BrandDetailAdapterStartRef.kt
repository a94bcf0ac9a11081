/*
 * Wraps one fragment's mMineProgramsAdapter in a mutable property reference; the name and getter
 * signature passed to the superclass describe that property to reflection.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.mine.MineProgramsListAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the fragment's programs adapter property.
 */
internal class BrandDetailAdapterStartRef(fragment: BrandDetailFragment) : MutablePropertyReference0Impl(
        fragment,
        BrandDetailFragment::class.java,
        "mMineProgramsAdapter",
        "getMMineProgramsAdapter()Lcom/melrarex/business/adapter/mine/MineProgramsListAdapter;", 0) {
    /**
     * Reads the property on the bound fragment, not on any other instance.
     */
    override fun get(): Any? = (receiver as BrandDetailFragment).mMineProgramsAdapter

    /**
     * A value that is not a MineProgramsListAdapter fails the cast, leaving the adapter unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mMineProgramsAdapter = (value as MineProgramsListAdapter)
    }

}
