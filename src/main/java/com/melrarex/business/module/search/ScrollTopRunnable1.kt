/*
 * Posts a ScrollEventMsg(false) on the default EventBus each time it runs; it holds no state, so
 * the single instance can be reused.
 */
package com.melrarex.business.module.search

import com.melrarex.business.message.ScrollEventMsg
import org.greenrobot.eventbus.EventBus

internal object ScrollTopRunnable1 : Runnable {
    override fun run() {
        EventBus.getDefault().post(ScrollEventMsg(false))
    }
}
