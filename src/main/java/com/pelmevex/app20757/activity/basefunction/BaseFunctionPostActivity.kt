/*
 * Shows a post's share poster in a WebView. onCreate sets a translucent, light status bar,
 * inflates the binding and wires the back button to finish. It then requests the post detail for
 * the "tid" intent extra. On success it loads the poster URL from the response params into the
 * WebView.
 */
package com.pelmevex.app20757.activity.basefunction

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.pelmevex.app20757.databinding.ActivityBaseFunctionPostBinding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.PostData
import lib.base.core.api.ForumApi
import shared.base.core.callback.RequestCallback
import com.ui.statusbar.StatusBarUtil
import lib.common.http.HttpClient
import retrofit2.Call

/**
 * @Description:基础模式帖子分享海报
 */
class BaseFunctionPostActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBaseFunctionPostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
        binding = ActivityBaseFunctionPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.back.setOnClickListener {
            onNavigateBackClick()
        }

        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // getStringExtra returns null when the launching intent has no "tid" extra.
        val tid = intent.getStringExtra("tid")
        val map = hashMapOf<String,String>()
        //获取分享海报
        HttpClient.getInstance().create(ForumApi::class.java).getPostDetail(map,tid,1,0,0,2,0,"0",0)
            .enqueue(object : RequestCallback<BaseEntity<PostData>>() {
                override fun onSuc(data: BaseEntity<PostData>?) {
                    // The wrapper and its payload are both checked so the !! below cannot throw.
                    // When either is null, nothing is loaded and the WebView stays empty.
                    if (data != null && data.data != null) {
                        val shareUrl = data.data!!.params.share_poster_url
                        binding.webView.loadUrl(shareUrl)
                    }
                }

                override fun onAfter() {
                }

                override fun onFail(baseEntity: Call<BaseEntity<PostData>>?, t: Throwable?, code: Int) {
                }

                override fun onOtherRet(ret: BaseEntity<PostData>?, code: Int) {

                }
            })
    }

    private fun onNavigateBackClick() {
        finish()
    }
}
