/*
 * Gives a mutable property reference to the receiver fragment's songListAdapter and behaves the
 * same as SongListAdapterReference. get reads the field, and set writes it back.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.mine.SongListAdapter

// Bound reference to the fragment's songListAdapter property.
internal class UpdatePlaylistSongListAdapterReference(receiver: OpenSongListDetailFragment) :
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
