/*
 * Runs one host broadcast from start to end. init wires the start and exit buttons of both
 * pre-live layouts, the end-live and music dialogs, and the record button. startLive locks those
 * buttons and asks the server for a live; handleLiveInfo pushes the returned push_url through
 * LiveHelper and keeps the entity in liveBean. Message 100 on handler switches to the on-air
 * layout and stamps onAirSince, which stopLive later turns into the duration string before it
 * stops the push and tells the server. liveBean, isLiveEnded and isClosingLive together decide
 * whether back and onDestroy must end the live first.
 */
package com.pelmevex.app20757.activity.live

import android.app.ProgressDialog
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.pelmevex.app20757.api.LiveApi
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityStartliveBinding
import com.pelmevex.app20757.entity.live.LiveEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import lib.app.core.live.stream.LiveHelper
import lib.common.http.HttpClient
import java.util.Locale

/**
 * The host's start-live page: starts a live on the server and pushes it through the pusher,
 * shows the live's bar while on air, and ends it, after which the summary page takes its place.
 */
class StartLiveActivity : BaseActivity() {

    /**
     * Created on first access through StartLiveBindingInitializer, so the first read in init
     * builds it.
     */
    val binding: ActivityStartliveBinding by lazy {
        StartLiveBindingInitializer(this).invoke() as ActivityStartliveBinding
    }

    var progressDialog: ProgressDialog? = null
    var liveBean: LiveEntity? = null
    var duration: String = "00:00:00"
    var isLiveEnded = false
    var isClosingLive = false
    var isActivityClosed = false
    var isMusicOn = false
    var isMusicClosed = false
    var currentMusic: String? = null
    var currentMusicUrl: String? = null
    var recorder: MediaRecorder? = null
    /**
     * Set from elapsedRealtime when the page goes on air; stopLive subtracts it, so clock changes
     * on the device do not skew the duration.
     */
    private var onAirSince = 0L

    /** 100: the stream is up, so the page goes on air. */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                onAirSince = SystemClock.elapsedRealtime()
                binding.prepareLayout.root.visibility = View.GONE
                binding.optionLayout.root.visibility = View.GONE
                binding.livingLayout.root.visibility = View.VISIBLE
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        LiveHelper.setStreamingEventListener(StreamingListener())
        // Both pre-live layouts carry the same startButton and actionButton, so one loop wires
        // both; the action button simply closes the page.
        for (buttons in listOf(binding.prepareLayout, binding.optionLayout)) {
            buttons.startButton.setOnClickListener { startLive() }
            buttons.actionButton.setOnClickListener { finish() }
        }
        binding.livingLayout.closeButton.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("确定要结束直播吗？", "结束直播", "取消")
            dialog.okButton.setOnClickListener(LocationClickListener(dialog, "closelive", this))
            dialog.cancelButton.setOnClickListener { dialog.dismiss() }
        }
        binding.livingLayout.recordButton.setOnClickListener(RecordClickListener(this))
        binding.musicIcon.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo("确定关闭背景音乐吗？", "关闭", "取消")
            dialog.okButton.setOnClickListener(DialogMusicClickListener(dialog, "music", this))
            dialog.cancelButton.setOnClickListener { dialog.dismiss() }
        }
    }

    private fun startLive() {
        for (buttons in listOf(binding.prepareLayout, binding.optionLayout)) {
            // Locked before the request so repeated taps cannot ask the server for a second live.
            buttons.startButton.isEnabled = false
            buttons.actionButton.isEnabled = false
        }
        progressDialog = ProgressDialog.show(this, null, "正在开播…")
        HttpClient.getInstance().create(LiveApi::class.java).startLive("").enqueue(LiveInfoCallback(this))
    }

    /** Pushes the live the server started; resumed keeps the figures already shown. */
    fun handleLiveInfo(live: LiveEntity?, resumed: Boolean) {
        val data = live?.data
        // A missing data block or a false from LiveHelper.startLive ends here with a toast and
        // leaves liveBean as it was, so with no earlier live, back still leaves without the
        // end-live prompt.
        if (data == null || !LiveHelper.startLive(data.push_url, ReadyCallback(this))) {
            Toast.makeText(this, "开播失败", Toast.LENGTH_SHORT).show()
            return
        }
        liveBean = live
        // A resumed live keeps the heat and viewer figures already on screen; a fresh one resets
        // both to zero.
        if (!resumed) {
            binding.livingLayout.anchorLayout.hotText.text = "0"
            binding.livingLayout.lookText.text = "0观看"
        }
    }

    /** Ends the live on the server; closing means the page is going away, with no summary. */
    fun stopLive(closing: Boolean) {
        val live = liveBean?.data ?: return
        val seconds = (SystemClock.elapsedRealtime() - onAirSince) / 1000
        // Whole seconds are split into hours, minutes and seconds: 3725 s gives 1, then 62 % 60 =
        // 2, then 5, so 01:02:05; Locale.US keeps the digits ASCII.
        duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        LiveHelper.stopLive()
        // The loading indicator shows only when the page stays to show the summary.
        if (!closing) {
            LiveHelper.showLoading(this)
        }
        HttpClient.getInstance().create(LiveApi::class.java).stopLive(live.id).enqueue(LiveFinishCallback(closing, this))
    }

    override fun onBackPressed() {
        // With no live started, or one already ended, back leaves normally; otherwise a confirm
        // dialog asks first.
        if (liveBean == null || isLiveEnded) {
            super.onBackPressed()
            return
        }
        val dialog = Custom2btnDialog(this)
        dialog.showInfo("正在直播，退出将结束直播", "退出", "取消")
        dialog.okButton.setOnClickListener(DialogMusicClickListener(dialog, "living", this))
        dialog.cancelButton.setOnClickListener { dialog.dismiss() }
    }

    override fun onDestroy() {
        isActivityClosed = true
        // Checking isClosingLive and setting it before stopLive keeps onDestroy from sending a
        // second end request when one is already flagged; closing=true skips the loading indicator
        // on a page that is going away.
        if (liveBean != null && !isLiveEnded && !isClosingLive) {
            isClosingLive = true
            stopLive(true)
        }
        LiveHelper.setStreamingEventListener(EmptyStreamingListener())
        super.onDestroy()
    }
}
