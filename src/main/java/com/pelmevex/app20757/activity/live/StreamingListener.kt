/*
 * Streaming event listener that asks LiveHelper to restart the live stream on a restart event and
 * ignores audio-recording failures.
 */
package com.pelmevex.app20757.activity.live

import lib.app.core.live.stream.LiveHelper
import lib.base.common.media.streaming.StreamingEventListener

class StreamingListener : StreamingEventListener {

    override fun onRestartStreamingHandled(code: Int) {
        LiveHelper.restartLive()
    }

    override fun onRecordAudioFailedHandled(code: Int) {

    }

}
