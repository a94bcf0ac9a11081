package com.melrarex.business.module.playing.ui

import com.melrarex.business.databinding.FragmentPlayingBinding
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound mutable reference to the fragment's mBinding; each get or set goes through the captured
 * fragment, so it always sees the current value.
 */
internal class BindingPropertyReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as PlayingFragment).mBinding
    }

    /**
     * A value that is not a FragmentPlayingBinding throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PlayingFragment).mBinding = value as FragmentPlayingBinding
    }

    override val name: String
        get() = "mBinding"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PlayingFragment::class.java)
    }

    /**
     * Reflection looks up the member by name and this getter signature, so both must match
     * mBinding.
     */
    override fun getSignature(): String {
        return "getMBinding()Lcom/melrarex/business/databinding/FragmentPlayingBinding;"
    }
}
