/*
 * On every run, posts a ScrollEventMsg with false to the default EventBus; stateless, so one
 * shared instance can be scheduled repeatedly.
 */
package com.melrarex.business.module.search

import com.melrarex.business.message.ScrollEventMsg
import org.greenrobot.eventbus.EventBus

internal object ScrollTopRunnable2 : Runnable {
    override fun run() {
        EventBus.getDefault().post(ScrollEventMsg(false))
    }
}
