/*
 * Shows a completion screen after identification. The screen leaves on its own after a countdown,
 * or earlier when the user taps return or close. Each exit path sends message 1 to the handler.
 * The handler stops the timer, posts Identify_finish(0) on the application bus and finishes the
 * activity, so cancel, event and finish always happen together.
 */
package com.pelmevex.app20757.activity.My.identification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.MyApplication
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityIdentificationFinishBinding
import common.base.app.event.identify.Identify_finish
import modules.app.base.timer.BaseCountDownTimer

class IdentificationFinishActivity : BaseActivity() {
    private val binding by lazy {
        val inflated = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = inflated
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.returnButton.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        binding.closeButton.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        // show_time is read here, so changing it after init does not affect the running timer.
        myCountDownTimer =
            CountDownReturnTimer(show_time, 1000L)
        myCountDownTimer?.let {
            it.start()
        }
    }

    /**
     * Cancelling here keeps the timer from ticking or sending its finish message after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

    var myCountDownTimer: CountDownReturnTimer? = null
    inner class CountDownReturnTimer(millisInFuture: Long, countDownInterval: Long) :
        BaseCountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(time: Long) {
            try {
                // Integer division truncates, so 5400 ms left shows as "5s".
                val seconds = (time / 1000)
                binding.countDownText.text = "${seconds}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * With a 1000 ms interval, 6000 ms gives about six ticks before onFinish.
     */
    var show_time: Long = 6000
    var handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Any other message code is ignored.
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer?.cancel()
                    myCountDownTimer = null
                }
                MyApplication.getBus().post(Identify_finish(0))
                finish()
            }
        }
    }

}
