/*
 * Closes out a viewer's visit to a finished live stream: init copies the host's name, avatar, view
 * count, follow state and uid from the launching extras into fields and views, and the click
 * handler uses those fields to open the host's profile, follow the host, open the host's replay
 * list page or leave. ButterKnife routes the listed clicks to onClick, so the binding must be
 * inflated before ButterKnife.bind runs. Following needs a signed-in session; otherwise the login
 * screen opens instead.
 */
package com.pelmevex.app20757.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.LoginActivity
import com.pelmevex.app20757.activity.My.PersonHomeActivity
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app20757.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.entity.BaseEntity
import com.pelmevex.app20757.util.WebJumpUtil
import lib.core.base.api.FollowApi
import shared.base.core.callback.RequestCallback
import lib.image.loader.ImageLoader
import lib.core.base.util.LiveRouter
import lib.core.base.util.ScreenHelper
import lib.common.user.session.UserSession
import lib.common.http.HttpClient
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    /**
     * These fields are set once in init and read later by onClick and followUser.
     */
    private var userName: String? = null
    private var avatarUrl: String? = null
    private var lookNum: String? = null
    private var isFollow = 0
    private var userId: Int = 0

    private val binding: ActivityLivelookfinishBinding by lazy {
        ActivityLivelookfinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.layoutInflater)
            .let { it as ActivityLivelookfinishBinding }
            .also {
                initExtraViews()
                setContentView(it.root)
                (it as Any as? ViewDataBinding)?.lifecycleOwner = this
            }
    }

    /**
     *  描述：关注用户
     */
    private fun followUser() {
        // Only a logged-in user sends the follow request; anyone else is sent to LoginActivity and
        // nothing on this screen changes.
        if (UserSession.getInstance().isLoggedIn()) {
            val call = HttpClient.getInstance().create(FollowApi::class.java)
                .follow(userId.toString() + "", 1)
            call?.enqueue(object : RequestCallback<BaseEntity<String>>() {

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                // On success the follow button is hidden so the same host is not followed twice
                // from here, and LiveRouter is notified with 2.
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.setVisibility(View.GONE)
                    LiveRouter.notifyChanged(mContext, 2)
                }

                override fun onAfter() {
                }

                // Failures and other return codes are ignored, which leaves the follow button
                // visible for another try.
                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, wr: Int) {
                }

            })
        } else {
            // 去登录
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Touching binding first inflates and sets the content view, which ButterKnife.bind needs
        // in order to find the annotated ids.
        val topBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.getRoot())
        ButterKnife.bind(this)
        try {
            // 初始化下播界面
            val bundle = intent.extras
            userName = bundle?.getString("username")
            avatarUrl = bundle?.getString("avatar")
            lookNum = bundle?.getString("looknum")
            isFollow = bundle?.getInt("isfollow") ?: 0
            // Bundle.getInt gives 0 for a missing key, so the elvis defaults apply only when there
            // are no extras at all: uid then becomes -1 while isfollow stays 0.
            userId = bundle?.getInt("uid") ?: -1

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = ScreenHelper.getStatusBarHeight(this)
            topBinding.topSpace.layoutParams = layoutParams


            ImageLoader.loadImage(
                findViewById(R.id.iv_avatar_livelookfinish),
                Uri.parse(avatarUrl ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvNameLivelookfinish.text = userName ?: ""
            // A missing view count shows as 1, giving "1人看过".
            binding.tvLooknumLivelookfinish.text = (lookNum ?: "1") + "人看过"
            // Any nonzero isFollow counts as already followed and hides the button.
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.setVisibility(View.VISIBLE)
            } else {
                binding.btnFollowLivelookfinish.setVisibility(View.GONE)
            }
            // userName has no fallback here, so a missing name shows as "null的回放列表".
            binding.btnGoReservetlist.text = userName + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ButterKnife.bind in init connects these five ids to onClick; no listener is set by hand.
     */
    @OnClick(
        R.id.btn_back_livelookfinish,
        R.id.iv_back_livelookfinish,
        R.id.btn_follow_livelookfinish,
        R.id.btn_go_reservetlist,
        R.id.btn_user_livelookfinish
    )

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back_livelookfinish -> {
                // 返回
                finish()
            }
            R.id.btn_user_livelookfinish -> {
                // 主播
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The uid travels as a string extra, so 42 becomes "42".
                intent.putExtra("uid", "$userId")
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                // 关注
                followUser()
            }
            R.id.btn_go_reservetlist -> {
                // 去回放列表
                WebJumpUtil.openUrl(
                    mContext,
                    HttpClient.getBaseUrl() + "store-view/live/list?user_id=" + userId + "&userName=" + Uri.encode(userName ?: ""),
                    null
                )
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // 回到上一页或直播列表页面
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    WebJumpUtil.openUrl(mContext, HttpClient.getBaseUrl() + "store-view/live/list", null)
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

}
