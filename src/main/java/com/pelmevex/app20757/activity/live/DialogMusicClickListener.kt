/*
 * Handles the confirm button of a two-button dialog on the live start screen. It always dismisses
 * the dialog first, then acts on the type string: "music" stops playback and resets the activity's
 * music state, "living" finishes the activity, and any other type only dismisses.
 */
package com.pelmevex.app20757.activity.live

import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import lib.app.core.live.stream.LiveHelper
import lib.app.core.live.stream.MusicManager

/**
 * 音乐操作点击监听
 */
internal class DialogMusicClickListener(private val dialog: Custom2btnDialog,
                                        private val type: String,
                                        private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val ms = type
        if (ms == "music") {
            // MusicManager is stopped before LiveHelper.stopMusic() is called, whatever that call
            // returns.
            MusicManager.stop()

            // Flags, views and the current track are cleared only when stopMusic reports success;
            // on failure they stay as they were and a toast is shown.
            if (LiveHelper.stopMusic()) {
                activity.isMusicOn = false
                activity.isMusicClosed = true

                activity.binding.musicLayout.visibility = View.GONE
                activity.binding.musicIcon.visibility = View.GONE

                activity.currentMusic = null
                activity.currentMusicUrl = null
            } else {
                android.widget.Toast.makeText(activity.mContext, "关闭音乐失败", android.widget.Toast.LENGTH_SHORT).show()
            }
        } else if (ms == "living") {
            activity.finish()
        }
    }

}
