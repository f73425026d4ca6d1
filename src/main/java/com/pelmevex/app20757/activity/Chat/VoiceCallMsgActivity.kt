/*
 * Shows an incoming voice-call screen built from a JSON payload in the intent, loops a ringtone
 * while visible, and records how the call ended by rewriting the stored chat message. A repeating
 * timer sends one-second ticks through a main-thread handler, which counts elapsed time and closes
 * the screen with the cancelled text once it passes fifty seconds. Decline, accept, back and
 * timeout each end in saveMsg. The msgSaved flag stops back and destroy from overwriting an
 * outcome that was already written.
 */
package com.pelmevex.app20757.activity.Chat

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import base.util.timer.TimerCallback
import base.util.timer.TimerUtils
import com.alibaba.fastjson.JSON
import com.pelmevex.app20757.MyApplication
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityVoicecallBinding
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import lib.image.loader.ImageLoader
import dbhelper.conversation.ConversationHelper
import dbhelper.message.QfMessageManager
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.Timer

class VoiceCallMsgActivity : BaseActivity() {
    private var msgId = ""
    private var toEaseId = ""
    /**
     * Repeating timer from TimerUtils; it is cancelled on timeout and in onDestroy so ticks stop
     * with the screen.
     */
    private var tickTimer: Timer? = null// 50秒后销毁该页面

    /**
     * Milliseconds counted by the handler, with null read as zero. After 50 ticks it is 50000,
     * which is not above the limit, so the timeout fires on the 51st tick at 51000.
     */
    private var elapsedMillis: Long? = null
    /**
     * Set by the first saveMsg; onBackPressed and onDestroy check it so the cancelled text does
     * not replace a decline, accept or timeout result.
     */
    private var msgSaved: Boolean = false
    /**
     * Stops onTick from sending more messages once the timeout has been handled.
     */
    private var timedOut: Boolean = false
    /**
     * Created with the activity on the main thread, so the counting, saveMsg and finish run on the
     * UI thread whatever thread the timer ticks on.
     */
    private val timerHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {// 1秒执行一次
                elapsedMillis = (elapsedMillis ?: 0) + 1000// 更新累计时间
                if ((elapsedMillis ?: 0) > 50 * 1000) {
                    timedOut = true
                    tickTimer?.cancel()// 停止定时器
                    saveMsg(msgId, "对方已取消呼叫", toEaseId)
                    // 关闭当前界面
                    finish()
                }
            }
        }
    }

    // 通过反射创建视图绑定并设置为页面内容
    private val binding by lazy { ActivityVoicecallBinding.inflate(layoutInflater).apply { initExtraViews();setContentView(this.root); val inflated: Any = this; if (inflated is ViewDataBinding) inflated.lifecycleOwner = this@VoiceCallMsgActivity } }
    override fun init(savedInstanceState: Bundle?) {
        try {
            // The player loops; onResume starts it, onPause pauses it, and onDestroy stops and
            // releases it.
            ringPlayer = android.media.MediaPlayer.create(this, R.raw.outgoing)
            ringPlayer.isLooping = true
            msgId = intent.getStringExtra("msgId") ?: ""
            // Each second the callback forwards message 1 to timerHandler unless timedOut is set.
            tickTimer = TimerUtils.schedule(1000, object : TimerCallback {
                override fun onTick() {
                    if (!timedOut) {
                        timerHandler.sendEmptyMessage(1)
                    }
                }
            })

            // A missing data extra is parsed as an empty string; any failure here or below is
            // caught and printed, and the later setup lines do not run.
            val json = JSON.parseObject(intent.getStringExtra("data") ?: "")
            val showData = json.getJSONObject("showData")
            val url = json.getString("from_avatar")
            // The avatar is loaded twice: blurred with radius 8 as the page background, and
            // unblurred into the avatar view with a default placeholder.
            Glide.with(this).load(url ?: "").centerCrop().apply(RequestOptions.bitmapTransform(BlurTransformation(8))).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.voicecallBg.background = resource
                }
            })
            // First synchronous read of binding, which inflates the layout and sets it as the
            // content view.
            binding.tvTitle.text = showData.getString("title")
            ImageLoader.loadImage(binding.ivAvatar, url ?: "", R.mipmap.icon_default_avatar)
            binding.tvNickname.text = json.getString("from_nickname")
            toEaseId = intent.getStringExtra("toEaseId") ?: ""
            binding.tvDecline.setOnClickListener {
                // With a non-empty no_url, declining opens that page in a web view; otherwise it
                // opens ChatActivity with the caller's from_uid, nickname, avatar and chatType 1.
                if (!TextUtils.isEmpty(showData.getString("no_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("no_url"))
                } else {
                    val intent = Intent(mContext, ChatActivity::class.java)
                    intent.putExtra("uid", json.getString("from_uid"))
                    intent.putExtra("nickname", json.getString("from_nickname"))
                    intent.putExtra("headimagename", url)
                    intent.putExtra("chatType", 1)
                    this.startActivity(intent)
                }
                // After saving, finish leads to onDestroy, which skips saving because msgSaved is
                // now true.
                saveMsg(msgId, "已拒绝对方呼叫", toEaseId)
                finish()
            }
            binding.tvAccept.setOnClickListener {
                if (!TextUtils.isEmpty(showData.getString("yes_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("yes_url"))
                }
                saveMsg(msgId, "已接听对方呼叫", toEaseId)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Saves the cancelled text before super finishes the activity, so onDestroy finds msgSaved
     * set.
     */
    override fun onBackPressed() {
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toEaseId)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        tickTimer?.cancel()
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toEaseId)
        }
        ringPlayer.stop()
        ringPlayer.release()
        super.onDestroy()
    }

    private lateinit var ringPlayer: android.media.MediaPlayer
    override fun onPause() {
        super.onPause()
        // 停止铃声
        ringPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        ringPlayer.start()
    }

    /**
     * Loads the stored message by id, replaces its content with con, persists it, updates the
     * conversation from it, and posts a refresh event keyed by to_uid and msgId.
     */
    fun saveMsg(msgId: String, con: String, to_uid: String) {
        msgSaved = true
        val msg = QfMessageManager.getMessage(msgId)
        msg.content = con
        QfMessageManager.updateMessage(msg)
        ConversationHelper.updateConversation(msg)
        // 刷新聊天界面
        MyApplication.getBus().post(RefreshChatEvent(to_uid, msgId))
    }
}
