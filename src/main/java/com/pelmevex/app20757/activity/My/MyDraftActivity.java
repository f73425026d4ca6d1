/*
 * Shows the user's drafts in three swipeable tabs (waiting, uploading, failed) and republishes
 * forum drafts from this screen. uploadForum sends the forum data through ForumApi and keeps
 * publishData and draftId in fields. If the server returns a positive order_id, it opens
 * PayActivity and waits; otherwise it calls publishForumSuccess at once. A PayResultEvent with
 * code 9000 from the application bus finishes the same path, which opens the forum plate, deletes
 * the draft, refreshes the first tab and clears the stored state. deleteDateById removes a draft
 * together with its linked publish, video and image rows.
 */
package com.pelmevex.app20757.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app20757.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app20757.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app20757.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;

import lib.base.core.api.ForumApi;
import shared.base.core.callback.RequestCallback;
import lib.base.core.draft.DraftHelper;
import shared.base.core.push.PushAliasManager;
import lib.toolkit.db.UserDataStore;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import shared.common.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

import retrofit2.Call;

/**
 * @use 草稿箱
 */

public class MyDraftActivity extends BaseActivity {
    private static String TAG = MyDraftActivity.class.getSimpleName();
    /**
     * Intent extra key for the tab shown on open; it defaults to 0, so an extra of 2 opens the
     * failed-drafts tab.
     */
    public static final String TABINDEX = "tabIndex";

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    public TextView tv_clean;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    public ViewPager view_page;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Order matters: publishForumSuccess casts element 0 to WaitForPublishDraftFragment, so the
     * waiting tab must stay first.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private MyDraftPagerAdapter pagerAdapter;

    public int tabIndex = 0;
    /**
     * -1L means "no draft to delete"; publishForumSuccess skips deletion and resets the field to
     * this value.
     */
    public Long draftId = -1L;

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);

        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());

        // With three pages and a limit of 3, every page stays created while swiping, so the
        // fragment at index 0 stays alive for refreshDrafts.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);

        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);

        tabIndex = getIntent().getIntExtra(TABINDEX, 0);

        view_page.setCurrentItem(tabIndex);

    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration comes before the login check, so the unregister in onDestroy still matches
        // it when the screen finishes early.
        MyApplication.getBus().register(this);
        setSlideBack();
        ///如果没有登录的话让去登陆
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // Runs only for a logged-in user; otherwise fragments stays empty, which is why
        // publishForumSuccess checks its size.
        initView();
    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Both views route here, but only rl_finish has a case; a tv_clean click falls through and
     * does nothing.
     */
    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Needs publishData to be non-null because it reads it directly. It brings an existing
     * ForumPlateActivity forward (REORDER_TO_FRONT) instead of stacking a new one. The ids are
     * passed as strings via "" + value, so a null forum_name arrives as "null".
     */
    private void publishForumSuccess() {
        AccountUtils.finishActivity(NewForumPublishActivity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("fid", "" + publishData.target_fid);
        intent.putExtra("FNAME", "" + publishData.forum_name);
        // Copies the server-assigned id onto publishData only when a result came back; the intent
        // extras above are already filled by then.
        if (publishResult != null) publishData.target_id = publishResult.id;
        intent.putExtra("isGoToMain", false);
        startActivity(intent);

        if (draftId != -1L) {
            DraftHelper.deleteDraft(draftId);
        }

        if (fragments.size() > 0) {
            ((WaitForPublishDraftFragment) (fragments.get(0))).refreshDrafts();
        }
        // Clearing these fields makes any later PayResultEvent a no-op, because onEvent returns
        // early on a null publishData.
        publishData = null;
        publishResult = null;
        draftId = -1L;
    }

    public PublishForumPageData publishData;
    public ForumPublishResultData publishResult;

    //发布论坛
    public void uploadForum(final PublishForumPageData data, Long draftId) {
        publishData = data;
        this.draftId = draftId;

        final ProgressDialog progress = new ProgressDialog(mContext);
        progress.setMessage("正在加载...");
        progress.setCancelable(true);
        progress.show();

        HttpClient.getInstance().create(ForumApi.class).publishForum(data).enqueue(new RequestCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // target_id here comes from the data that was sent, not from the server response.
                PushAliasManager.getInstance().onForumPublished(String.valueOf(UserSession.getInstance().getUid()), String.valueOf(data.target_id), data.title);
                publishResult = entity.getData();
                // A positive order_id means payment is needed. publishData stays set so the
                // matching PayResultEvent can complete the publish. With order_id 0, the publish
                // completes right away.
                if (entity.getData().order_id > 0) {
                    Intent intent = new Intent(contextOf(MyDraftActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", entity.getData().order_id);
                    contextOf(MyDraftActivity.this).startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            // On failure, publishData and draftId keep their values until the next uploadForum
            // call overwrites them.
            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int tag) {

            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int tag) {

            }

            @Override
            public void onAfter() {
                progress.dismiss();
            }
        });
    }

    /**
     * Only a paid result (code 9000) completes the publish, using the stored publishData and
     * draftId; any other result leaves the draft as it is.
     */
    public void onEvent(PayResultEvent event) {
        // The publishData null check also drops payment results that arrive after a publish has
        // already completed.
        if (event == null || event.getResultCode() != 9000 || publishData == null) {

            return;
        }
        publishForumSuccess();
    }
    /**
     * Looks up the draft by id. When it links a publish record (pid not null), it first deletes
     * the video row using the video id read from that record. Only after that does it delete the
     * record itself and its image paths, because the video id would be lost once the record is
     * gone. It then deletes the draft and the images keyed by the draft's id.
     */
    public void deleteDateById(Long id) {
        Property where = ImagePathEntityDao.Properties.PaiPublish;
        Property whereImage = ImageEntityDao.Properties.Pid;
        MyDraftEntity entity = DraftHelper.getDraftById(id);
        if (entity.getPid() != null) {
            Pai_PublishEntity pai_publishEntity = UserDataStore.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).unique();
            if (pai_publishEntity != null) {
                // 删除发布视频表里面的数据
                UserDataStore.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // 删除发布表里面的数据
            UserDataStore.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            // 删除发布表图片路径里面的数据
            UserDataStore.getImagePathDao().queryBuilder().where(where.eq(entity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // 套图信息 删除数据
        UserDataStore.getMyDraftDao().delete(entity);

        // 套图图片附加数据
        UserDataStore.getImageDao().queryBuilder().where(whereImage.eq(entity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //收到草稿更新详情
    public void onEvent(UpdateDraftEvent event) {

    }

    /**
     * Static helpers give callers holding the activity access to its context and its private
     * completion step.
     */
    public static Context contextOf(MyDraftActivity activity) {
        return activity.mContext;
    }

    public static void callPublishForumSuccess(MyDraftActivity activity) {
        activity.publishForumSuccess();
    }

}
