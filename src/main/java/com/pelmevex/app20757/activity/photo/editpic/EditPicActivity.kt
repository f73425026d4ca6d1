/*
 * Screen for editing a picture whose file path arrives in the intent. It decodes a downsampled
 * bitmap into an editing view and lets the user switch between doodle, clip and mosaic modes,
 * undo, rotate and pick pen colours. On finish it compresses the edited bitmap to a new JPEG file
 * and hands the saved path to the callback kept in CallbackHolder, which onDestroy clears. Mode
 * changes go through onModeClick, which sets the view's mode and then rebuilds the toolbar in
 * updateModeViews.
 */
package com.pelmevex.app20757.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.pelmevex.app20757.R
import com.pelmevex.app20757.activity.photo.editpic.core.IMGMode
import com.pelmevex.app20757.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app20757.base.BaseActivity
import com.pelmevex.app20757.databinding.ActivityEditPicBinding
import lib.app.core.activity.photo.editpic.view.listener.DoodleMaskListener
import lib.app.core.util.image.BitmapUtils
import lib.base.common.AppConstants
import lib.base.common.photo.select.holder.CallbackHolder
import lib.base.common.util.ImageSaveHelper
import lib.base.util.LogUtil
import lib.tool.common.image.ImageProcessor
import java.io.File

/**
 * 编辑图片页面
 */
class EditPicActivity : BaseActivity(), View.OnClickListener {

    companion object {
        // 加载图片的最大尺寸
        private const val MAX_WIDTH = 1024
        /**
         * Passed with MAX_WIDTH to BitmapUtils.decodeSampled as the bounds for the loaded picture.
         */
        private const val MAX_HEIGHT = 1024
    }

    /**
     * Inflated lazily on first access, which also calls initExtraViews and sets the content view.
     * The first read of binding, in init, is therefore what puts the layout on screen.
     */
    private val binding: ActivityEditPicBinding by lazy {
        val inflater = layoutInflater
        // 通过反射调用绑定类的静态 inflate 方法
        val viewBinding = ActivityEditPicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(viewBinding.root)
        if ((viewBinding as Any) is ViewDataBinding) {
            (viewBinding as Any as ViewDataBinding).lifecycleOwner = this
        }
        viewBinding
    }

    /**
     * Taken from the intent's "path" extra, so it is null when that extra is missing.
     */
    var originPath: String? = null

    /**
     * override methods
     */
    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")

        binding.doodleButton.setOnClickListener(this)
        binding.clipButton.setOnClickListener(this)
        binding.mosaicButton.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)
        binding.mskStyleOne.isSelected = true

        // Swaps the mosaic-back and undo icons between the plain and enabled images whenever the
        // view reports that the matching action has become available or unavailable.
        binding.imgView.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onBackEnabledChanged(enabled: Boolean) {
                if (!enabled) {
                    binding.mskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.mskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelEnabledChanged(enabled: Boolean) {
                if (!enabled) {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })

        val bitmap = BitmapUtils.decodeSampled(originPath, MAX_WIDTH, MAX_HEIGHT)
        // 加载图片
        binding.imgView.setImageBitmap(bitmap)
        binding.imgView.setPenColor(Color.WHITE)

        binding.colorGroup.setOnCheckedChangeListener { group, i -> onColorChecked(group, i) }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallbackHolder.set(null)
    }

    /**
     * Ignores both arguments and reads the pen colour from the group's checkColor.
     */
    private fun onColorChecked(group: RadioGroup, checkedId: Int) {
        binding.imgView.setPenColor(binding.colorGroup.checkColor)
        LogUtil.d(binding.colorGroup.checkColor.toString() + "颜色")
    }

    /**
     * Clears both mode buttons and both tool panels, then re-selects only the pair matching the
     * view's current mode. CLIP and NONE leave everything deselected and hidden.
     */
    private fun updateModeViews() {
        binding.mosaicButton.isSelected = false
        binding.doodleButton.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE
        val mode = binding.imgView.mode

        when (mode) {
            IMGMode.MOSAIC -> {
                binding.mosaicButton.isSelected = true
                binding.mosaicLayout.visibility = View.VISIBLE
            }
            IMGMode.DOODLE -> {
                binding.doodleButton.isSelected = true
                binding.doodleLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    // 模式
    fun onModeClick(newMode: IMGMode) {
        // Choosing the mode that is already active toggles it off: with DOODLE active, a doodle
        // click sets NONE, and updateModeViews hides both panels.
        var mode = newMode
        if (binding.imgView.mode == mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.mode = mode
        updateModeViews()
        // Clip mode replaces the main menu with the clip panel; the clip cancel and finish
        // branches in onClick swap them back.
        if (mode == IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.menuLayout.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // Each id is tested with its own if rather than else-if, so a single click runs every
        // branch whose id matches.
        val id = v.id

        if (id == R.id.tuya) { // 涂鸦按钮切换
            onModeClick(IMGMode.DOODLE)
        }

        if (id == R.id.tv_club) { // 裁剪按钮切换
            onModeClick(IMGMode.CLIP)
        }

        if (id == R.id.tv_mask) { // 蒙层按钮切换
            onModeClick(IMGMode.MOSAIC)
        }

        if (id == R.id.btn_undo) { // 撤销按钮
            // Undo acts only on the history of the current mode; in CLIP or NONE it does nothing.
            val pre_mode = binding.imgView.mode
            when (pre_mode) {
                IMGMode.DOODLE -> binding.imgView.undoDoodle()
                IMGMode.MOSAIC -> binding.imgView.undoMosaic()
                else -> {
                }
            }
        }

        // The two clip branches both hide the clip panel and show the menu again, differing only
        // in cancelClip versus doClip.
        if (id == R.id.iv_club_cancel) { // 裁剪取消按钮
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.menuLayout.visibility = View.VISIBLE
        }

        if (id == R.id.iv_club_finish) { // 裁剪完成按钮
            binding.imgView.doClip()
            binding.clipLayout.visibility = View.GONE
            binding.menuLayout.visibility = View.VISIBLE
        }

        if (id == R.id.tv_original) { // 原图按钮
            binding.imgView.resetClip()
        }

        if (id == R.id.iv_rotate) { // 翻转按钮
            binding.imgView.doRotate()
        }

        if (id == R.id.tv_msk_back) { // 蒙层回退
            binding.imgView.undoMosaic()
        }

        // The two style branches keep exactly one style button selected and pass the chosen style
        // to the view together with MOSAIC.
        if (id == R.id.tv_msk_style_one) { // 蒙层模式
            binding.mskStyleOne.isSelected = true
            binding.mskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }

        if (id == R.id.tv_msk_style_two) { // 模糊模式
            binding.mskStyleOne.isSelected = false
            binding.mskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }

        if (id == R.id.iv_finish_activty) { // 关闭页面
            onBackPressed()
        }

        if (id == R.id.tv_last_finish) { // 最终点击完成按钮
            // Compresses the edited bitmap with quality argument 100 into PHOTO_DIR, under a name
            // made from System.currentTimeMillis() plus ".jpg".
            val imageProcessor = ImageProcessor.compressImage(binding.imgView.saveBitmap(),
                    File(AppConstants.PHOTO_DIR + System.currentTimeMillis() + ".jpg"),
                    100, true)
            ImageSaveHelper.save(imageProcessor, object : ImageSaveHelper.SaveResultCallback {
                override fun onSuccess(path: String) {
                    // The screen is left first, and only then does the callback receive the saved
                    // path; the !! throws if CallbackHolder holds nothing at that point.
                    onBackPressed()
                    CallbackHolder.get()!!.getData(path)
                }

                override fun onError(errorMessage: String) {
                    // On failure the screen stays open and only a toast is shown.
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }
            })

        }
    }

}
