/*
 * Acts on a confirmed two-button dialog by its type after dismissing it. "location" opens the
 * system location settings, while "closelive" and "living" both set isClosingLive and call
 * stopLive, with false and true respectively. Unknown types only dismiss the dialog.
 */
package com.pelmevex.app20757.activity.live

import android.content.Intent
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

/**
 * 对话框确认点击监听
 */
internal class LocationClickListener(private val dialog: Custom2btnDialog,
                                     private val type: String,
                                     private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        when (type) {
            "location" ->
                activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            "closelive" -> {
                activity.isClosingLive = true
                activity.stopLive(false)
            }
            "living" -> {
                activity.isClosingLive = true
                activity.stopLive(true)
            }
        }
    }

}
