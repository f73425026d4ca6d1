/*
 * Binds each upload task in the uploading list to a row with a thumbnail, a progress bar, a
 * done/total file counter and a cancel button. convert checks the task against three types with
 * instanceof, and each branch reads its own page data to choose a thumbnail and count files. Row
 * clicks open UploadFileDetailActivity for the task. The cancel button opens a two-button dialog
 * whose positive button stops every file upload of the task and then cancels the task. Each task
 * type has its own pair of click listeners and nested dialog listeners, all built the same way.
 */
package com.pelmevex.app20757.activity.My.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.UploadFileDetailActivity;
import com.pelmevex.app20757.entity.forum.OldPublishForumTask;
import com.pelmevex.app20757.entity.pai.PaiPublishPageData;
import com.pelmevex.app20757.entity.pai.PaiPublishTask;
import com.pelmevex.app20757.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app20757.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import common.app.core.upload.FileUploadTask;
import common.app.core.upload.PublishForumTask;
import common.app.core.upload.UploadTask;
import lib.image.loader.ImageLoader;
import lib.base.core.widget.click.NoDoubleClickListener;

import java.util.List;

/**
 * 发布-上传中
 */
public class UploadingAdapter extends BaseQuickAdapter<UploadTask, BaseView> {

    public final PublishUploadingFragment fragment;

    public UploadingAdapter(PublishUploadingFragment fragment, int layoutResId, List<UploadTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseView baseView, UploadTask item) {

        // Rows are recycled, so each branch below sets the overlay visibility, the cancel button's
        // visibility and its listener again on every bind.
        TextView tv_progress_tip = baseView.getView(R.id.tv_progress_tip);
        TextView cancel = baseView.getView(R.id.cancel);
        ImageView iv_video_begin = baseView.getView(R.id.iv_video_begin);
        ProgressBar progressBar = baseView.getView(R.id.progress);
        RImageView ivPic = baseView.getView(R.id.iv_pic);

        //分类一
        if (item instanceof OldPublishForumTask) {

            OldPublishForumTask task = (OldPublishForumTask) item;
            baseView.itemView.setOnClickListener(new DetailOpenClickListener(this, task));
            OldPublishForumPageData pageData = task.pageData;

            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(ivPic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // A file type of 0 hides the iv_video_begin overlay; any other type shows it.
                    if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        iv_video_begin.setVisibility(View.GONE);
                    } else {
                        iv_video_begin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // totalNeed sums file counts over all blocks, and progress counts files whose upload
            // state is 2. For example, blocks with 2 and 3 files, four of them in state 2, give
            // the tip (4/5).
            int totalNeed = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                totalNeed += newAddImgTextEntity.getImagePath().size();
            }
            int progress = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                for (FileEntity fileEntity : entity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        progress += 1;
                    }
                }
            }

            // Both bar values are the task's double progress scaled by 100 and truncated to int,
            // e.g. total 2.0 and current 0.755 give max 200 and progress 75.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + totalNeed + ")");
            //显示取消
            if (progress == totalNeed) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new CancelDialogClickListener(this, task));
            }
        }

        //分类2
        if (item instanceof PublishForumTask) {

            // New forum tasks count both uploadFiles and fujianFiles. The thumbnail is the first
            // uploadFiles entry, or the fujian_icon resource with no overlay when only fujianFiles
            // has entries.
            PublishForumTask task = (PublishForumTask) item;
            baseView.itemView.setOnClickListener(new PublishDetailOpenClickListener(this, task));
            PublishForumPageData pageData = task.pageData;

            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(ivPic, R.mipmap.fujian_icon);
                iv_video_begin.setVisibility(View.GONE);
            }
            int totalNeed = 0;
            int progress = 0;

            for (FileEntity entity : pageData.uploadFiles) {
                if (entity.getUploadState() == 2) {
                    progress += 1;
                }
            }

            for (FileEntity entity : pageData.fujianFiles) {
                if (entity.getUploadState() == 2) {
                    progress += 1;
                }
            }
            // For example, 3 uploadFiles and 1 fujianFile give totalNeed 4; the added 0 changes
            // nothing.
            totalNeed = (pageData.uploadFiles.size() + 0) + pageData.fujianFiles.size();

            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + totalNeed + ")");
            //显示取消
            if (progress == totalNeed) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PublishCancelDialogClickListener(this, task));
            }
        }
        if (item instanceof PaiPublishTask) {
            // Pai tasks hold a single fileEntityList in uploadData, so totalNeed is its size and
            // progress counts its entries in state 2; e.g. 3 files with 1 in state 2 show (1/3).
            PaiPublishTask task = (PaiPublishTask) item;
            baseView.itemView.setOnClickListener(new PaiDetailOpenClickListener(this, task));
            PaiPublishPageData pageData = task.uploadData;
            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            int totalNeed = pageData.fileEntityList.size();
            int progress = 0;
            for (FileEntity entity : pageData.fileEntityList) {
                if (entity.getUploadState() == 2) {
                    progress += 1;
                }
            }

            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tv_progress_tip.setText("正在上传中（" + progress + "/" + totalNeed + ")");
            //显示取消
            if (progress == totalNeed) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PaiCancelDialogClickListener(this, task));
            }
        }
    }

    /**
     * Opens the detail screen for an old forum task through the adapter's context; the detail
     * listeners for the other two task types differ only in their task type.
     */
    public static class DetailOpenClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final OldPublishForumTask task;

        public DetailOpenClickListener(UploadingAdapter adapter, OldPublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext, task);
        }
    }

    /**
     * Builds and shows a new confirmation dialog on each click. Its button listeners hold this
     * listener so they can reach the task.
     */
    public static class CancelDialogClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final OldPublishForumTask task;

        public CancelDialogClickListener(UploadingAdapter adapter, OldPublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {

            //弹出弹框
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            // The content and negative-button colours are set after showInfo, directly on the
            // dialog's own views.
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));

            // The negative button only dismisses the dialog; the positive button runs the cancel.
            dialog.getNegativeButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.getPositiveButton().setOnClickListener(new DialogCancelClickListener(this, dialog));
        }

        /**
         * The cancel runs in NoDoubleClickListener's onNoDoubleClick hook rather than a plain
         * onClick.
         */
        public static class DialogCancelClickListener extends NoDoubleClickListener {
            public final CancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogCancelClickListener(CancelDialogClickListener cancelDialogListener,
                                             Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Every file upload is stopped before the task itself is cancelled, and only then
                // is the dialog closed. The list is not touched here; the fragment rebuilds it
                // from UploadTaskManager on its next poll or bus event.
                for (FileUploadTask uploadTask : cancelDialogListener.task.getFileUploadTasks()) {
                    uploadTask.stopUpload();
                }

                cancelDialogListener.task.cancel();
                dialog.dismiss();
            }
        }

        /**
         * Holds the outer listener, but its only action is to dismiss the dialog.
         */
        public static class DialogDismissClickListener implements View.OnClickListener {
            public final CancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogDismissClickListener(CancelDialogClickListener cancelDialogListener,
                                              Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Opens the detail screen for a new forum task through the adapter's context.
     */
    public static class PublishDetailOpenClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final PublishForumTask task;

        public PublishDetailOpenClickListener(UploadingAdapter adapter, PublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext, task);
        }
    }

    /**
     * The same dialog flow as CancelDialogClickListener, built for new forum tasks.
     */
    public static class PublishCancelDialogClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final PublishForumTask task;

        public PublishCancelDialogClickListener(UploadingAdapter adapter, PublishForumTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {

            //弹出弹框
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));

            dialog.getNegativeButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.getPositiveButton().setOnClickListener(new DialogCancelClickListener(this, dialog));
        }

        public static class DialogCancelClickListener extends NoDoubleClickListener {
            public final PublishCancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogCancelClickListener(PublishCancelDialogClickListener cancelDialogListener,
                                             Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Stops each file upload of the new forum task, then cancels the task and closes
                // the dialog.
                for (FileUploadTask uploadTask : cancelDialogListener.task.getFileUploadTasks()) {
                    uploadTask.stopUpload();
                }

                cancelDialogListener.task.cancel();
                dialog.dismiss();
            }
        }

        /**
         * Dismiss-only listener for the new-forum dialog's negative button.
         */
        public static class DialogDismissClickListener implements View.OnClickListener {
            public final PublishCancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogDismissClickListener(PublishCancelDialogClickListener cancelDialogListener,
                                              Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Opens the detail screen for a Pai task through the adapter's context.
     */
    public static class PaiDetailOpenClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final PaiPublishTask task;

        public PaiDetailOpenClickListener(UploadingAdapter adapter, PaiPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            UploadFileDetailActivity.naveToActivity(adapter.mContext, task);
        }
    }

    /**
     * The same dialog flow, built for Pai tasks.
     */
    public static class PaiCancelDialogClickListener implements View.OnClickListener {
        public final UploadingAdapter adapter;
        public final PaiPublishTask task;

        public PaiCancelDialogClickListener(UploadingAdapter adapter, PaiPublishTask task) {
            this.adapter = adapter;
            this.task = task;
        }

        @Override
        public void onClick(View v) {

            //弹出弹框
            Custom2btnDialog dialog = new Custom2btnDialog(adapter.mContext);
            dialog.showInfo("确定取消", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_content));
            dialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_account_dialog_confirm));

            dialog.getNegativeButton().setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.getPositiveButton().setOnClickListener(new DialogCancelClickListener(this, dialog));
        }

        public static class DialogCancelClickListener extends NoDoubleClickListener {
            public final PaiCancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogCancelClickListener(PaiCancelDialogClickListener cancelDialogListener,
                                             Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onNoDoubleClick(View v) {
                // Stops each file upload of the Pai task, then cancels the task and closes the
                // dialog.
                for (FileUploadTask uploadTask : cancelDialogListener.task.getFileUploadTasks()) {
                    uploadTask.stopUpload();
                }

                cancelDialogListener.task.cancel();
                dialog.dismiss();
            }
        }

        /**
         * Dismiss-only listener for the Pai dialog's negative button.
         */
        public static class DialogDismissClickListener implements View.OnClickListener {
            public final PaiCancelDialogClickListener cancelDialogListener;
            public final Custom2btnDialog dialog;

            public DialogDismissClickListener(PaiCancelDialogClickListener cancelDialogListener,
                                              Custom2btnDialog dialog) {
                this.cancelDialogListener = cancelDialogListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
    }
}
