/*
 * Exposes the fragment's mBrandAdapter as a bound mutable property reference, so callers can read
 * or replace the adapter through it.
 */
package com.melrarex.business.module.search

import kotlin.reflect.KMutableProperty0

internal val ExploreHotFragment.brandAdapterProperty: KMutableProperty0<BrandAdapter>
    get() = this::mBrandAdapter
