/*
 * Shows the streamer a summary after their own live session ends: duration, heat, viewer and gift
 * values arrive as string extras and go straight into text views, and the session count is shown
 * in red inside a sentence. The lazy binding inflates the layout and sets the content view on
 * first access, so init must touch it before any view work. Both back controls close the screen.
 */
package com.pelmevex.app20757.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityLivefinishBinding
import com.pelmevex.app20757.databinding.LayoutTopsapceStartliveProcessingBinding
import lib.image.loader.ImageLoader
import lib.core.base.util.ScreenHelper

class LiveFinishActivity: BaseActivity(), View.OnClickListener {
    /**
     * Inflation calls the generated static inflate method by reflection; the also block runs once,
     * adding extra views before the root becomes the content view.
     */
    private val binding: ActivityLivefinishBinding by lazy {
        ActivityLivefinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater)
            .let { it as ActivityLivefinishBinding }
            .also {
                initExtraViews()
                setContentView(it.root)
                (it as Any as? ViewDataBinding)?.lifecycleOwner = this
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Reading binding here triggers the lazy inflation, so the root already holds the top
        // space layout when it is bound.
        val topBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.getRoot())
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The spacer takes exactly the status bar height, pushing the content below it.
        layoutParams.height = ScreenHelper.getStatusBarHeight(this)
        topBinding.topSpace.layoutParams = layoutParams
        try {
            val bundle = intent.extras
            val avatarUrl = bundle?.getString("avatar")

            binding.ivAvatarLivefinish.apply {
                ImageLoader.loadImage(this, Uri.parse(avatarUrl ?: ""), R.mipmap.icon_default_avatar_female)
            }

            binding.tvDurationLivefinish.text = bundle?.getString("duration")
            binding.tvHotLivefinish.text = bundle?.getString("hot")
            binding.tvLookLivefinish.text = bundle?.getString("look")
            binding.tvGiftLivefinish.text = bundle?.getString("gift")

            // num is not checked, so a missing value turns into the text "null" through toString.
            val num = bundle?.getString("num")

            // 初始化第n次直播
            val formatId = "这是您的第" + num.toString() + "次直播"
            val numSpan = SpannableStringBuilder(formatId)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#F93952"))
            // The span skips the 5-character prefix and the 3-character suffix so only num is
            // colored; for num "12" the text has 10 characters and the span covers 5 to 7.
            numSpan.setSpan(colorSpan, 5, formatId.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvCountLivefinish.text = numSpan

            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
            // An exception skips every remaining step, including the listener registration for the
            // back controls.
            e.printStackTrace()
        }
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back_livefinish,R.id.btn_back_livefinish -> {
                // 返回
                finish()
            }
            else -> {}
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
