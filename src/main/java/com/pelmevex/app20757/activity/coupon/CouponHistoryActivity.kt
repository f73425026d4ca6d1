/*
 * Hosts a tabbed pager of coupon history. init builds three tab titles and three
 * CouponHistoryFragment pages in matching order and hands both lists to CouponPagerAdapter. It
 * then binds the tab layout to the pager.
 */
package com.pelmevex.app20757.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.adapter.CouponPagerAdapter
import com.pelmevex.app20757.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app20757.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    private val binding by lazy {
        val view = ActivityCouponHistoryBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(view.root)
        view
    }

    override fun init(savedInstanceState: Bundle?) {
        val list = mutableListOf<String>()
        list.add(resources.getString(R.string.already_used))
        list.add(resources.getString(R.string.already_expired))
        list.add(resources.getString(R.string.already_deleted))
        val mList = mutableListOf<Fragment>()
        // The page order is used, expired, deleted, with status codes 2, 4 and 3. These are the
        // codes showCon maps to the used, expired and deleted marks, and the titles list above
        // must keep the same order.
        mList.add(CouponHistoryFragment(2))
        mList.add(CouponHistoryFragment(4))
        mList.add(CouponHistoryFragment(3))
        val adapter = CouponPagerAdapter(supportFragmentManager, mList, list)
        binding.viewPagerCouponHistory.adapter = adapter
        binding.tabLayoutCouponHistory.setViewPager(binding.viewPagerCouponHistory)
        binding.backCouponHistory.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
