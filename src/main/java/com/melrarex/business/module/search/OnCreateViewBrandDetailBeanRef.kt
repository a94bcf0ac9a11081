/*
 * Reads and writes mBrandDetailBean on the receiver fragment with the same code as
 * FocusUiBrandDetailBeanRef. It reports the same name, owner and signature, so two separate
 * reference classes describe one property.
 */
package com.melrarex.business.module.search

import com.ralnozo.core.bean.search.BrandDetailBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

private class OnCreateViewBrandDetailBeanRef(fragment: BrandDetailFragment) : MutablePropertyReference0(fragment) {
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
