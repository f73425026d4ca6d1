/*
 * Switches the app between base-function mode and normal mode. onCreate reads
 * MyApplication.isBaseFunctionMode as both the starting and the current value. It uses the
 * starting value to set the toggle and to choose which tip is shown. Each flip of the toggle is
 * stored in MMKV at once, but the in-memory application flag changes only in finish. finish
 * compares the starting and final values and, if they differ, launches another activity with
 * CLEAR_TOP.
 */
package com.pelmevex.app20757.activity.basefunction

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelmevex.app20757.MyApplication
import com.pelmevex.app20757.activity.AboutUsActivity
import com.pelmevex.app20757.activity.StartActivity
import com.pelmevex.app20757.databinding.ActivityBaseFunctionSettingBinding
import com.tencent.mmkv.MMKV
import com.ui.statusbar.StatusBarUtil

/**
 * @Description:基础模式切换设置页
 */
class BaseFunctionSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBaseFunctionSettingBinding

    /**
     * 是否一开始为基础模式
     */
    private var mRawBaseFunctionMode: Boolean = false
    /**
     * The current choice, changed by the toggle and compared with mRawBaseFunctionMode in finish.
     */
    private var mBaseFunctionMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRawBaseFunctionMode = MyApplication.isBaseFunctionMode
        mBaseFunctionMode=mRawBaseFunctionMode

        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)

        binding = ActivityBaseFunctionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toggleBaseFunction.setToggle(mRawBaseFunctionMode)

        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.back.setOnClickListener {
            onBackClick()
        }

        binding.toggleBaseFunction.setOnToggleChanged {
            onModeToggled(it)
        }
        // The tips show the mode on entry. They are not updated when the toggle is flipped.
        if (mRawBaseFunctionMode){
            binding.normalModeTip.visibility=View.GONE
            binding.baseModeTip.visibility=View.VISIBLE
        }else{
            binding.normalModeTip.visibility=View.VISIBLE
            binding.baseModeTip.visibility=View.GONE
        }

        binding.about.setOnClickListener {
            onAboutClick()
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onModeToggled(isOn: Boolean) {
        mBaseFunctionMode = isOn
        // Written under "useBaseFunctionMode" on every flip, so the stored value always matches
        // the toggle.
        MMKV.defaultMMKV().encode("useBaseFunctionMode", mBaseFunctionMode)
    }

    private fun onAboutClick() {
        val intent = Intent(this, AboutUsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The mode switch is applied here, so any path that calls finish applies it, the back button
     * included. Entering in normal mode (raw false) and leaving with the toggle on starts
     * StartActivity. The reverse starts BaseFunctionActivity with restart_app set to true.
     * Flipping on and then off again ends equal to raw, so no activity is started.
     */
    override fun finish() {
        super.finish()

        MyApplication.isBaseFunctionMode = mBaseFunctionMode
        if (!mRawBaseFunctionMode && mBaseFunctionMode) {
            val intent = Intent(this, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }else if(mRawBaseFunctionMode && !mBaseFunctionMode){
            val intent = Intent(this, BaseFunctionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("restart_app",true)
            startActivity(intent)
        }
    }
}
