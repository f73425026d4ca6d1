/*
 * Drives a paged short-video list where each entity becomes either a video post holder (view type
 * 127) or an ad holder (view type 501). Binding fills a VideoViewHolder with caption, author,
 * topic, location, like, reply, follow and reward controls. Attaching re-evaluates the follow
 * button, sizes the cover once the list has been measured, and loads ads; detaching drops the
 * holder's comment list or releases the ad manager. Like, follow and reply actions write to the
 * shared entity objects first, so a rebind reads that state back. The host reads followPending and
 * likePending after a login redirect and clears them with resetPendingState.
 */
package com.pelmevex.app20757.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.RankListActivity;
import com.pelmevex.app20757.activity.Forum.SystemPostActivity;
import com.pelmevex.app20757.activity.GiftListActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.Pai.RewardActivity;
import com.pelmevex.app20757.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app20757.entity.live.userBean;
import com.pelmevex.app20757.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.VideoLikeView;
import com.pelmevex.app20757.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app20757.wedgit.video.ExpandTextView;
import com.pelmevex.app20757.wedgit.video.JsCommentListView;
import com.pelmevex.app20757.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.pelmevex.app20757.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app20757.entity.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app20757.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import modules.app.base.jump.JumpHelper;
import lib.core.common.util.math.ScaleUtil;
import shared.app.core.util.PageNavigator;
import lib.core.common.helper.ContextUtil;
import lib.image.loader.ImageLoader;
import lib.base.core.callback.data.DataCallback;
import lib.base.module.ad.AdManager;
import core.base.app.service.map.MapService;
import lib.base.module.util.PostStateSync;
import lib.common.util.StringUtils;
import lib.core.base.util.ScreenHelper;
import lib.base.module.widget.dialog.LikeRecorder;
import shared.common.utils.AccountUtils;
import shared.common.utils.drawable.DrawableTinter;
import shared.tools.util.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import lib.base.core.api.ForumApi;
import lib.base.module.api.CommentApi;
import lib.core.base.api.FollowApi;
import shared.base.core.callback.RequestCallback;
import lib.base.module.ad.AdListener;
import shared.base.core.push.PushAliasManager;
import lib.base.core.util.config.AppConfig;
import lib.base.module.util.player.control.PlayerControl;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holders are created as VideoViewHolder or GdtViewHolder and told apart with instanceof in every
 * callback, since the adapter is declared without a holder type.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Backing list owned by the adapter: setData and setSingleData replace its contents, addData
     * appends, and getData hands out this same list, so any outside edit needs a matching notify
     * call.
     */
    private List<PaiNewDetailEntity> entities = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Given to every video holder's share layout during bind; holders bound before
     * setClickListener runs keep whatever listener they had, possibly null.
     */
    private View.OnClickListener clickListener;

    /**
     * Read only in the VideoViewHolder constructor, where its visibility at that moment picks the
     * pile layout's left margin; later visibility changes don't move holders already created.
     */
    public CircleTaskProgress taskProgress;

    /**
     * Handed to VideoCommentListView.showComment when the reply icon opens comments for an entity
     * without a reply_url.
     */
    private int replyTotal;
    /**
     * Handed to JsCommentListView when the reply icon opens comments for an entity that has a
     * reply_url.
     */
    private String sourceTag;
    /**
     * Adapter-wide comment view, created on first use in handleComment and reused for every item;
     * it is separate from the per-holder VideoCommentListView field that has the same name.
     */
    private VideoCommentView commentListView;
    /**
     * Created together with replyConfig the first time a reply_url comment is opened, then reused
     * for every later item.
     */
    private JsReplyView replyView;
    private ReplyConfig replyConfig;
    /**
     * One flag for all placeholder items; setPublishFailed turns it on and this class never turns
     * it off, so once set every pending item's tap toast shows the failure message.
     */
    private boolean publishFailed = false;
    /**
     * Created lazily by showProgress and reused for every follow request.
     */
    private ProgressDialog progressDialog;
    private FragmentManager fragmentManager;
    /**
     * Holds the adapter built by the most recent bindRewardList call; bindRewardUsers writes into
     * this one, so an outside call updates whichever holder was bound last.
     */
    private LeaderboardAdapter leaderboardAdapter;

    private Activity activity;
    /**
     * Set when a follow tap had to redirect to login; the host checks it through isFollowPending
     * and clears it with resetPendingState.
     */
    private boolean followPending = false;
    /**
     * Set when a like tap had to redirect to login; read through isLikePending and cleared with
     * resetPendingState.
     */
    private boolean likePending = false;
    private RecyclerView recyclerView;
    /**
     * Main-color tinted liked icon, built once in bindLike and then shared by every holder showing
     * a liked item.
     */
    private Drawable likeDrawable;


    /**
     * Receives the current adapter position of an ad holder whose load failed.
     */
    private ItemActionListener itemListener;

    /**
     * A single LayoutParams object whose height is twice the screen height, given to the spacer
     * view of every video holder.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private GestureDetector gestureDetector;

    /**
     * Stores the collaborators and prepares the spacer params; for a screen height of 2340 px the
     * spacer becomes 4680 px tall.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, ItemActionListener itemActionListener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        this.itemListener = itemActionListener;
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.height = ScreenHelper.getScreenHeight(activity) * 2;
    }

    /**
     * Copies the elements of entityList into the adapter's own list, so later changes to the
     * caller's list are not seen; a full refresh follows.
     */
    public void setData(List<PaiNewDetailEntity> entityList) {
        entities.clear();
        entities.addAll(entityList);
        notifyDataSetChanged();
    }

    public void resetPendingState() {
        followPending = false;
        likePending = false;
    }

    /**
     * The argument is used as a list position, not a target id; negative values are ignored and a
     * position at or past the size throws from List.remove.
     */
    public void removeItem(int targetId) {
        if (targetId >= 0) {
            entities.remove(targetId);
            notifyItemRemoved(targetId);
        }
    }

    /**
     * Leaves exactly this one entity in the list and refreshes everything.
     */
    public void setSingleData(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    public boolean isFollowPending() {
        return followPending;
    }

    public boolean isLikePending() {
        return likePending;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Returns the live backing list rather than a copy.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type picks the holder; a null entity falls back to 127, the video
        // layout.
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        }
        return 127;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Only the appended range is reported, e.g. 10 existing items plus 5 new ones notify positions
     * 10 to 14, so holders already bound are not rebound.
     */
    public void addData(List<PaiNewDetailEntity> list) {
        int lastSize = entities.size();
        entities.addAll(list);
        notifyItemRangeInserted(lastSize, list.size());
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 501 inflates the ad layout and 127 the video layout; any other type returns null, so
        // entity types must be one of these two.
        switch (viewType) {
            case 501:
                return new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
            case 127:
                return new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            default:
                return null;
        }
    }

    /**
     * Runs each time a holder comes on screen, after onBindViewHolder has stored its entity. The
     * follow button is re-evaluated because toggleFollow may have changed this author's state
     * through another item; the cover needs the list's measured size; ads load here, using the
     * entity and position recorded during bind.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollow(videoViewHolder, videoViewHolder.entity);

            // Only the first attachment drives the layout; an item without attachments keeps
            // whatever cover the recycled holder last had.
            if (videoViewHolder.entity.getAttaches() != null && videoViewHolder.entity.getAttaches().size() != 0) {
                CommonAttachEntity attach = videoViewHolder.entity.getAttaches().get(0);
                updateVideoLayout(videoViewHolder, attach);
            }

        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            loadAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }

    }

    /**
     * Posted to the RecyclerView so the heights read inside come from a finished layout pass
     * rather than zeros. On a tall screen or a tablet the video container's bottom margin equals
     * the bottom bar's height so the video sits above it; otherwise the margin is 0. Layout params
     * are reassigned only when the margin actually changes, avoiding needless relayouts.
     */
    private void updateVideoLayout(VideoViewHolder holder, CommonAttachEntity attach) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
                int bottomMargin = 0;
                if (isAdapterTallScreen() || DensityUtil.isPad(context)) {
                    bottomMargin = holder.bottomLayout.getHeight();
                }
                if (layoutParams.bottomMargin != bottomMargin) {
                    layoutParams.bottomMargin = bottomMargin;
                    holder.videoContainer.setLayoutParams(layoutParams);
                }
                applyCoverSize(holder, attach, NewDetailVideoAdapter.this.recyclerView.getWidth(), NewDetailVideoAdapter.this.recyclerView.getHeight() - bottomMargin);
            }
        });

    }

    // The list counts as a tall screen when its height is at least twice its width
    private boolean isAdapterTallScreen() {
        int width = recyclerView.getWidth();
        // Example: a 1080x2340 list gives about 2.17 and counts as tall, 1080x1920 gives 1.78 and
        // does not. With a width of 0 any positive height divides to infinity and reads as tall.
        return (float) recyclerView.getHeight() / width >= 2.0f;
    }

    /**
     * Picks the cover's scale type, then loads the thumbnail. Tablets and videos that are at least
     * as wide as tall always fit inside. For portrait videos the video height is scaled to the
     * screen width and padded by 32dp; if that stays below the screen height minus 85dp the cover
     * fits, otherwise it is center-cropped to fill the screen.
     */
    private void applyCoverSize(VideoViewHolder holder, CommonAttachEntity attach, int rvWidth, int rvHeight) {
        if (DensityUtil.isPad(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attach.getWidth() >= attach.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int appMaxLayoutHeight = DensityUtil.getScreenWidth(activity);
                int headHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85.0f);
                // Example at 3x density on a 1080x2340 screen with a 720x1280 video: the ratio 1.5
                // times 1280 is 1920, plus 96 gives 2016; the limit is 2340 minus 255, i.e. 2085,
                // so 2016 is smaller and FIT_CENTER is chosen.
                Double calculateRateWidth = Double.valueOf(ScaleUtil.instance.divide(appMaxLayoutHeight, attach.getWidth(), 1) * attach.getHeight()) + DensityUtil.dp2px(context, 32.0f);
                if (calculateRateWidth < headHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }

        // Appending an empty string turns a null thumb URL into the text "null" instead of passing
        // null to the loader.
        ImageLoader.load(holder.coverImage, attach.getThumb_url() + "");
    }

    /**
     * A target_id of 0 or less marks a post that has not finished publishing: the interceptor stub
     * covers it and the decor layout is hidden. Real posts hide the stub again, which matters
     * because holders are recycled between the two kinds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entities.get(position);
            videoViewHolder.setEntity(entity);

            if (entity.getTarget_id() <= 0) {
                setupPublishStub(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideStub(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }

            bindGesture(videoViewHolder, entity);
            bindActions(videoViewHolder, entity);
            bindItemInfo(videoViewHolder, entity);
            bindReward(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Ad holders only record their entity and position here; the ad itself loads in
            // onViewAttachedToWindow.
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }

    }

    /**
     * Items without attachments get their touch listener cleared. Otherwise each bind builds a new
     * GestureDetector for the video view: onDown returns true so the detector keeps receiving the
     * rest of the gesture, a double tap plays the like overlay where the finger landed, and a
     * confirmed single tap toggles playback.
     */
    private void bindGesture(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            holder.videoView.setOnTouchListener(null);
            return;
        }
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The like hint stub is dismissed on the first double tap, whether or not the user
                // is logged in.
                if (holder.likeHintStub != null) {
                    holder.likeHintStub.setVisibility(View.GONE);
                }
                if (UserSession.getInstance().isLogin()) {
                    // Centers the overlay on the tap point, e.g. a 200 px overlay tapped at (500,
                    // 800) is placed at (400, 700).
                    holder.likeAnimView.setX(e.getX() - holder.likeAnimView.getWidth() / 2);
                    holder.likeAnimView.setY(e.getY() - holder.likeAnimView.getHeight() / 2);
                    holder.likeAnimView.playAnimation();
                    // A double tap only ever likes, never unlikes; a disabled like image means
                    // playLikeAnimation or sendLike is still in progress, so the tap then only
                    // plays the overlay.
                    if (entity.getIs_liked() == 0 && holder.likeImage.isEnabled()) {
                        playLikeAnimation(entity, holder, false);
                    }
                } else {
                    PageNavigator.toLogin(context);
                }


                return super.onDoubleTap(e);
            }

            // The static playState in NewDetailVideoFragment decides the action: 3 pauses and
            // shows the play icon, 4 resumes and hides it, any other value does nothing. This
            // callback fires only after the double-tap window has passed, so a double tap never
            // pauses.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 单击暂停播放按钮
                if (NewDetailVideoFragment.playState == 3) {
                    PlayerControl.pause();
                    holder.playImage.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playState == 4) {
                    PlayerControl.start();
                    holder.playImage.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

        });
        // The detector's result becomes the touch result, so the view consumes the whole gesture
        // because onDown accepts it.
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * Every bind gives the holder's reward list a fresh reversed horizontal layout and a new
     * LeaderboardAdapter, stored in the shared field before bindRewardUsers fills it. The number
     * shown comes from reward_str when it parses as an integer, e.g. "12" gives 12; a non-numeric
     * string throws and the size of reward_list is used instead, and an empty reward_str keeps 0.
     */
    private void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(linearLayoutManager);
        leaderboardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(leaderboardAdapter);
        int replyNum = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                replyNum = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                replyNum = entity.getReward_list().size();
            }
        }

        bindRewardUsers(entity.getReward_list(), replyNum);
        // Reward mode 1 opens the rank list with a RewardDataEntity; mode 2 opens the gift list
        // through the activity with request code 564 so the host receives the result. Target type
        // 1 is passed as 1 and any other value as 2; other modes do nothing on tap.
        leaderboardAdapter.setOnMoreClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Shows at most the first three reward users followed by one entry whose fields are all null,
     * e.g. five users produce four entries. A null or empty list leaves the leaderboard adapter
     * untouched. It writes to the leaderboardAdapter field, so bindRewardList must have run first.
     */
    public void bindRewardUsers(List<CommonUserEntity> rewardList, int replyNum) {
        if (rewardList != null && rewardList.size() > 0) {
            int showCount = rewardList.size();
            if (rewardList.size() > 3) {
                showCount = 3;
            }
            List<userBean> users = new ArrayList<>();
            for (int i = 0; i < showCount; i++) {
                CommonUserEntity rewardUserEntity = rewardList.get(i);
                users.add(new userBean(rewardUserEntity.getUser_id(), rewardUserEntity.getUsername(), rewardUserEntity.getAvatar(),
                        null, null, null, null, null, null, null, null));
            }
            users.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            leaderboardAdapter.setRewardUsers(users, replyNum);
        }
    }


    /**
     * The inflate listener is registered before the stub is made visible, because making a
     * ViewStub visible the first time inflates it and fires the listener at that moment. The
     * inflated view takes the taps and toasts the failure or the in-progress message, depending on
     * publishFailed when the tap happens.
     */
    private void setupPublishStub(VideoViewHolder videoViewHolder) {
        videoViewHolder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        videoViewHolder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Once a ViewStub has been inflated, setVisibility on it is forwarded to the inflated view, so
     * this also hides an interceptor left over from a recycled placeholder.
     */
    private void hideStub(VideoViewHolder videoViewHolder) {
        if (videoViewHolder.interceptorStub != null) {
            videoViewHolder.interceptorStub.setVisibility(View.GONE);
        }
    }


    /**
     * bindFollow runs here and again on attach, so the follow button follows state changed through
     * other items.
     */
    private void bindItemInfo(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindUsername(holder, entity);
        bindIpLocation(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * Reward mode picks the gift button: 1 opens RewardActivity with a RewardDataEntity, 2 shows a
     * GiftDialog, anything else hides the button. Both active modes require login and refuse when
     * the author's user id equals the current user's id; target type 1 is sent as 1 and every
     * other value as 2.
     */
    private void bindReward(VideoViewHolder holder, PaiNewDetailEntity entity) {

        if (entity.getReward_mode() == 1) {
            //打赏
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        CommonUserEntity authorEntity = entity.getAuthor();
                        if (authorEntity.getUser_id() == UserSession.getInstance().getUserId()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(authorEntity.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);

                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });

        } else if (entity.getReward_mode() == 2) {
            //送礼物显示
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        if (UserSession.getInstance().getUserId() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        PageNavigator.toLogin(context);
                    }
                }
            });

        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first tag is shown; tapping passes its direct link to JumpHelper.
     */
    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText(topic.getName() + "");
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden for a null or empty IP location, shown as given otherwise.
     */
    private void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ipAddress = entity.getIp_location();

        if (TextUtils.isEmpty(ipAddress)) {
            holder.ipAddressText.setVisibility(View.GONE);
        } else {
            holder.ipAddressText.setVisibility(View.VISIBLE);
            holder.ipAddressText.setText(ipAddress);
        }
    }

    /**
     * Hidden when the entity has no location. Tapping opens the map service at the location's lat
     * and lng, turned into strings, with a callback that ignores the result.
     */
    private void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(entity.getLocation().getString() + "");
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapService.getInstance().openLocation(context,
                            entity.getLocation().getLat() + "", entity.getLocation().getLng() + "", entity.getLocation().getString(), true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    /**
     * The button is hidden when is_followed is -1 or 1 or when the author is the current user;
     * otherwise it shows the unfollowed state and a tap follows, or sends a logged-out user to
     * login and sets followPending. Because only the unfollowed state shows it here, a rebind
     * after a successful follow hides the button.
     */
    private void bindFollow(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserSession.getInstance().getUserId()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.updateFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        PageNavigator.toLogin(context);
                        followPending = true;
                    }

                }
            });
        }
    }

    /**
     * Clears any earlier ad view from the container before AdManager renders into it; the root
     * container becomes visible only from onAdShown.
     */
    private void loadAd(GdtViewHolder holder, String ad_id, int position) {
        holder.adContainer.removeAllViews();
        AdManager.getInstance().showAd(context, ad_id, holder.adContainer, new AdListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onAdShown() {
                holder.rootContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void loadFail() {
                // This reports the holder's adapter position looked up at failure time, not the
                // position stored in onBindViewHolder.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    itemListener.onItemAction(currentPosition);
                }
            }
        });
    }

    /**
     * Dropping the holder's comment list reference means the next reply tap builds a fresh one.
     * For ad holders AdManager.release() is called with no holder argument, once per detached ad
     * holder.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            AdManager.getInstance().release();
        }
    }

    /**
     * Avatar and username taps both pass the author's direct link to JumpHelper.
     */
    private void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        ImageLoader.load(holder.avatarImage, entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Empty content hides the caption. Otherwise the formatted text is set at a 290dp width with
     * the entity's own expand flag. For target_type 2, expand and collapse only record the flag on
     * the entity so a recycled holder restores it; for other types expanding opens the full
     * thread, and type 1 also opens it on a caption tap, e.g. target 42 builds
     * "<app_name_pinyin>://thread/?tid=42&replyid=0".
     */
    private void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtil.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            CharSequence charSequence = StringUtils.formatContent(context, holder.contentText, entity.getContent() + "", true, entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false);
            holder.contentText.setContent(charSequence, DensityUtil.dp2px(context, 290.0f), entity.isExpand(), entity.getTarget_type() == 2);
            holder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpandClick(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        AccountUtils.openPage(SystemPostActivity.class);
                        JumpHelper.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);

                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }

                }
            });
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountUtils.openPage(SystemPostActivity.class);
                        JumpHelper.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }
        }
    }

    private void bindUsername(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Binds the reply, like, share and red packet controls.
     */
    private void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindReply(holder, entity);
        bindLike(holder, entity);
        bindShare(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * 0 hides the red packet icon; any other value shows it.
     */
    public void bindRedPacket(VideoViewHolder holder, int hasPackage) {
        if (hasPackage == 0) {
            holder.redPacketImage.setVisibility(View.GONE);
        } else {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    /**
     * Liked items show the tinted icon, others the white one. A tap first makes the image
     * unclickable so repeated taps can't start overlapping requests; clicking is restored right
     * away when the tap is too fast, the item has no target yet, or the user is sent to login
     * (which also sets likePending), and otherwise by sendLike's onAfter once the request ends.
     */
    private void bindLike(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }

        holder.setLikeNum(entity.getLike_num() + "");
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞的回调中设置为true，现在先设置
                holder.likeImage.setClickable(false);
                if (UserSession.getInstance().isLogin()) {
                    if (!ClickUtil.isFastClick() && entity.getTarget_id() > 0) {
                        playLikeAnimation(entity, holder, false);
                    } else {
                        holder.likeImage.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    likePending = true;
                }
            }
        });
    }

    /**
     * The operation comes from the author's current state: 1 to follow when is_followed is 0, 0 to
     * unfollow otherwise. The button stays disabled and a progress dialog shows until onAfter.
     * Only a ret of 0 changes anything: the holder and entity flip, and every other entity by the
     * same author gets the same state so their holders show it when reattached.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);

        int op = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            op = 1;
            showProgress("关注中...");
        } else {
            op = 0;
            showProgress("取关中...");
        }
        HttpClient.getInstance().create(FollowApi.class).follow(entity.getAuthor().getUser_id() + "", op).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() != 0) {
                    return;
                }
                if (entity.getAuthor().getIs_followed() == 0) {
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    holder.updateFollowState(1, false, null, null);
                    entity.getAuthor().setIs_followed(1);
                } else {
                    Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                    holder.updateFollowState(0, false, null, null);
                    entity.getAuthor().setIs_followed(0);
                }

                // Entities without an author are skipped; all others with the same user id receive
                // the new state.
                int user_id = entity.getAuthor().getUser_id();
                for (int i = 0; i < entities.size(); i++) {
                    PaiNewDetailEntity itemEntity = entities.get(i);
                    if (itemEntity.getAuthor() != null && itemEntity.getAuthor().getUser_id() == user_id) {
                        if (entity.getAuthor().getIs_followed() == 1) {
                            itemEntity.getAuthor().setIs_followed(1);
                        } else {
                            itemEntity.getAuthor().setIs_followed(0);
                        }
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onAfter() {
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgress();
            }
        });

    }


    /**
     * The hint text opens the reply editor through handleComment, while the reply icon opens the
     * comment list. Without a reply_url a new VideoCommentListView is built per tap and kept on
     * the holder; with one a JsCommentListView is built unless the tap is too fast. Each
     * successful reply raises reply_num on the entity and holder by one, e.g. 7 becomes 8.
     */
    private void bindReply(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.saySomethingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleComment(holder, entity, false);
            }
        });
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setReplyCallback(new VideoCommentListView.ReplyCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity replyCallBack) {
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            holder.setReplyNum(replyNum + "");
                        }
                    });
                    holder.commentListView.showComment(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), replyTotal, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)");
                } else {
                    if (!ClickUtil.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), sourceTag, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        LogUtil.debug("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int replyNum = entity.getReply_num() + 1;
                                entity.setReply_num(replyNum);
                                holder.setReplyNum(replyNum + "");
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }

            }
        });
        // Sets the initial count shown, which the callbacks above later raise.
        holder.setReplyNum(entity.getReply_num() + "");
    }


    /**
     * Every share button gets the single listener set through setClickListener.
     */
    private void bindShare(VideoViewHolder holder) {
        holder.shareLayout.setOnClickListener(clickListener);
    }

    /**
     * Finds every view once at creation and keeps the entity bound last, which the attach callback
     * and the gesture handlers read.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {


        public ImageView coverImage;
        public FrameLayout videoContainer;
        private ProgressBar loadingProgress;
        public AliyunRenderView videoView;
        private ConstraintLayout decorLayout;
        public ImageView likeImage;
        public TextView likeNumText;
        public ImageView replyImage;
        public TextView replyNumText;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        private VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftImage;
        public RecyclerView rewardList;
        public ImageView playImage;
        public VideoLikeView likeAnimView;
        public ImageView redPacketImage;
        private ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        private LinearLayout pileLayout;
        private TextView ipAddressText;
        private View spaceView;
        public ViewStub likeHintStub;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout bottomLayout;
        public TextView durationText;

        /**
         * Set in onBindViewHolder; onViewAttachedToWindow reads it, so it must be set before the
         * holder attaches.
         */
        private PaiNewDetailEntity entity;

        private TextView saySomethingText;

        /**
         * Per-holder comment list opened from the reply icon; set to null when the holder
         * detaches.
         */
        private VideoCommentListView commentListView;

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // The render view keeps the screen awake while it is shown.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeImage = itemView.findViewById(R.id.imv_like);
            likeNumText = itemView.findViewById(R.id.tv_like_num);
            replyImage = itemView.findViewById(R.id.imv_reply);
            replyNumText = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftImage = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playImage = itemView.findViewById(R.id.imv_play);
            likeAnimView = itemView.findViewById(R.id.videoLikeView);
            redPacketImage = itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipAddressText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            saySomethingText = itemView.findViewById(R.id.ll_say_something);
            // The configured reply hint wins; an empty one falls back to the default string
            // resource.
            if (TextUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                saySomethingText.setText(R.string.video_comment_hint);
            } else {
                saySomethingText.setText(AppConfig.getInstance().getReplyHint());
            }


            spaceView = itemView.findViewById(R.id.space_video_list);
            // All holders' spacers share the adapter's one LayoutParams object.
            spaceView.setLayoutParams(itemLayoutParams);

            // The pile layout's left margin is 44dp while taskProgress is gone and 105dp
            // otherwise, fixed at creation.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                marginLayoutParams.leftMargin = DensityUtil.dp2px(context, 44.0f);
            } else {
                marginLayoutParams.leftMargin = DensityUtil.dp2px(context, 105.0f);
            }
            pileLayout.setLayoutParams(marginLayoutParams);
        }


        /**
         * State 1 shows the followed text on a 60% alpha main-color background plus the background
         * button; any other value shows the follow text on the full main color and hides that
         * button. With bindFollow true it also installs a click handler using the given entity and
         * holder; every call in this adapter passes false with nulls, keeping the handler from
         * bindFollow.
         */
        public void updateFollowState(int
                                              followState, boolean bindFollow, PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (followState == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtil.instance.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (bindFollow) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            PageNavigator.toLogin(context);
                            followPending = true;
                        }

                    }
                });
            }

        }

        /**
         * A count of 0 or text that isn't a plain integer shows the like placeholder; e.g. "12"
         * shows 12, while "0" and "abc" show the placeholder.
         */
        public void setLikeNum(String likeNum) {
            try {
                if (Integer.parseInt(likeNum) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText(likeNum + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeNum with the comment placeholder: "5" shows 5, "0" or unparseable
         * text shows the placeholder.
         */
        public void setReplyNum(String replyNum) {
            try {
                if (Integer.parseInt(replyNum) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(replyNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }
    }

    /**
     * Both fields are written in onBindViewHolder and read in onViewAttachedToWindow to load the
     * ad.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public FrameLayout rootContainer;
        public int adPosition;
        public GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            rootContainer = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }


    /**
     * Called from loadAd's failure callback with the ad holder's position at that moment.
     */
    public interface ItemActionListener {
        public void onItemAction(int pos);
    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * Linear scan returning the first position whose target_id matches, or -1 when none does.
     */
    public int findPositionByTarget(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike removeItem this takes a target id; an unknown id changes nothing.
     */
    public void removeByTargetId(int targetId) {
        int position = findPositionByTarget(targetId);
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Any exception, such as an out-of-range position or a null author, is printed and turned into
     * an empty string.
     */
    public String getAuthorDirect(int position) {
        try {
            return entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Height of the first attachment, or 0 when there are none; an out-of-range position still
     * throws.
     */
    public int getItemHeight(int position) {
        CommonAttachEntity attach;
        List<CommonAttachEntity> attachs = entities.get(position).getAttaches();
        if (attachs == null || attachs.size() == 0) {
            return 0;
        } else {
            attach = attachs.get(0);
        }
        return attach.getHeight();
    }

    /**
     * Width of the first attachment, or 0 when there are none.
     */
    public int getItemWidth(int position) {
        CommonAttachEntity attach;
        List<CommonAttachEntity> attachs = entities.get(position).getAttaches();
        if (attachs == null || attachs.size() == 0) {
            return 0;
        } else {
            attach = attachs.get(0);
        }
        return attach.getWidth();
    }

    /**
     * Play URL of the first attachment, or an empty string when there are none.
     */
    public String getPlayUrl(int position) {
        CommonAttachEntity attach;
        List<CommonAttachEntity> attachs = entities.get(position).getAttaches();
        if (attachs == null || attachs.size() == 0) {
            return "";
        } else {
            attach = attachs.get(0);
        }
        return attach.getPlay_url();
    }

    /**
     * Toggles the like before the server answers. Ids of 0 or less return before anything changes.
     * The pre-tap count string and liked state are captured and the image is disabled; when the
     * click animation ends the count moves by one, the icon and is_liked flip, and sendLike sends
     * the request.
     */
    public void playLikeAnimation(PaiNewDetailEntity entity, VideoViewHolder holder, boolean isReply) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        String likeNum = entity.getLike_num() + "";
        holder.likeImage.setEnabled(false);
        int wasLiked = entity.getIs_liked();
        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animator.setTarget(holder.likeImage);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The count is adjusted only when its text contains no "w"; otherwise the
                    // number shown is left as it was.
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int likeNum = entity.getLike_num();
                        if (wasLiked == 1) {
                            likeNum--;
                        } else if (wasLiked == 0) {
                            likeNum++;
                        }
                        // Keeps the count from going negative, e.g. unliking at 0 gives -1, stored
                        // as 0; liking at 5 gives 6, unliking at 5 gives 4.
                        likeNum = likeNum < 0 ? 0 : likeNum;
                        entity.setLike_num(likeNum);
                        holder.setLikeNum(likeNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (wasLiked == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);

                } else if (wasLiked == 0) {
                    holder.likeImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                // The outer likeNum string, the count before this tap, is what sendLike uses for
                // rollback, not the adjusted local value.
                sendLike(entity, holder, likeNum, isReply);
            }
        });
    }

    /**
     * Runs after playLikeAnimation has flipped is_liked, so wasLiked here holds the new state, and
     * that value goes to the request and to PostStateSync. Target type 1 uses ForumApi.thumbsUp;
     * other types use CommentApi.likeComment with isReply sent as 1 or 0. Both success paths
     * report to PushAliasManager with 1 when the new state is 0 and 2 otherwise.
     */
    private void sendLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeNum, boolean isReply) {
        int wasLiked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            HttpClient.getInstance().create(ForumApi.class).thumbsUp(wasLiked, entity.getAuthor().getUser_id() + "", entity.getTarget_id() + "", entity.getContent() + "", 3).enqueue(new RequestCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (entity.getTarget_type() == 1) {
                        PostStateSync.updateLike(entity.getTarget_id(), wasLiked == 1 ? true : false);
                    } else {
                        if (isReply) {
                            if (data.getData() != null) {
                                holder.setLikeNum(likeNum);
                                int likeNums = Integer.parseInt(likeNum);
                                entity.setLike_num(likeNums >= 0 ? likeNums : 0);
                            }
                        } else {
                            PostStateSync.updateLike(entity.getTarget_id(), wasLiked == 1 ? true : false);
                        }
                    }
                    if (wasLiked == 0) {
                        PushAliasManager.getInstance().reportAction(UserSession.getInstance().getUserId() + "", entity.getTarget_id() + "", entity.getContent(), 1);
                    } else {
                        PushAliasManager.getInstance().reportAction(UserSession.getInstance().getUserId() + "", entity.getTarget_id() + "", entity.getContent(), 2);
                    }
                    // Only a now-liked state records the returned data with LikeRecorder.
                    if (wasLiked == 1) {
                        LikeRecorder.record(data.getData());
                    }
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int ret) {
                    // A network failure takes the same rollback path as a non-success ret.
                    onOtherRet(null, ret);
                }

                // Restores the count to the pre-tap string and flips is_liked and its icon back,
                // undoing the change made when the animation ended.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    holder.setLikeNum(likeNum);
                    int likeNums = Integer.parseInt(likeNum);
                    entity.setLike_num(likeNums < 0 ? 0 : likeNums);

                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                // Re-enables the like image after any outcome, ending the lock taken in bindLike
                // and playLikeAnimation.
                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });

        } else {
            // Unlike the thumbsUp branch, success here records nothing with LikeRecorder.
            HttpClient.getInstance().create(CommentApi.class).likeComment(entity.getTarget_id() + "", isReply ? 1 : 0, 1).enqueue(new RequestCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PostStateSync.updateLike(entity.getTarget_id(), wasLiked == 1 ? true : false);
                    } else {
                        if (isReply) {
                            if (data.getData() != null) {
                                holder.setLikeNum(likeNum);
                                int likeNums = Integer.parseInt(likeNum);
                                entity.setLike_num(likeNums >= 0 ? likeNums : 0);
                            }
                        } else {
                            PostStateSync.updateLike(entity.getTarget_id(), wasLiked == 1 ? true : false);
                        }
                    }
                    if (wasLiked == 0) {
                        PushAliasManager.getInstance().reportAction(UserSession.getInstance().getUserId() + "", entity.getTarget_id() + "", entity.getContent(), 1);
                    } else {
                        PushAliasManager.getInstance().reportAction(UserSession.getInstance().getUserId() + "", entity.getTarget_id() + "", entity.getContent(), 2);
                    }
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int ret) {
                    onOtherRet(null, ret);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    holder.setLikeNum(likeNum);
                    int likeNums = Integer.parseInt(likeNum);
                    entity.setLike_num(likeNums < 0 ? 0 : likeNums);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });

        }
    }

    /**
     * The dialog is created once and reused; each call only swaps the message and shows it again.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(this.context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing if no follow request ever created the dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Logged-out users are sent to login. Logged-in users stop here while FaceAuthLimitUtil
     * reports a limit for 1. Entities without a reply_url open the shared VideoCommentView; those
     * with one open the shared JsReplyView with a reply config.
     */
    private void handleComment(VideoViewHolder holder, PaiNewDetailEntity entity, boolean isFullScreen) {
        if (UserSession.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.instance.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                // Created once and reused across items, so the listener set below is what ties it
                // to the current entity.
                if (commentListView == null) {
                    commentListView = new VideoCommentView();
                }
                commentListView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), isFullScreen, entity.getReply_anonymous_type());
                // Replaced on every show so the count goes to the entity and holder just tapped;
                // each success adds one to reply_num and passes the new reply data to
                // PostStateSync.
                commentListView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyNum(replyNum + "");
                        entity.setReply_num(replyNum);
                        PostStateSync.updateReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                // The reply view and its config are built only on first use. The title and
                // anonymity setting are refreshed from the current entity on every show.
                if (replyView == null) {
                    replyView = new JsReplyView();
                    replyConfig = new ReplyConfig();
                    replyConfig.page_title_pre = "回复 ";
                    if (TextUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                        replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                    } else {
                        replyConfig.contentPlaceholder = AppConfig.getInstance().getReplyHint();
                    }
                    replyConfig.login = 0;
                    replyConfig.content = 1;
                    replyConfig.style = 0;
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                    replyConfig.filter_type = 1;
                    replyConfig.callBackName = "";
                    replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                }
                // Title suffix and anonymity setting come from the entity being replied to,
                // overwriting the values left by the previous show.
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                replyConfig.hideUser = entity.getReply_anonymous_type();
                // The context is unwrapped before being handed to the reply view.
                replyView.show(fragmentManager, replyConfig, ContextUtil.unwrap(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", entity.getAuthor().getUid() + "", "0", entity.getContent(), null);
                //评论回调
                replyView.setReplyListener(new JsReplyView.ReplyListener() {
                    @Override
                    public void onReplySuccess(PaiReplyCallBackEntity replyCallBack) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyNum(replyNum + "");
                        entity.setReply_num(replyNum);
                    }
                });


            }
        } else {
            PageNavigator.toLogin(context);
        }
    }

    /**
     * Switches every pending placeholder's tap toast to the failure message; see publishFailed.
     */
    public void setPublishFailed() {
        this.publishFailed = true;
    }
}
