/*
 * Shows the person-info guide layout and closes the screen when its back button is tapped, with no
 * other state.
 */
package com.pelmevex.app20757.activity.My

import android.view.LayoutInflater
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityPersonInfoGuideBinding

/**
 * The close view btnBack is the only action.
 */
class PersonInfoGuideActivity : BaseActivity() {
    // 创建视图绑定并设置为页面内容
    private val binding by lazy { ActivityPersonInfoGuideBinding.inflate(layoutInflater).apply { initExtraViews();setContentView(this.root); val inflated: Any = this; if (inflated is ViewDataBinding) inflated.lifecycleOwner = this@PersonInfoGuideActivity } }
    /**
     * Reading binding here triggers the lazy inflation, which also sets the content view.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Left empty, so this screen sets no status-bar style of its own.
     */
    override fun setAppTheme() {

    }
}
