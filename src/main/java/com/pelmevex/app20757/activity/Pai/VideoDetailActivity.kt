/*
 * Shows a NewDetailVideoFragment full screen, covered by the loading view until the fragment
 * reports that loading has finished. init works out goToMain and scenario. For an ACTION_VIEW link
 * these come from the task position and the URI; otherwise they come from the extras, along with
 * mode, target and cursor. jumpFragment then either restores the fragment that onSaveInstanceState
 * stored under "video_detail" or builds a new one, and puts it in fl_content. Back presses and the
 * slide-back gesture go through onBackPressed, which either finishes or calls finishAndGoToMain
 * depending on goToMain.
 */
package com.pelmevex.app20757.activity.Pai

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.fragment.pai.NewDetailVideoFragment
import com.qianfanyun.base.BaseFragment
import lib.base.util.LogUtil
import common.ui.window.WindowUtil

class VideoDetailActivity : BaseActivity() {
    private var fragment: BaseFragment? = null
    private var mode = 2
    private var firstTargetType = 1
    private var firstTargetId = "0"
    private var firstRelateId = 0
    private var cursor = "0"
    private var fragmentTag = ""
    private var goToMain: Boolean = false

    private var scenario: String? = null

    /**
     * 所有功能执行方法写在此方法
     *
     * @param savedInstanceState
     */
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        // The slide gesture closes the slider and then goes through onBackPressed, so the goToMain
        // choice applies to swipes as well.
        setSlideBack { slidr, strings ->
            slidr.close(true)
            onBackPressed()
        }
        val action = getIntent().action
        // Any exception while reading the link or the extras is only printed. The extras parsing
        // and fragment setup below still run.
        try {
            if (Intent.ACTION_VIEW == action) {
                val uri = getIntent().data
                if (uri != null) {
                    // When the link opened this activity as the root of its task, going back leads
                    // to the main screen instead of just finishing.
                    goToMain = isTaskRoot()
                    scenario = uri.getQueryParameter("scenario")
                }
            } else {
                val bundle = intent.extras
                goToMain = bundle?.getBoolean("isGoToMain", false) ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLoadingView.showLoading()
        mLoadingView.getLoadingRootView().setFitsSystemWindows(false)
        if (intent != null) {
            // The field defaults (mode 2, firstTargetType 1) are kept only if intent is null.
            // Otherwise a missing extra gives mode 3, firstTargetType 0, firstRelateId 0 and "0"
            // for the id and cursor.
            mode = intent.getIntExtra("mode", 3)
            firstTargetType = intent.getIntExtra("first_target_type", 0)
            firstTargetId = intent.getStringExtra("first_target_id") ?: "0"
            firstRelateId = intent.getIntExtra("first_relate_id", 0)
            cursor = intent.getStringExtra("mCursor") ?: "0"
            // A "SCENARIO" extra overrides the value taken from the URI. If the extra is absent,
            // the URI value stays, or null when there was no link.
            scenario = intent.getStringExtra("SCENARIO") ?: scenario
        }
        jumpFragment(savedInstanceState)
    }

    /**
     * 判断是Fragment是否重新实例化,如果有重新加载最后点击的Fragment
     *
     * @param savedInstanceState
     */
    fun jumpFragment(savedInstanceState: Bundle?) {
        fragmentTag = "video_detail"
        WindowUtil.prepare(this)
        if (savedInstanceState != null) {
            // On re-creation, the fragment is looked up under the tag that onSaveInstanceState
            // used, instead of building a new one.
            fragment =
                supportFragmentManager.getFragment(savedInstanceState, fragmentTag) as NewDetailVideoFragment?
        } else {
            // Each coordinate and size of the target rectangle defaults to 0 when its extra is
            // missing. All four are passed to the fragment together with the scenario.
            val x = intent.getIntExtra("target_x", 0)
            val y = intent.getIntExtra("target_y", 0)
            val w = intent.getIntExtra("target_width", 0)
            val h = intent.getIntExtra("target_height", 0)
            fragment = NewDetailVideoFragment.newInstance(
                mode,
                firstTargetType,
                firstTargetId,
                firstRelateId,
                cursor,
                0,
                false,
                false,
                null,
                x,
                y,
                w,
                h,
                scenario
            )
        }
        // On re-creation the loading view is dismissed right away instead of waiting for the
        // fragment's load listener.
        savedInstanceState?.let {
            mLoadingView?.dismissLoadingView()
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, it)
                .commit()
            // commit() only schedules the replace, so this listener is attached before the
            // transaction runs.
            it.setOnLoadFinishListener {
                LogUtil.d("Fragment加载结束")
                mLoadingView?.dismissLoadingView()
            }
        }
    }

    override fun onBackPressed() {
        if (goToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        fragment?.let {
            // putFragment accepts only a fragment that is currently in the manager, so a fragment
            // that is not added is skipped. In that case nothing is stored under the tag.
            if (it.isAdded) {
                supportFragmentManager.putFragment(outState, fragmentTag, it)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun setAppTheme() {}
}
