package com.pelmevex.app20757.activity.live

import lib.base.common.media.streaming.StreamingEventListener

/**
 * Streaming event listener that ignores both restart and audio-recording-failure events.
 */
class EmptyStreamingListener : StreamingEventListener {

    override fun onRestartStreamingHandled(code: Int) {

    }

    override fun onRecordAudioFailedHandled(code: Int) {

    }

}
