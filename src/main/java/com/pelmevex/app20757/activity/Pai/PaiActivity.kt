/*
 * Hosts a PaiCustomFragment in its own activity, set up from the skin config module of type
 * "quanzi". setAppTheme calls initModuleConfig, which fills module, and init then reads module's
 * tab_name and hands module to the fragment. If init runs before setAppTheme, module is still
 * null, so the tab name falls back to "本地圈" and the fragment receives null. The activity also
 * listens on the app bus for NightModeEvent and unregisters in onDestroy.
 */
package com.pelmevex.app20757.activity.Pai

import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app20757.MyApplication
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.base.BaseHomeFragment
import com.pelmevex.app20757.fragment.PaiCustomFragment
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module
import common.app.core.event.NightModeEvent

class PaiActivity : BaseActivity() {
    private var module: Module? = null
    private fun initModuleConfig() {
        // Edits made below (left, right, back_color) apply to the object returned by clone(). The
        // default module is built only when no configured module exists.
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("quanzi").clone()
        }
        if (module == null) { // 设置默认值
            module = Module().also {
                it.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
                val center: Center = Center().setCenter_option(2).setTitle("本地圈").setTitle_color("#333333")
                it.center = center
                it.statusbar_icon_color = "black"
                it.info_list_type = 1
            }
        }
        // Left option 100 is always applied, whether the module came from config or from the
        // default.
        val left: Left = Left()
            .setLeft_option(100)
        module?.left = left
        module?.right = null // 不要右侧按钮
        module?.let {
            // Only the exact value "black" gives dark status-bar icons. Any other value, null
            // included, gives light icons and a white back-button color.
            if ("black" == it.statusbar_icon_color) { // 暗
                setStatusBarIconDark(true)
            } else {
                setStatusBarIconDark(false)
                it.left.back_color = "#ffffff"
            }
        }
    }

    /**
     * 所有功能执行方法写在此方法
     *
     * @param savedInstanceState
     */
    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        MyApplication.getBus().register(this)
        val bundle = Bundle()
        // The default name stays when module is null or its tab_name is null or empty.
        var tabName = "本地圈"
        module?.let {
            if (!TextUtils.isEmpty(it.tab_name)) {
                tabName = it.tab_name
            }
        }
        bundle.putString("top_tab_name", tabName)
        bundle.putBoolean("isInMaintab", false)
        val paiCustomFragment: BaseHomeFragment = PaiCustomFragment.newInstance(bundle)
        paiCustomFragment.setModule(module)
        loadRootFragment(R.id.fl_container, paiCustomFragment)
    }

    override fun onDestroy() {
        // Unregistering happens before super.onDestroy(), the reverse of the order in init.
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEvent(nightBus: NightModeEvent?) {
        setNightFrame()
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModuleConfig()
    }
}
