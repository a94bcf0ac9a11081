package com.ralnozo.core.utils

import android.os.AsyncTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine dispatcher for background work (database, uploads) on Android's shared thread pool,
 * used as `GlobalScope.launch(AndroidCommonPool)`.
 */
object AndroidCommonPool : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(block)
    }
}
