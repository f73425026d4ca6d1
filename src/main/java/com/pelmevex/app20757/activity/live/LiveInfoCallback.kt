/*
 * Handles the live-info request. On every outcome, onAfter dismisses the activity's progress
 * dialog if one exists and re-enables the start and action buttons in both the prepare and option
 * layouts. Only a successful response is passed on, to handleLiveInfo with false as its second
 * argument.
 */
package com.pelmevex.app20757.activity.live

import com.pelmevex.app20757.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import shared.base.core.callback.RequestCallback
import retrofit2.Call

/**
 * 直播信息回调
 */
internal class LiveInfoCallback(private val activity: StartLiveActivity) :
        RequestCallback<BaseEntity<LiveEntity>>() {

    override fun onAfter() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog!!.dismiss()
        }

        activity.binding.prepareLayout.startButton.isEnabled = true
        activity.binding.optionLayout.startButton.isEnabled = true
        activity.binding.prepareLayout.actionButton.isEnabled = true
        activity.binding.optionLayout.actionButton.isEnabled = true
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        this.activity.handleLiveInfo(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, id: Int) {}

}
