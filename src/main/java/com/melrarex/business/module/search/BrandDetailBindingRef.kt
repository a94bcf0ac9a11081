/*
 * Gives reflective read and write access to one fragment's mBinding through a bound mutable
 * property reference.
 */
package com.melrarex.business.module.search

import com.melrarex.business.databinding.FragmentBrandDetailBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the fragment's binding property.
 */
internal class BrandDetailBindingRef(fragment: BrandDetailFragment) : MutablePropertyReference0Impl(
        fragment,
        BrandDetailFragment::class.java,
        "mBinding",
        "getMBinding()Lcom/melrarex/business/databinding/FragmentBrandDetailBinding;", 0) {
    /**
     * The receiver is the fragment passed to the constructor, so the cast to BrandDetailFragment
     * always matches.
     */
    override fun get(): Any? = (receiver as BrandDetailFragment).mBinding

    /**
     * Casting first means a wrong-typed or null value throws before mBinding is touched.
     */
    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mBinding = (value as FragmentBrandDetailBinding)
    }

}
