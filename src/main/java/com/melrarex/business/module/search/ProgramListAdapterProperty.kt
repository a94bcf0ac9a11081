/*
 * Exposes the fragment's mProgramListAdapter as a bound mutable property reference, through which
 * the program list adapter can be read or reassigned.
 */
package com.melrarex.business.module.search

import com.melrarex.business.adapter.mine.MineProgramsListAdapter
import kotlin.reflect.KMutableProperty0

internal val ExploreHotFragment.programListAdapterProperty: KMutableProperty0<MineProgramsListAdapter>
    get() = this::mProgramListAdapter
