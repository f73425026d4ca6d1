/*
 * Supplies the start-live screen's view binding as a no-argument function, inflating
 * ActivityStartliveBinding and installing its root as the activity's content view.
 */
package com.pelmevex.app20757.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityStartliveBinding

class StartLiveBindingInitializer(private val baseActivity: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflater = baseActivity.layoutInflater
        // 通过反射调用绑定类的静态 inflate 方法
        val binding = ActivityStartliveBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as ActivityStartliveBinding

        // initExtraViews runs after inflation but before setContentView. The reflective inflate
        // call above passes a null receiver because inflate is a static method.
        baseActivity.initExtraViews()
        baseActivity.setContentView(binding.root)

        // 开启DataBinding需要设置LifecycleOwner
        if ((binding as Any) is ViewDataBinding) {
            (binding as Any as ViewDataBinding).lifecycleOwner = baseActivity
        }
        return binding
    }

}
