/*
 * When the stream reports it is ready, posts message 100 to the activity's handler unless the
 * activity is already closed.
 */
package com.pelmevex.app20757.activity.live

import lib.app.core.live.stream.OnReadyListener

/**
 * 准备就绪回调
 */
internal class ReadyCallback(private val activity: StartLiveActivity) : OnReadyListener {

    override fun onReady() {
        if (activity.isActivityClosed) {
            return
        }

        activity.handler.sendEmptyMessage(100)

    }

}
