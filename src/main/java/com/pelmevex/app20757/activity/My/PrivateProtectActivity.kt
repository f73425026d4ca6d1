/*
 * Builds a privacy-settings screen with two persisted switches and a list of runtime permissions
 * showing whether each is granted. Each switch reads its starting state from the default MMKV
 * store and writes the new value back on every change. The permission list is a fixed set of five
 * entries drawn by PermissionAdapter, which checks grant status only when a row is bound. Tapping
 * a row opens the system settings page, and onResume rebinds all rows so a change made there shows
 * on return.
 */
package com.pelmevex.app20757.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app20757.R
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app20757.entity.my.PrivatePermissionEntity
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import common.utils.permission.PermissionSettingHelper

class PrivateProtectActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews, sets the content view and
     * attaches this activity as lifecycle owner. Later accesses reuse the same instance, so the
     * view is set up exactly once.
     */
    private val binding by lazy {
        val inflated = ActivityPrivateProtectBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = inflated
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    override fun onResume() {
        super.onResume()
        // Grant state is read only in onBindViewHolder, so without this rebind a permission
        // granted in system settings would still show as not enabled. The safe call skips this
        // when no adapter has been set yet.
        binding.permissionList.adapter?.notifyDataSetChanged()
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.backButton.setOnClickListener {
            finish()
        }
        //跳转到向导页

        setGuideClickListener()
        initToggles()
        initPermissionList()
    }

    private fun setGuideClickListener() {
        binding.personInfoGuideEntry.setOnClickListener {
            startActivity(Intent(this, PersonInfoGuideActivity::class.java))
        }
    }

    private fun initToggles() {
        val kv = MMKV.defaultMMKV()
        // With the default of false, a key never written shows the switch off, so history is
        // saved.
        val noSave = kv?.getBoolean("not_save_search_history", false)
        binding.searchHistoryToggle.run {
            setToggle(noSave!!)
            setOnToggleChanged {
                //如果是true,就是打开了此功能，不保存搜索历史
                //如果是false，就保存搜索历史
                saveSearchHistoryToggle(it)
            }
        }
        val noSaveRead = kv?.getBoolean("not_save_read_history", false)
        binding.readHistoryToggle.run {
            setToggle(noSaveRead!!)
            setOnToggleChanged {
                //如果是true,就是打开了此功能，不保存阅读历史
                //如果是false，就保存阅读历史
                saveReadHistoryToggle(it)
            }
        }
    }

    /**
     * 设置保存搜索记录的开关
     * */
    private fun saveSearchHistoryToggle(toggle: Boolean) {
        // Both branches store the switch value itself, so the stored flag always matches the
        // switch.
        if (toggle) {
            val kv = MMKV.defaultMMKV()
            kv?.putBoolean("not_save_search_history", true)
        } else {
            val kv = MMKV.defaultMMKV()
            kv?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * 设置保存阅读历史记录的开关
     * */
    private fun saveReadHistoryToggle(toggle: Boolean) {

        if (toggle) {
            val kv = MMKV.defaultMMKV()
            kv?.putBoolean("not_save_read_history", true)
        } else {
            val kv = MMKV.defaultMMKV()
            kv?.putBoolean("not_save_read_history", false)
        }
    }

    private fun initPermissionList() {
        // The label takes the app name from resources and wraps it in literal quotes.
        binding.allowAppText.text = "允许\"${resources.getString(R.string.app_name)}\""
        val list = mutableListOf<PrivatePermissionEntity>()
        list.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )
        list.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                Manifest.permission.READ_PHONE_STATE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        // Rows appear in insertion order: storage, camera, microphone, phone state, then fine
        // location.
        binding.permissionList.layoutManager = LinearLayoutManager(mContext)
        binding.permissionList.adapter = PermissionAdapter(this, list)
        binding.permissionList.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))

    }

    /**
     * The adapter holds the Activity both for permission checks and for opening settings. It only
     * reads the list and never changes it.
     */
    class PermissionAdapter(
        private val activity: Activity,
        private val permissions: List<PrivatePermissionEntity>
    ) : RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return permissions.size
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val permission = permissions[position]
            holder.setText(R.id.tv_name, permission.name)
            holder.setText(R.id.tv_des, permission.des)
            // A granted permission shows "已开启". A denied permission shows "去设置", which prompts the
            // user to open settings.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row opens the same app settings page, whichever permission it shows.
            holder.itemView.setOnClickListener {
                PermissionSettingHelper(activity).openSetting()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
            return BaseView(
                LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            )
        }

    }
}
