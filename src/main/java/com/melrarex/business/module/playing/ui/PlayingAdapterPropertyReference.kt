package com.melrarex.business.module.playing.ui

import com.melrarex.business.module.playing.adapter.PlayingAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound mutable reference to the fragment's mPlayingAdapter; get and set act on the captured
 * fragment's field.
 */
internal class PlayingAdapterPropertyReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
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
     * Name and getter signature must match mPlayingAdapter so that reflection finds the right
     * member.
     */
    override fun getSignature(): String {
        return "getMPlayingAdapter()Lcom/melrarex/business/module/playing/adapter/PlayingAdapter;"
    }
}
