package com.pelmevex.app20757.activity.live

import android.view.View

internal class RecordClickListener(private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val recorder = activity.recorder
        // Stops and then releases, then clears the recorder reference on the activity.
        if (recorder != null) {
            recorder.stop()
            recorder.release()
            activity.recorder = null
        }
    }

}
