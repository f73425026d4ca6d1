/*
 * Shows a two-tab popularity ranking for the user id in the intent's "uid" extra, plus a bottom
 * bar describing one sender. Each of the two DatingGiftPopularityFragment pages gets a "type" of 0
 * or 1 and the id. Each page reports a UserSend through its listener into setCon, which fills the
 * bar's rank, avatar and username. Because both pages share setCon, the bar shows whichever page
 * reported last. The confirm button closes the screen for a logged-in user and otherwise opens
 * LoginActivity.
 */
package com.pelmevex.app20757.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app20757.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app20757.entity.UserSend
import com.pelmevex.app20757.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import lib.common.account.manager.UserManager
import lib.image.loader.ImageLoader
import lib.image.loader.ImageOptions
import java.util.ArrayList

class DatingGiftPopularityActivity : BaseActivity() {
    // Inflated through the binding's static inflate method and set as content view on first access
    private val binding: ActivityDatinggiftpopuBinding by lazy {
        val inflated = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    private var userId: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or extra yields "0" as the uid sent to both pages.
        userId = intent?.getStringExtra("uid") ?: "0"
        // This is the first access to binding: inflation, initExtraViews and setContentView all
        // happen here, before the tab styling below.
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        // Bold text and the 16 sizes are applied before setViewPager links the tabs to the pager.
        binding.tabLayout.setTextBold(Typeface.BOLD)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val title = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments: MutableList<Fragment> = java.util.ArrayList()
        val monthFragment: DatingGiftPopularityFragment
        val bundleMonth = Bundle()
        bundleMonth.putInt("type", 0)
        bundleMonth.putString("uid",userId)
        monthFragment = DatingGiftPopularityFragment()
        monthFragment.arguments = bundleMonth
        // The fragment's callback passes a possibly null UserSend straight to setCon.
        monthFragment.setOnUserSendListener {
            setCon(it)
        }
        fragments.add(monthFragment)
        val totalFragment: DatingGiftPopularityFragment
        val bundleYear = Bundle()
        bundleYear.putInt("type", 1)
        bundleYear.putString("uid", userId)
        totalFragment = DatingGiftPopularityFragment()
        totalFragment.arguments = bundleYear
        totalFragment.setOnUserSendListener {
            setCon(it)
        }
        fragments.add(totalFragment)
        val pageAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, title)
        binding.viewPager.adapter = pageAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.btnBack.setOnClickListener {
            this@DatingGiftPopularityActivity.finish()
        }
        // Only the login state decides the outcome. A logged-in user finishes the activity.
        // Otherwise LoginActivity is started on top and this activity stays in the back stack.
        binding.btnConfirm.setOnClickListener {
            if (UserManager.getInstance().isLogin()) {
                this@DatingGiftPopularityActivity.finish()
            }else{
                this@DatingGiftPopularityActivity.startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
    }

    override fun setAppTheme() {
    }

    /**
     * With a null user_send, the rank shows "0", the avatar call gets an empty string and the
     * username text is set to null. The default avatar mipmap serves as both the placeholder and
     * the error image.
     */
    fun setCon(user_send: UserSend?) {
        binding.tvRank.text = user_send?.rank ?: "0"
        ImageLoader.INSTANCE.display(
            binding.ivavatarBottomDatingpopu,
            user_send?.avatar ?: "",
            ImageOptions.newBuilder()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvUsername.text = user_send?.username
    }
}
