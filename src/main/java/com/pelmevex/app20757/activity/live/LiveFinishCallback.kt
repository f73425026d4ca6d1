/*
 * Handles the response to the end-live request. When built with isClosing true, the success and
 * other-return paths do nothing. Otherwise, success hides loading, stops music, opens
 * LiveFinishActivity with the stream's figures and finishes the current activity. Other return
 * codes just hide loading and finish, and failures are ignored.
 */
package com.pelmevex.app20757.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app20757.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import lib.app.core.live.stream.LiveHelper
import lib.app.core.live.stream.MusicManager
import shared.base.core.callback.RequestCallback
import retrofit2.Call

/**
 * 直播下播回调
 */
internal class LiveFinishCallback(private val isClosing: Boolean,
                                  private val activity: StartLiveActivity) : RequestCallback<BaseEntity<LiveEntity>>() {

    override fun onAfter() {}

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (isClosing) {
            return
        }

        try {
            activity.isLiveEnded = true

            LiveHelper.hideLoading()

            if (MusicManager.isPlaying) {
                MusicManager.stop()
            }

            val s_intent = Bundle().apply {
                putString("avatar", activity.liveBean?.data?.user?.avatar)
                putString("duration", activity.duration)
                putString("hot", activity.binding.livingLayout.anchorLayout.hotText.text.toString())
                // Removes the word 观看 from the viewer label, so "123观看" becomes "123".
                putString("look", activity.binding.livingLayout.lookText.text.toString().replace("观看", ""))
                putString("gift", response?.data?.gift_num ?: "0")
                // String concatenation turns a null live_num, or null data, into the text "null"
                // rather than leaving the extra out.
                putString("num", "" + response?.data?.live_num)
            }

            val intent = Intent(activity, LiveFinishActivity::class.java)
            intent.putExtras(s_intent)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (isClosing) {
            return
        }

        LiveHelper.hideLoading()
        activity.finish()
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, id: Int) {}

}
