/*
 * Exposes the fragment's mDJAdapter as a bound mutable property reference for reading or
 * reassigning that adapter.
 */
package com.melrarex.business.module.search

import kotlin.reflect.KMutableProperty0

internal val ExploreHotFragment.djAdapterProperty: KMutableProperty0<DJAdapter>
    get() = this::mDJAdapter
