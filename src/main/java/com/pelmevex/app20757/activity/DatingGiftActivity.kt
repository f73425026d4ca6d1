/*
 * Shows two DatingGiftFragment pages under tabs labelled by the me_receive and me_send strings,
 * wired the same way as the charm ranking screen but with no uid argument. Each fragment gets only
 * a "type" argument of 0 or 1. Both fragments go into a DatingCharmPagerAdapter, and the tab
 * layout then follows that pager.
 */
package com.pelmevex.app20757.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app20757.databinding.ActivityDatinggiftBinding
import com.pelmevex.app20757.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity
import java.util.ArrayList

class DatingGiftActivity : BaseActivity() {
    // Inflated through the binding's static inflate method and set as content view on first access
    private val binding: ActivityDatinggiftBinding by lazy {
        val inflated = ActivityDatinggiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val title = arrayOf(
            resources.getString(R.string.me_receive),
            resources.getString(R.string.me_send)
        )
        // The order of adds must match the title array: the first page (type 0) takes me_receive
        // and the second page (type 1) takes me_send.
        val fragments: MutableList<Fragment> = ArrayList()
        val monthFragment: Fragment
        val bundleMonth = Bundle()
        bundleMonth.putInt("type", 0)
        monthFragment = DatingGiftFragment()
        monthFragment.arguments = bundleMonth
        fragments.add(monthFragment)

        val totalFragment: Fragment
        val bundleYear = Bundle()
        bundleYear.putInt("type", 1)
        totalFragment = DatingGiftFragment()
        totalFragment.arguments = bundleYear
        fragments.add(totalFragment)

        val pageAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, title)
        // This is the first access to binding, so the layout is inflated and set as the content
        // view at this point. The tab layout is wired only after the pager has its adapter.
        binding.viewPager.adapter = pageAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener {
            this@DatingGiftActivity.finish()
        }

    }

    override fun setAppTheme() {
    }
}
