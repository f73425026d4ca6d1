/*
 * Lists the songs stored on the device and hands the one the user picks back through
 * ChooseMusicActivity's static callback, also saving it into the draft. If the forum publish
 * config is null the song is returned as it is. Otherwise the file is first uploaded through the
 * Qiniu UploadManager with a token requested for the companion's position, and fileUrl is built
 * from the config's qiniu_prefix plus the uploaded name. On success it closes ChooseMusicActivity
 * and then itself. Each resume asks the media scanner to rescan the external storage root.
 */
package com.pelmevex.app20757.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app20757.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app20757.newforum.utils.ForumPublishDataManager
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import lib.base.core.draft.DraftHelper
import shared.base.core.util.ErrorReporter
import lib.common.user.session.UserSession
import shared.common.utils.AccountUtils
import shared.common.utils.TaskRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {

    companion object Instance {

        /**
         * Shared by every instance, and read by uploadMusic when it requests the upload token, so
         * the last value passed to navToActivity decides the token's position.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            context.startActivity(Intent(context, LocalMusicsActivity::class.java))
            this.position = position
        }
    }

    /**
     * The first access inflates the layout, runs initExtraViews, sets it as the content view and
     * binds the lifecycle owner, so whichever method touches viewBinding first attaches the
     * screen.
     */
    private val viewBinding: ActivityLocalMusicsBinding by lazy {

        ActivityLocalMusicsBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
            val owner: Any = it
            if (owner is ViewDataBinding) {
                owner.lifecycleOwner = this
            }
        }
    }
    /**
     * Assigned in initView, so any use before init runs throws.
     */
    private lateinit var adapter: ChooseMusicAdapter

    private fun initListeners() {
        viewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.recyclerView.adapter = adapter
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // With no publish config there is no prefix to build a URL from, so the local song
                // is returned without fileUrl being set.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    ChooseMusicActivity.callBack?.getData(song)
                    DraftHelper.saveSelectedSong(song)
                    AccountUtils.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }

    override fun setAppTheme() {


    }

    /**
     * Shows a cancelable progress dialog, requests a token, uploads the file, and on success
     * returns the song with its remote URL. The dialog is dismissed on every result path,
     * including a token failure.
     */
    private fun uploadMusic(songEntity: SongEntity) {

        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()

        // Allows 30 seconds to connect and 120 seconds for the server response, using the upload
        // zone the token provider reports.
        val config = Configuration.Builder()

                .connectTimeout(30) // 链接超时
                .responseTimeout(120) // 服务器响应超时
                .zone(QiNiuTokenProvider.uploadZone())
                .useHttps(false)
                .build()
        val uploadManager = UploadManager(config)

        QiNiuTokenProvider.requestToken(
            SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG),
            {
                val token = "" + it.token
                val date = SimpleDateFormat("yyyyMMdd").format(Date())
                File(songEntity.filePath)
                // The key takes the form yyyyMMdd_<userId>_<currentMillis>.mp3, so two uploads by
                // the same user differ by their millisecond stamp.
                val key = date + "_" + UserSession.getInstance()
                    .getUserId() + "_" + System.currentTimeMillis() + "" + ".mp3"
                uploadManager.put(songEntity.filePath, key, token, { key, info, response ->
                    TaskRunner.getInstance().post({
                        progressDialog.dismiss()
                        if (info.isOK) { //成功
                            try {
                                // Any exception here, such as a missing name in the response, is
                                // only printed, so the screen stays open and no song is returned.
                                songEntity.fileUrl = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response.get("name")
                                ChooseMusicActivity.callBack?.getData(songEntity)
                                DraftHelper.saveSelectedSong(songEntity)
                                AccountUtils.finishActivity(ChooseMusicActivity::class.java)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else { //失败
                            // On failure the user sees a toast and the response info is reported,
                            // but the screen stays open for another try.
                            showToast("文件上传失败")
                            ErrorReporter.getInstance().report(info)
                        }
                    })
                }, null)
            }, {
                // A token failure only closes the dialog and shows no message.
                progressDialog.dismiss()
            }
        )
    }

    override fun onResume() {
        // Requests a scan of the external storage root on each resume, before the base class runs
        // its own resume.
        MediaScannerConnection.scanFile(mContext, arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null)
        super.onResume()
    }

}
