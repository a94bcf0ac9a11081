/*
 * Exposes the fragment's songListAdapter as a mutable property reference. Its get and set read and
 * write the field directly on the receiver fragment.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.mine.SongListAdapter

// Bound reference to the fragment's songListAdapter property.
internal class SongListAdapterReference(receiver: OpenSongListDetailFragment) :
    kotlin.jvm.internal.MutablePropertyReference0Impl(
        receiver,
        OpenSongListDetailFragment::class.java,
        "songListAdapter",
        "getSongListAdapter()Lcom/melrarex/business/adapter/mine/SongListAdapter;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as OpenSongListDetailFragment).songListAdapter
    }

    /**
     * The value must be a non-null SongListAdapter, or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as OpenSongListDetailFragment).songListAdapter = value as SongListAdapter
    }
}
