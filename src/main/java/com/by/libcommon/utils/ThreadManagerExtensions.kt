/*
 * Runs code on the main thread through one shared Handler on the main Looper; both ktxRunOnUi
 * variants only queue the block and return at once, and the first one runs the block with sender
 * as its receiver.
 */
package com.by.libcommon.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val handler = Handler(Looper.getMainLooper())

//CPU核心数 + 1
val coreSize = Runtime.getRuntime().availableProcessors() + 1

private val fixedThreadPool = Executors.newFixedThreadPool(coreSize)

private val cachedThreadPool = Executors.newCachedThreadPool()

private val singleThreadExecutor = Executors.newSingleThreadExecutor()

private val scheduledThreadPool = Executors.newScheduledThreadPool(coreSize)


fun <T>ktxRunOnUi(sender: T, block: T.() -> Unit) {
    handler.post {
        block(sender)
    }
}

fun ktxRunOnUi(block: () -> Unit) {
    handler.post {
        block()
    }
}
