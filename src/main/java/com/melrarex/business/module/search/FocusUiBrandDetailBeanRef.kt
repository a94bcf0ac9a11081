/*
 * A bound, mutable property reference to a BrandDetailFragment's mBrandDetailBean. get and set
 * read and write that field on the receiver fragment. name, owner and signature describe the
 * property and its getter to Kotlin reflection. set casts its value to BrandDetailBean?, so a
 * value of any other type throws.
 */
package com.melrarex.business.module.search

import com.ralnozo.core.bean.search.BrandDetailBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

private class FocusUiBrandDetailBeanRef(fragment: BrandDetailFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as BrandDetailFragment).mBrandDetailBean
    }

    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mBrandDetailBean = value as BrandDetailBean?
    }

    override val name: String
        get() = "mBrandDetailBean"
    override val owner: KDeclarationContainer
        get() = BrandDetailFragment::class
    override val signature: String
        get() = "getMBrandDetailBean()Lcom/ralnozo/core/bean/search/BrandDetailBean;"
}
