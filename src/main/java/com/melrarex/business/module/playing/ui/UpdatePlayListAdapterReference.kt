package com.melrarex.business.module.playing.ui

import com.melrarex.business.module.playing.adapter.PlayingAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Targets the same mPlayingAdapter field as PlayingAdapterPropertyReference; a set through either
 * one is seen by both.
 */
internal class UpdatePlayListAdapterReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as PlayingFragment).mPlayingAdapter
    }

    /**
     * A value that is not a PlayingAdapter throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as PlayingFragment).mPlayingAdapter = value as PlayingAdapter
    }

    override val name: String
        get() = "mPlayingAdapter"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PlayingFragment::class.java)
    }

    /**
     * Must match mPlayingAdapter's getter, since reflection resolves the member from it.
     */
    override fun getSignature(): String {
        return "getMPlayingAdapter()Lcom/melrarex/business/module/playing/adapter/PlayingAdapter;"
    }
}
