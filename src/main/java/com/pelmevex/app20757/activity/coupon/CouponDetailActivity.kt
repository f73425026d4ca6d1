/*
 * Shows the details of one coupon. init reads coupon_id from the intent, shows the loading view
 * and calls getData. getData fetches the coupon through CouponService and fills the header, store,
 * QR code, expiry and description views. The header has two layouts, and the icon decides which
 * one is visible, but both get the same store icon and name. The fetched user_get_status is stored
 * in userGetStatus, and showCon then overlays a used, deleted or expired mark. Request failures go
 * to showFail, whose retry handler calls getData again.
 */
package com.pelmevex.app20757.activity.coupon

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import api.CouponService
import shared.base.core.callback.RequestCallback as BaseCallback
import com.pelmevex.app20757.R
import com.pelmevex.app20757.databinding.ActivityCouponDetailBinding
import com.pelmevex.app20757.util.DirectUtil
import com.pelmevex.app20757.util.QrCodeUtil
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.BackgroundUtil
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import lib.base.core.util.DateUtils
import lib.common.http.HttpClient as ApiClient
import lib.image.loader.ImageLoader
import lib.image.loader.ImageOptions
import retrofit2.Call

class CouponDetailActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews and only then sets the content
     * view. The first binding use in init is therefore what attaches the layout to the activity.
     */
    private val binding by lazy {
        val view = ActivityCouponDetailBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(view.root)
        view
    }
    private var couponId: Int = 0 //优惠券id
    private var userGetStatus: Int = 0 // 用户获取情况状态 2使用码已使用、3 已删除、4 已过期

    override fun init(savedInstanceState: Bundle?) {
        // If the intent has no coupon_id extra, couponId stays 0 and the detail request is still
        // sent with 0.
        intent?.let {
            couponId = it.getIntExtra("coupon_id", 0)
        }
        binding.backCouponDetail.setOnClickListener {
            finish()
        }
        mLoadingView.showLoading(true)
        getData()
    }

    override fun setAppTheme() {
    }

    fun getData() {
        // The request is asynchronous. onSuc fills the views, onFail reports the HTTP code and
        // onOtherRet reports the server's ret code. Both failure paths go through showFail, and
        // onAfter does nothing.
        ApiClient.getInstance().create(CouponService::class.java).getCouponDetail(couponId, 0).enqueue(object : BaseCallback<BaseEntity<CouponBean>>() {
            override fun onSuc(response: BaseEntity<CouponBean>?) {
                mLoadingView?.dismissLoadingView()
                // A null response, data or icon collapses to an empty string, which selects the
                // no-image layout.
                val icon = response?.data?.icon ?: ""
                if (!TextUtils.isEmpty(icon)) {
                    binding.llStoreNoimgCouponDetail.visibility = View.GONE
                    binding.rlTopCouponDetail.visibility = View.VISIBLE
                    binding.tvNameNoimgCouponDetail.visibility = View.GONE
                    binding.tvRemarkNoimgCouponDetail.visibility = View.GONE
                    ImageLoader.INSTANCE.loadImage(binding.ivCouponDetail, icon)
                } else {
                    binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                    binding.rlTopCouponDetail.visibility = View.GONE
                    binding.tvNameNoimgCouponDetail.visibility = View.VISIBLE
                    binding.tvRemarkNoimgCouponDetail.visibility = View.VISIBLE
                }
                // 10dp is converted to pixels, so a density of 3 gives a radius of 30f. Both
                // header layouts get the radius in the first four entries and the body gets it in
                // the last four, so the header and body are rounded on opposite halves.
                val radius = DensityUtil.dp2px(mContext, 10f).toFloat()
                val array = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                BackgroundUtil.setRoundBackground(binding.llStoreNoimgCouponDetail, -1, array)
                BackgroundUtil.setRoundBackground(binding.rlTopCouponDetail, -1, array)
                val arrayOf = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                BackgroundUtil.setRoundBackground(binding.llBodyCouponDetail, -1, arrayOf)

                val data = response?.data
                ImageLoader.INSTANCE.display(binding.iconNoimgCouponDetail, data?.store_icon ?: "", ImageOptions.newBuilder().build())
                ImageLoader.INSTANCE.display(binding.iconCouponDetail, data?.store_icon ?: "", ImageOptions.newBuilder().build())
                binding.tvStoreNameNoimgCouponDetail.text = data?.store_name
                binding.tvStoreNameCouponDetail.text = data?.store_name
                binding.tvNameCouponDetail.text = data?.name
                binding.tvRemarkCouponDetail.text = data?.remark
                binding.tvNameNoimgCouponDetail.text = data?.name
                binding.tvRemarkNoimgCouponDetail.text = data?.remark
                // Both store areas open the same store_direct target. isFastClick drops taps that
                // come too quickly after a previous one.
                binding.llStoreNoimgCouponDetail.setOnClickListener {
                    if (ClickUtil.isFastClick()) {
                        return@setOnClickListener
                    }
                    DirectUtil.openDirect(mContext, data?.store_direct ?: "", false)
                }
                binding.storeEntryCouponDetail.setOnClickListener {
                    if (ClickUtil.isFastClick()) {
                        return@setOnClickListener
                    }
                    DirectUtil.openDirect(mContext, data?.store_direct ?: "", false)
                }
                var qrContent = "coupon://" + data?.qr_key
                // The expiry text is set inside the QR try block. If createQrCode throws, the
                // expiry line is never written.
                try {
                    val qrCodeBitmap = QrCodeUtil.createQrCode(qrContent, DensityUtil.dp2px(mContext, 150f), DensityUtil.dp2px(mContext, 150f))
                    binding.ivQrCodeCouponDetail.setImageBitmap(qrCodeBitmap)
                    try {
                        // expire_at is taken as seconds and multiplied by 1000 for millisecond
                        // formatting, so 60 becomes 60000. The word 过期 is appended after the
                        // formatted time.
                        binding.tvExpireCouponDetail.text = DateUtils.formatTime(data?.expire_at?.let { it.toLong() * 1000 }, "yyyy-MM-dd HH:mm:ss") + "过期"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A null or empty store_desc hides the whole store description section. Otherwise
                // the section is shown with the text.
                if (TextUtils.isEmpty(data?.store_desc)) {
                    binding.storeDescLayoutCouponDetail.visibility = View.GONE
                } else {
                    binding.storeDescLayoutCouponDetail.visibility = View.VISIBLE
                    binding.tvStoreDescCouponDetail.text = data?.store_desc
                }
                if (TextUtils.isEmpty(data?.desc)) {
                    binding.descLayoutCouponDetail.visibility = View.GONE
                } else {
                    binding.descLayoutCouponDetail.visibility = View.VISIBLE
                    binding.tvDescCouponDetail.text = data?.desc
                }

                // A missing status becomes 0, which showCon treats like 1 and 5, so no mark is
                // shown.
                userGetStatus = data?.user_get_status ?: 0
                showCon()
            }

            override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                showFail(ret)
            }

            override fun onAfter() {
            }
        })
    }

    /**
     * Codes 0, 1 and 5 hide the mask and status icon and show the expiry line. Codes 2, 3 and 4
     * show the mask with the used, deleted or expired image and hide the expiry line. Any other
     * value leaves every visibility as it was.
     */
    fun showCon() {
        when (userGetStatus) {// 用户获取情况状态 2使用码已使用、3 已删除、4 已过期
            0, 1, 5 -> {
                binding.statusMaskCouponDetail.visibility = View.GONE
                binding.ivStatusCouponDetail.visibility = View.GONE
                binding.tvExpireCouponDetail.visibility = View.VISIBLE
            }
            2 -> {
                binding.statusMaskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_used)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            3 -> {
                binding.statusMaskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_deleted)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            4 -> {
                binding.statusMaskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_expired)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
        }
    }

    /**
     * The failed view shows the code it receives. Tapping it calls getData again, and a later
     * onSuc dismisses the loading view.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }
}
