/*
 * A bound, mutable property reference to a BrandDetailFragment's mMineProgramsAdapter. get returns
 * the fragment's current adapter and set replaces it. name, owner and the JVM getter signature
 * report this property to Kotlin reflection. A value that is not a MineProgramsListAdapter or null
 * fails the cast in set.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.mine.MineProgramsListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

private class MineProgramsAdapterRef(fragment: BrandDetailFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as BrandDetailFragment).mMineProgramsAdapter
    }

    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mMineProgramsAdapter = value as MineProgramsListAdapter?
    }

    override val name: String
        get() = "mMineProgramsAdapter"
    override val owner: KDeclarationContainer
        get() = BrandDetailFragment::class
    override val signature: String
        get() = "getMMineProgramsAdapter()Lcom/melrarex/business/adapter/mine/MineProgramsListAdapter;"
}
