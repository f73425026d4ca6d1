/*
 * Lets the user edit a post summary and returns the result through a static DataCallback.
 * navToActivity stores the callback, the edit flag and the initial text in the companion before it
 * starts the screen, and initView then reads them. Confirm returns the trimmed text, clear returns
 * an empty string, and both hide the keyboard and finish. The callback is dropped when the
 * activity is destroyed because it is finishing.
 */
package com.pelmevex.app20757.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivitySummaryBinding
import lib.base.core.callback.data.DataCallback
import lib.base.util.StringUtil
import lib.ui.core.keyboard.ActivityUtil

class SummaryActivity : BaseActivity() {

    companion object Instance {
        /**
         * Companion fields outlive the activity, so each navToActivity call overwrites the values
         * of the previous one.
         */
        var callBack: DataCallback<String>? = null
        var isEdit: Boolean = false
        var summary: String = ""

        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, summary: String, callBack: DataCallback<String>?) {
            val intent = Intent(context, SummaryActivity::class.java)
            this.callBack = callBack
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }

    private val viewBinding: ActivitySummaryBinding by lazy {

        ActivitySummaryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
            val owner: Any = it
            if (owner is ViewDataBinding) {
                owner.lifecycleOwner = this
            }
        }
    }

    private fun initListeners() {
        viewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnConfirm.setOnClickListener {
            val s = viewBinding.etSummary.text.toString().trim()
            // Trimmed text of 1 to 15 characters is rejected: "abc" (3) shows the toast and keeps
            // the screen open. Empty text passes and returns "", as clear does, and 16 or more
            // characters pass.
            if (s.isNotEmpty() && s.length < 16) {
                val toast = Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListener
            }
            ActivityUtil.hideSoftInput(this)
            callBack?.getData(s)
            finish()
        }
        viewBinding.btnClear.setOnClickListener {
            ActivityUtil.hideSoftInput(this)
            callBack?.getData("")
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        if (isEdit) {
            viewBinding.etSummary.setText(summary)
        }
        // The clear button depends only on whether a summary was passed in, not on isEdit.
        if (StringUtil.isEmpty(summary)) {
            viewBinding.btnClear.visibility = View.GONE
        } else {
            viewBinding.btnClear.visibility = View.VISIBLE
        }
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real finish clears the callback, so a destroy caused by a configuration change
        // keeps it for the recreated instance.
        if (isFinishing) {
            callBack = null
        }
    }
}
