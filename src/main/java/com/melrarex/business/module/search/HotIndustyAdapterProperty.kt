/*
 * Exposes the fragment's mHotIndustyAdapter as a bound mutable property reference, letting callers
 * read or replace that adapter.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.search.HotIndustyAdapter
import kotlin.reflect.KMutableProperty0

internal val ExploreHotFragment.hotIndustyAdapterProperty: KMutableProperty0<HotIndustyAdapter>
    get() = this::mHotIndustyAdapter
