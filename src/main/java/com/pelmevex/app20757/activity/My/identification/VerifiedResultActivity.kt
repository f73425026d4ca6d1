/*
 * Shows the result of the user's identity verification. init registers on the app bus, shows a
 * spinner dialog and asks FaceAuthService for the face-auth result; onSuc stores the status in
 * authStatus and sets the icon, title, text visibility and button label for that status. The
 * action button reads authStatus when tapped, so what it does depends on whether a response has
 * arrived. Any IdentificationRefreshEvent posted on the bus closes the page, and onDestroy undoes
 * the bus registration.
 */
package com.pelmevex.app20757.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.MyApplication
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityVerifiedResultBinding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import common.app.core.event.auth.IdentificationRefreshEvent
import common.base.core.api.FaceAuthService
import shared.base.core.callback.RequestCallback
import lib.base.common.widget.dialog.ProgressDialogFactory
import lib.common.http.HttpClient

/**
 * 实名认证结果页
 * 1 成功 2 失败 0 审核中
 */
class VerifiedResultActivity : BaseActivity() {
    var dialog: ProgressDialog? = null
    /**
     * Starts at 2 and is replaced only in onSuc. A null response, data or status also leaves it at
     * 2. Until then, a tap on the action button takes the re-verify path.
     */
    var authStatus = 2 // 认证状态
    override fun setAppTheme() {
    }

    /**
     * Built on first access, which comes from init or the response handler. That first access
     * inflates the layout, calls initExtraViews and sets it as the content view, so later accesses
     * reuse the same views.
     */
    private val binding: ActivityVerifiedResultBinding by lazy {
        val inflated = ActivityVerifiedResultBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        // The binding is widened to Any so the check can run. lifecycleOwner is set only when the
        // generated binding is a data-binding class.
        val owner: Any = inflated
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        // The dialog is created and shown before the request is enqueued, and onAfter dismisses
        // it.
        dialog = ProgressDialogFactory.create(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.show()
        HttpClient.getInstance().create(FaceAuthService::class.java).getFaceAuthResult(1).enqueue(object : RequestCallback<BaseEntity<FaceAuthResultEntity?>?>() {
            override fun onAfter() {
                dialog?.dismiss()
            }

            override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity?>?, ret: Int) {}
            override fun onSuc(response: BaseEntity<FaceAuthResultEntity?>?) {
                // When the response, its data or its status is missing, the status falls back to
                // 2, which gives the failure layout.
                authStatus = response?.data?.status ?: 2
                // Each branch sets the visibility of reasonLabel, tipsText and reasonText itself,
                // so no branch relies on the layout defaults for them.
                when (authStatus) {
                    0 -> {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_check)
                        binding.statusTitle.text = "实名认证审核中"
                        binding.reasonLabel.visibility = View.GONE
                        binding.tipsText.visibility = View.VISIBLE
                        binding.reasonText.visibility = View.GONE
                        val reason = response?.data?.reason
                        // A null or empty reason gives the fixed waiting message; otherwise the
                        // server text is shown in tipsText.
                        if (TextUtils.isEmpty(reason)) {
                            binding.tipsText.text = "您的身份信息已经上传，工作人员正在审核，请耐心等待结果~"
                        } else {
                            binding.tipsText.text = reason
                        }
                        binding.actionButton.text = "知道了"
                    }
                    1 -> {
                        binding.statusIcon.setImageResource(R.mipmap.icon_authed)
                        binding.statusTitle.text = "身份验证已通过"
                        binding.reasonLabel.visibility = View.GONE
                        binding.tipsText.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.actionButton.text = "知道了"
                    }
                    2 -> {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_fail)
                        binding.statusTitle.text = "抱歉，身份验证不通过"
                        binding.reasonLabel.visibility = View.VISIBLE
                        binding.tipsText.visibility = View.GONE
                        binding.reasonText.visibility = View.VISIBLE
                        binding.actionButton.text = "重新认证"
                        binding.reasonLabel.text = "理由："
                        val reason = response?.data?.reason
                        // Here a non-empty reason goes into reasonText. A null or empty one is
                        // replaced by a generic "resubmit" message.
                        if (!TextUtils.isEmpty(reason)) {
                            binding.reasonText.text = "$reason"
                        } else {
                            binding.reasonText.text = "提交的身份信息有误，请重新提交。"
                        }
                    }
                    4 -> {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_forbid)
                        binding.statusTitle.text = "很遗憾，已禁止认证"
                        binding.reasonLabel.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.tipsText.visibility = View.VISIBLE
                        val reason = response?.data?.reason
                        if (TextUtils.isEmpty(reason)) {
                            binding.tipsText.text = "您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。"
                        } else {
                            binding.tipsText.text = reason
                        }
                        binding.actionButton.text = "知道了"
                    }
                    else -> {
                        binding.statusTitle.text = "您尚未进行实名认证"
                        binding.actionButton.text = "立即认证"
                        binding.reasonLabel.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.tipsText.visibility = View.GONE
                    }
                }
            }

            override fun onFail(call: retrofit2.Call<BaseEntity<FaceAuthResultEntity?>?>?, throwable: Throwable?, code: Int) {
            }
        })
        binding.backButton.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener {
            // The button is disabled as soon as it is tapped. It is re-enabled only on the path
            // that keeps this page open, because the other path finishes the page.
            binding.actionButton.isEnabled = false
            // Status 2 and the not-yet-verified state open IdentificationInfoActivity and
            // re-enable the button; statuses 0, 1 and 4 close this page.
            if (authStatus != 0 && authStatus != 1 && authStatus != 4) {
                startActivity(Intent(mContext, IdentificationInfoActivity::class.java))
                binding.actionButton.isEnabled = true
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus registration is removed after super.onDestroy(), which pairs it with the
        // register call in init.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Called through the app bus while registered. Any IdentificationRefreshEvent closes this
     * page, whatever its content.
     */
    fun onEvent(refreshBus: IdentificationRefreshEvent?) {
        finish()
    }
}
