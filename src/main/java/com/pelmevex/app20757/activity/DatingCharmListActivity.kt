/*
 * Shows two ranking pages of DatingCharmFragment in a tabbed pager for the user id taken from the
 * intent's "uid" extra. init builds both fragments with a "type" argument of 0 or 1 plus that id,
 * hands them with their titles to DatingCharmPagerAdapter, and links the tab layout to the pager.
 * The layout becomes the content view only when init first reads binding.
 */
package com.pelmevex.app20757.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app20757.databinding.ActivityDatingcharmBinding
import com.pelmevex.app20757.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity
import java.util.ArrayList

class DatingCharmListActivity : BaseActivity() {
    // Inflated through the binding's static inflate method and set as content view on first access
    private val binding: ActivityDatingcharmBinding by lazy {
        val inflated = ActivityDatingcharmBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private var userId: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        // Falls back to "0" when there is no intent or the extra is missing, so both fragments
        // always receive a non-null uid.
        userId = intent?.getStringExtra("uid") ?: "0"
        val title =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments: MutableList<Fragment> = ArrayList()
        val monthFragment: Fragment
        val bundleMonth = Bundle()
        bundleMonth.putInt("type", 0)
        bundleMonth.putString("uid", userId)
        monthFragment = DatingCharmFragment()
        monthFragment.arguments = bundleMonth
        fragments.add(monthFragment)
        val totalFragment: Fragment
        val bundleYear = Bundle()
        bundleYear.putInt("type", 1)
        bundleYear.putString("uid", userId)
        totalFragment = DatingCharmFragment()
        totalFragment.arguments = bundleYear
        fragments.add(totalFragment)
        val pageAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, title)
        // This is the first read of binding, so inflation, initExtraViews and setContentView all
        // run here, before the adapter is attached.
        binding.viewPager.adapter = pageAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.btnBack.setOnClickListener {
            this@DatingCharmListActivity.finish()
        }
    }

    override fun setAppTheme() {}
}
