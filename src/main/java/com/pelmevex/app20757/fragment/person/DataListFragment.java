/*
 * Shows one user's profile details tab. On lazy load it builds the adapters and dialogs, fetches
 * MakeFriendsData for uid, and fills the photo strip, declaration, voice clip, tags, verification
 * labels and basic info. updateMaskStatus turns the fetched flags, plus login and VIP state, into
 * maskStatus and tipsStatus. Those two values decide which sections onSuc shows and what
 * showPhotos does when a photo or the more link is tapped. attaches and photoList are built side
 * by side from the response and passed to the photo screens, while a single MediaPlayer plays the
 * voice clip and an account change on the bus triggers a reload.
 */
package com.pelmevex.app20757.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.EditPersonInfoActivity;
import com.pelmevex.app20757.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app20757.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app20757.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app20757.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app20757.base.BaseScrollFragment;
import com.pelmevex.app20757.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app20757.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app20757.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app20757.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.pelmevex.app20757.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;

import shared.app.common.api.FriendChooseService;
import shared.app.common.dialog.SingleButtonDialog;
import app.client.core.event.AccountChangeEvent;
import shared.app.common.event.ReviewStatusEvent;
import shared.app.common.event.person.PersonHomeEvent;
import shared.app.common.pai.adapter.LikerAdapter;
import shared.app.common.scroll.ScrollableContainer;
import shared.base.core.api.UserService;
import shared.base.core.callback.RequestCallback;
import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;

import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 主页 资料
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {

    /**
     * Profile owner's id, read from the "uid" argument in onCreate and sent with each request.
     * updateMaskStatus compares it with myUid to detect that the viewer is looking at their own
     * page.
     */
    private int uid;
    /**
     * Logged-in user's id from UserSession. It is taken in onCreate, refreshed in onEvent, and
     * read only by updateMaskStatus.
     */
    private int myUid;
    /**
     * True when the verification labels were placed in vs_auth_info rather than vs_auth_jiaoyou.
     * The constellation-divider check at the end of onSuc reads it.
     */
    private boolean authInInfo;

    /**
     * Last successful response. playAudio reads the audio URL from it, so the voice bar only works
     * after a load has filled this field.
     */
    private MakeFriendsData makeFriendsData;

    private HorizontalPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter, shared by reference, so it is cleared and refilled in place
     * rather than replaced. It holds the returned photos followed by empty masked placeholders up
     * to photos_num, and MakeFriendPhotoActivity receives it whole.
     */
    private ArrayList<PhotoInfoEntity> photoList;

    private List<MakeFriendsData.Liker> likers;
    private LikerAdapter likerAdapter;

    private int joinStatus;//join_status 对方资料是否全面
    private int joinStatusMe;//join_status_me 自己资料是否全面
    private int friendStatus;//对方是否是我的好友
    private int privacyStatus;//隐私设置 0公开 1仅好友可见 2隐私
    /**
     * Starts at 0 and keeps its previous value whenever updateMaskStatus takes a branch that does
     * not assign it. A value of 3 opens all photos and the hidden rows; 1 together with a known
     * review status sends taps to the review dialogs in showPhotos.
     */
    private int maskStatus;//蒙版覆盖显示
    /**
     * A value of -1 means no review check: showPhotos skips the review dialogs while it is -1.
     * updateMaskStatus resets it to -1 for a logged-out viewer when the VIP gate is off.
     */
    private int reviewStatusMe = -1;//自己的资料审核状态 0待审核 2未通过

    /**
     * Viewer list built only from photos actually returned, matching the first entries of
     * photoList in order. onSuc appends without clearing, so initFragment creates it fresh and
     * onEvent clears it before reloading.
     */
    private ArrayList<AttachesEntity> attaches;
    /**
     * Set by updateMaskStatus. A value of 0 allows viewing; 1 to 4 and 6 each pick a dialog in
     * showPhotos. A value of 5 hides the dating sections in onSuc and has no case in the
     * showPhotos switch, and 6 also limits onSuc to the photo strip.
     */
    private int tipsStatus = -1;//提示语选择
    /**
     * Both dialogs are created once in initFragment and reused. Each showPhotos branch sets their
     * text and click listeners again around showing them, so listeners from an earlier tap are
     * overwritten.
     */
    private SingleButtonDialog tipDialog;
    private Custom2btnDialog confirmDialog;

    @BindView(R.id.ll_jiaoyou_photo)
    public LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rv_jiaoyou_photo)
    public RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.tv_photo_num)
    public TextView tv_photo_num;
    @BindView(R.id.tv_declaration)
    public TextView tv_declaration;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_constellation)
    public TextView tv_constellation;
    @BindView(R.id.btn_play_anim)
    public Button btn_play_anim;
    @BindView(R.id.ll_yuyintiao)
    public LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_yuyin_time)
    public TextView tv_yuyin_time;
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.lbl_label)
    public LabelLayout lbl_label;
    @BindView(R.id.rl_constellation)
    public RelativeLayout rl_constellation;
    @BindView(R.id.rl_photo)
    public RelativeLayout rl_photo;//相册
    @BindView(R.id.rl_jiaoyou)
    public RelativeLayout rl_jiaoyou;//宣言
    @BindView(R.id.div_jiaoyou)
    public View div_jiaoyou;//宣言分割线
    @BindView(R.id.div_jiaoyou2)
    public View div_jiaoyou2;
    @BindView(R.id.rl_yuyin)
    public RelativeLayout rl_yuyin;//语音
    @BindView(R.id.div_yuyin)
    public View div_yuyin;//语音分割线
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    @BindView(R.id.tv_more)
    public TextView tv_more;
    @BindView(R.id.sv_root)
    public ScrollView svRoot;
    @BindView(R.id.ll_age)
    public LinearLayout ll_age;//年龄
    @BindView(R.id.div_jiaoyou_age)
    public View div_jiaoyou_age;
    @BindView(R.id.v_bottom_gradient)
    public View v_bottom_gradient;
    @BindView(R.id.vs_info)
    public ViewStub vs_info;
    @BindView(R.id.line_constellation)
    public View lineConstellation;
    @BindView(R.id.ll_auth_info)
    public LinearLayout vs_auth_info;//身份认证
    @BindView(R.id.ll_auth_jiaoyou)
    public LinearLayout vs_auth_jiaoyou;//身份认证
    /**
     * Looked up by id in bindViews rather than bound by annotation. onSuc shows or hides this
     * section and its divider depending on friendStatus and joinStatus.
     */
    private LinearLayout ll_jiaoyou_info;//交友资料
    private View div_jiaoyou_info;//交友资料分割线

    /**
     * Paired by index with LABEL_TEXT_COLORS: tag i takes entry i % 4 from both arrays, so both
     * must keep exactly four entries.
     */
    private static final int[] LABEL_BACKGROUNDS = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff
            , R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    private static final int[] LABEL_TEXT_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    /**
     * At most one player exists at a time. playAudio releases the old one before creating another,
     * and completion, onPause and onDestroy release it and set the field to null.
     */
    private MediaPlayer mediaPlayer;//播放语音
    private AnimationDrawable playAnimation;
    private int reservedValue;
    private int reservedCount;
    private boolean reservedFlag;
    /**
     * These boxed flags stay null until the first successful load sets them. updateMaskStatus
     * unboxes them, so it must not run before onSuc has assigned them.
     */
    private Boolean adminNeedVip;//是否管理员开启VIP
    private Boolean isMeetVip;//是否购买了VIP
    /**
     * Created with null data in initFragment and used by whichever auth container onSuc inflates.
     * setAuthData attaches it to the RecyclerView found in that container.
     */
    private PersonLevelAdapter levelAdapter;
    private AutoLineFeedLayoutManager authLayoutManager;
    private RecyclerView rvAuth;
    /**
     * Per-field visibility flags from getList_visible. A flag of 0 hides that row in
     * showHiddenInfo, and a constellation flag of 1 shows the constellation row; when the object
     * is null these checks are skipped.
     */
    private MakeFriendsData.UserInfoStatus infoStatus;

    /**
     * 隐藏信息
     *
     * @param userInfo
     */
    private void showHiddenInfo(MakeFriendsData.UserInfo userInfo) {
        // The more link is hidden because the stubbed rows are inflated in its place. Each row is
        // gone when its value is empty or its infoStatus flag is 0, and otherwise shows the value;
        // height checks only for an empty value. The try also covers the stub having been inflated
        // on an earlier load, in which case the rows from that first inflation are left unchanged.
        tv_more.setVisibility(View.GONE);
        try {
            View inflate = vs_info.inflate();
            RelativeLayout rl_stature = (RelativeLayout) inflate.findViewById(R.id.rl_stature);//身高
            TextView tv_stature = (TextView) inflate.findViewById(R.id.tv_stature);
            if (StringUtil.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = (RelativeLayout) inflate.findViewById(R.id.rl_weight);//体重
            TextView tv_weight = (TextView) inflate.findViewById(R.id.tv_weight);
            if (StringUtil.isEmpty(userInfo.getWeight()) || (infoStatus != null && infoStatus.getWeight() == 0)) {
                rl_weight.setVisibility(View.GONE);
            } else {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(userInfo.getWeight());
            }

            RelativeLayout rl_education = (RelativeLayout) inflate.findViewById(R.id.rl_education);//教育程度
            TextView tv_education = (TextView) inflate.findViewById(R.id.tv_education);
            if (StringUtil.isEmpty(userInfo.getEducation()) || (infoStatus != null && infoStatus.getEducation() == 0)) {
                rl_education.setVisibility(View.GONE);
            } else {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(userInfo.getEducation());
            }

            RelativeLayout rl_profession = (RelativeLayout) inflate.findViewById(R.id.rl_profession);//职业
            TextView tv_profession = (TextView) inflate.findViewById(R.id.tv_profession);
            if (StringUtil.isEmpty(userInfo.getJob()) || (infoStatus != null && infoStatus.getJob() == 0)) {
                rl_profession.setVisibility(View.GONE);
            } else {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(userInfo.getJob());
            }

            RelativeLayout rl_income = (RelativeLayout) inflate.findViewById(R.id.rl_income);//年收入
            TextView tv_income = (TextView) inflate.findViewById(R.id.tv_income);
            if (StringUtil.isEmpty(userInfo.getIncome()) || (infoStatus != null && infoStatus.getIncome() == 0)) {
                rl_income.setVisibility(View.GONE);
            } else {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(userInfo.getIncome());
            }

            RelativeLayout rl_addr = (RelativeLayout) inflate.findViewById(R.id.rl_addr);//房产
            TextView tv_addr = (TextView) inflate.findViewById(R.id.tv_addr);

            if (StringUtil.isEmpty(userInfo.getHouse()) || (infoStatus != null && infoStatus.getHouse() == 0)) {
                rl_addr.setVisibility(View.GONE);
            } else {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(userInfo.getHouse());
            }
            RelativeLayout rl_car = (RelativeLayout) inflate.findViewById(R.id.rl_car);//车产
            TextView tv_car = (TextView) inflate.findViewById(R.id.tv_car);
            if (StringUtil.isEmpty(userInfo.getCar()) || (infoStatus != null && infoStatus.getCar() == 0)) {
                rl_car.setVisibility(View.GONE);
            } else {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(userInfo.getCar());
            }
            RelativeLayout rl_feeling = (RelativeLayout) inflate.findViewById(R.id.rl_feeling);//婚姻状况
            TextView tv_feeling = (TextView) inflate.findViewById(R.id.tv_feeling);
            if (StringUtil.isEmpty(userInfo.getMarital_status()) || (infoStatus != null && infoStatus.getMarital_status() == 0)) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            }

        } catch (Exception e) {
        }

    }


    /**
     * 判断是否查看隐藏的相册
     *
     * @param position
     */
    private void showPhotos(int position) {
        /**
         * maskStatus 蒙版成功 隐藏
         * reviewStatusMe 自己审核状态
         * tipsStatus 提示语
         */
        updateMaskStatus();
        // Position 0 (the first tile) always opens the viewer: with maskStatus 3 over the whole
        // attaches list, otherwise over just the first entry. Any other position, including -1
        // from the more link, goes through the review check and then the tipsStatus switch.
        if (position == 0) {
            ArrayList<AttachesEntity> mEntities = new ArrayList<>();
            if (maskStatus != 3) {
                mEntities.add(attaches.get(0));
            } else {
                mEntities.addAll(attaches);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", mEntities);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // Only a masked viewer whose own review status is known reaches these dialogs. A
            // status of 2 offers profile editing and 0 shows a waiting notice; both return before
            // the switch, and any other review value falls through to it.
            if (maskStatus == 1 && reviewStatusMe != -1) {//蒙版
                if (reviewStatusMe == 2) {//审核未通过
                    confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            // In an enterprise configuration a toast replaces the editor. The
                            // "type" extra of 2 is sent only from this rejected-review path; the
                            // incomplete-profile path opens the editor without it.
                            if (AppConfig.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }

                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {//待审核
                    tipDialog.setContent("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Example: a logged-in viewer with a complete profile opens someone whose
            // privacyStatus is 1 and friendStatus is 0, gets tipsStatus 2, and sees the
            // friends-only notice. Case 0 opens the viewer at the tapped position over all
            // returned photos. tipsStatus 5 and any value without a case leave the tap with no
            // effect.
            switch (tipsStatus) {
                case 0:
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1:
                    tipDialog.setContent("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.setContent("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            if (AppConfig.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                    break;
                case 4:
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 6:
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * 获取用户信息 动态
     */
    private void loadMakeFriendsData() {
        // Fetches the profile for uid asynchronously, and all rendering happens in onSuc. onSuc
        // only renders when getRet() is 0 and the data is non-null. onFail shows a retry view
        // whose click calls this method again.
        HttpClient.getInstance().create(UserService.class).getMakeFriendsData(uid).enqueue(new RequestCallback<BaseEntity<MakeFriendsData>>() {

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> baseEntity) {
                loadingView.dismissLoadingView();
                if (baseEntity.getRet() == 0) {
                    makeFriendsData = baseEntity.getData();
                    String dataString = String.valueOf(makeFriendsData);
                    dataString += "";
                    if (makeFriendsData != null) {
                        infoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        friendStatus = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        // The viewer's own review status is broadcast on the bus before the mask
                        // is computed.
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        if (makeFriendsData.getAdmin_need_vip() == 1) {//是否开启VIP
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {//是否是VIP
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // Must follow the assignments above, because the decision reads every
                        // status just copied. The photo and section code below reads its result,
                        // maskStatus and tipsStatus.
                        updateMaskStatus();

                        List<UserTagEntity.GroupsBean> groups = null;
                        if (makeFriendsData.getAuths() != null) {
                            groups = makeFriendsData.getAuths().getGroups();
                        }
                        // When friendStatus is 2 or the other profile is incomplete (joinStatus 0
                        // or 2), the dating section is hidden and the labels go into vs_auth_info.
                        // Otherwise the section is shown, and the labels go into vs_auth_jiaoyou
                        // with its top line and the bottom gradient hidden. Each container is
                        // emptied first, so a reload does not stack a second copy of the layout.
                        if (friendStatus == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                vs_auth_info.removeAllViews();
                                // Inflated with a null parent, then added with the container's
                                // default layout params. rvAuth is looked up inside the new view,
                                // so setAuthData binds to this copy.
                                vs_auth_info.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                rvAuth = vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                setAuthData(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                vs_auth_jiaoyou.removeAllViews();
                                vs_auth_jiaoyou.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                rvAuth = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setAuthData(groups, vs_auth_jiaoyou);
                            }
                        }
                        /**
                         * 相册初始化
                         */
                        if (photoList != null) {
                            // Only photoList is emptied here. attaches is emptied by the callers
                            // instead: initFragment creates it fresh and onEvent clears it.
                            photoList.clear();
                        }


                        /**
                         * 资料初始化
                         */
                        if (tipsStatus == 5) {//隐藏掉交友资料
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                // Each returned photo is copied into an AttachesEntity for the
                                // full-screen viewer and stamped with the current maskStatus for
                                // the strip adapter.
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    entity.setUrl(photos.get(i).getUrl());
                                    entity.setBig_url(photos.get(i).getBig_url());
                                    entity.setWidth(photos.get(i).getWidth());
                                    entity.setHeight(photos.get(i).getHeight());
                                    entity.setVideo_url(photos.get(i).getVideo_url());
                                    attaches.add(entity);
                                    photos.get(i).setMaskStatus(maskStatus);
                                }
                                photoList.addAll(photos);
                                try {
                                    // Placeholders pad photoList up to photos_num. For example,
                                    // photos_num 8 with 3 returned photos adds 5 empty masked
                                    // entries, giving 8 tiles while attaches holds 3. The try
                                    // keeps a failure here from skipping the rest of onSuc.
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity maskPhoto = new PhotoInfoEntity();
                                            maskPhoto.setMaskStatus(maskStatus);
                                            photoList.add(maskPhoto);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            // Every other tipsStatus fills all sections, each shown only when its
                            // data is present.
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    entity.setUrl(photos.get(i).getUrl());
                                    entity.setBig_url(photos.get(i).getBig_url());
                                    entity.setWidth(photos.get(i).getWidth());
                                    entity.setHeight(photos.get(i).getHeight());
                                    entity.setVideo_url(photos.get(i).getVideo_url());
                                    attaches.add(entity);
                                    photos.get(i).setMaskStatus(maskStatus);
                                }
                                photoList.addAll(photos);
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity maskPhoto = new PhotoInfoEntity();
                                            maskPhoto.setMaskStatus(maskStatus);
                                            photoList.add(maskPhoto);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            if (StringUtil.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }
                            /**
                             * 语音条
                             */
                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            // The audio object is dereferenced directly, so the response must
                            // carry one, possibly with an empty URL. An empty URL hides the bar,
                            // its row and its divider.
                            if (StringUtil.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                // The duration is shown with two apostrophes as the seconds mark;
                                // for example, 15 becomes 15''. The same value sets the bar width.
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                setAudioBarWidth(audio.getAttach_time());
                            }
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tagsData = makeFriendsData.getTags().get(i);
                                    // Colors cycle every four tags. For example, the tag at index
                                    // 5 gets 5 % 4 = 1, the second background and the second text
                                    // color.
                                    tagsData.setTextColor(LABEL_TEXT_COLORS[i % 4]);
                                    tagsData.setBackground(LABEL_BACKGROUNDS[i % 4]);
                                }
                                lbl_label.setTags(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }

                        // Basic info is rendered for every tipsStatus, including 5. The hidden
                        // rows are added only for a full view.
                        MakeFriendsData.UserInfo list = makeFriendsData.getList();
                        if (list != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // An age text of "0岁" counts as unknown, so the age row and its
                            // divider are hidden.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());
                            // This runs after the section code, so for these cases it overrides
                            // the visible setting the tipsStatus 6 branch gave the more link.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            if (infoStatus != null) {
                                if (infoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            if (maskStatus == 3) {
                                showHiddenInfo(list);
                            }
                        }
                        // The constellation divider is also hidden when the more link is gone and
                        // the non-empty labels sit in the info container.
                        if (tv_more.getVisibility() == View.GONE && authInInfo && levelAdapter.getItemCount() > 0) {
                            lineConstellation.setVisibility(View.GONE);
                        }
                        // A non-empty distance is forwarded on the bus as a PersonHomeEvent of
                        // type 3.
                        String distanceStr = makeFriendsData.getDistance();
                        if (!StringUtil.isEmpty(distanceStr)) {
                            PersonHomeEvent bean = new PersonHomeEvent();
                            bean.setType(3);
                            bean.setDistance(distanceStr);
                            MyApplication.getBus().post(bean);
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                // A failure swaps in a retry view. Its click shows loading again and repeats the
                // same request.
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadMakeFriendsData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int ret) {

            }
        });
    }


    /**
     * The id is stored as the "uid" argument, so it survives fragment re-creation. onCreate reads
     * it back, and uid stays 0 when no arguments exist.
     */
    public static DataListFragment newInstance(int pid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Runs on the application bus when the account changes. The viewer's id is refreshed for
     * updateMaskStatus. A null attaches means initFragment has not run yet, so there is nothing to
     * reload; otherwise attaches is cleared because onSuc appends to it.
     */
    public void onEvent(AccountChangeEvent event) {
        this.myUid = UserSession.getInstance().getUid();
        if (attaches == null) {
            return;
        }
        attaches.clear();
        loadMakeFriendsData();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // bindViews relies on getView(), which holds the created view by now. It fills
        // ll_jiaoyou_info and div_jiaoyou_info, which onSuc dereferences without null checks.
        bindViews();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Looks up the views that have no binding.
     */
    private void bindViews() {
        ll_jiaoyou_info = getView().findViewById(R.id.ll_jiaoyou_info);
        div_jiaoyou_info = getView().findViewById(R.id.div_jiaoyou_info);
    }

    @Override
    public void lazyLoad() {
        // Each call reruns initFragment, which replaces the lists, adapters and dialogs before
        // loading again.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initFragment();
    }

    /**
     * The album row opens the album screen with the padded photoList and the current mask, tip and
     * review values. The more link calls showPhotos with -1, so it never takes the first-photo
     * path, and any exception is swallowed. A tap on the voice bar while audio is playing is
     * ignored.
     */
    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo://相册
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    showPhotos(-1);
                } catch (Exception e) {
                }

                break;
            case R.id.ll_yuyintiao:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                } else {
                    playAudio();
                }
                break;
        }
    }

    /**
     * 语音播放控制
     */
    private void playAudio() {
        //播放音频
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // The animated drawable set as the background is read back and started before the player
        // exists. Every exit below must therefore stop it and restore the static icon.
        playAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        playAnimation.start();

        // Releasing the earlier player keeps a single instance. A tap while one is still preparing
        // passes the isPlaying check and replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // prepareAsync returns at once, and playback starts in onPrepared. Only an IOException
            // is handled here: it releases the player, stops the animation and resets the icon.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            playAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            return;
        }

        // The identity check starts playback only if this player is still current. After onPause
        // or a newer tap, the field is null or another instance, and the late callback does
        // nothing.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //开始播放音频
                if (mediaPlayer != null && mediaPlayer == mp) {
                    mediaPlayer.start();
                }

            }
        });
        // Completion releases the player and nulls the field, which lets the next tap start again.
        // The null checks cover the animation or button already being cleared.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成响应

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;

                if (playAnimation != null) {
                    playAnimation.stop();
                }

                if (btn_play_anim != null)
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    /**
     * 语音条宽度
     */
    private void setAudioBarWidth(int time) {
        // The width grows by 2dp per second above one second from a 78dp base, capped at 60 steps.
        // For example, time 10 gives 78 + 2 × 9 = 96dp, anything from 60 up gives 78 + 120 =
        // 198dp, and time 0 gives 76dp. The cast requires the bar to stay a child of a
        // RelativeLayout.
        ViewGroup.LayoutParams layoutParams = ll_yuyintiao.getLayoutParams();
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layoutParams;
        if (time < 60) {
            l.width = DensityUtil.dp2px(context, 78) + DensityUtil.dp2px(context, 2) * (time - 1);
        } else {
            l.width = DensityUtil.dp2px(context, 78) + DensityUtil.dp2px(context, 2) * 60;
        }
        ll_yuyintiao.setLayoutParams(l);
    }

    /**
     * 设置认证标签
     *
     * @param authData
     */
    private void setAuthData(List<UserTagEntity.GroupsBean> authData, View authView) {
        // rvAuth must already point into the freshly inflated container. The container is shown
        // only if the adapter reports items after receiving the new data, so an empty group list
        // hides it.
        rvAuth.setLayoutManager(authLayoutManager);
        rvAuth.setAdapter(levelAdapter);
        levelAdapter.setData(authData);
        if (levelAdapter.getItemCount() > 0) {
            authView.setVisibility(View.VISIBLE);
        } else {
            authView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after photoAdapter exists. A tap on a strip tile passes its index to showPhotos.
     */
    private void initListener() {
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {                  //点击相册图片
            @Override
            public void onItemClick(int position) {
                showPhotos(position);
            }
        });
    }

    /**
     * A message with what equal to 1 refreshes the liker list and then requests as many entries as
     * its COUNT extra. Other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                likerAdapter.notifyDataSetChanged();
                int count = data.getInt("COUNT");
                requestFriendChoose(count);

            }

        }

    };

    /**
     * Requests the first page of count entries for uid. Every callback body is empty, so the
     * result changes no state in this fragment.
     */
    private void requestFriendChoose(int count) {
        HttpClient.getInstance().create(FriendChooseService.class).getFriendChooseList(uid, 1, count, 0)
                .enqueue(new RequestCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration here is matched by the unregister in onDestroy. The viewer's id is
        // read now and again on each account change.
        MyApplication.getBus().register(this);
        this.myUid = UserSession.getInstance().getUid();
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }


    }


    @Override
    public void onDestroy() {
        // Repeats the onPause cleanup. Both methods null the fields, so when both run the second
        // pass finds nothing to stop.
        super.onDestroy();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * attaches, the dialogs, photoList with its adapter, and levelAdapter with authLayoutManager
     * must all exist before loadMakeFriendsData, because its success callback fills them. likers
     * and likerAdapter are used only by the handler.
     */
    private void initFragment() {
        attaches = new ArrayList<>();
        tipDialog = new SingleButtonDialog(context);
        confirmDialog = new Custom2btnDialog(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(layoutManager);
        photoList = new ArrayList<PhotoInfoEntity>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        this.likers = new ArrayList<>();
        this.likerAdapter = new LikerAdapter(context, this.likers);

        levelAdapter = new PersonLevelAdapter(context, null);
        authLayoutManager = new AutoLineFeedLayoutManager();
        loadMakeFriendsData();//查询动态

        initListener();
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    /**
     * 皮肤修改处理
     *
     * @param module
     */
    @Override
    public void applySkin(Module module) {

    }

    @Override
    public View getScrollableView() {
        // For ScrollableContainer, the root ScrollView is the scrolling view. canScroll forwards
        // the direction to canScrollVertically, where negative means up and positive means down.
        return svRoot;
    }

    @Override
    public boolean canScroll(int i) {
        return svRoot.canScrollVertically(i);
    }


    @Override
    public void onPause() {
        // Pausing always ends playback. The animation and player are stopped, the player is
        // released, and both fields are nulled, so the next tap on the voice bar starts over.
        super.onPause();

        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }


        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    private void updateMaskStatus() {
        // An ordered else-if chain where the first matching branch wins, and fields a branch does
        // not assign keep their earlier values. With the VIP gate off, profile completeness,
        // review, privacy and friendship decide. With it on, a VIP member or the owner gets a full
        // view and anyone else gets tipsStatus 6.
        if (!adminNeedVip) {
            if (UserSession.getInstance().isLogin()) {
                // Example with the gate off: a logged-in viewer with joinStatusMe 1 and review
                // status 1 opens another user with joinStatus 1, privacyStatus 1 and friendStatus
                // 0. The first six tests fail, the friends-only test matches, and the result is
                // maskStatus 1 and tipsStatus 2.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    this.tipsStatus = 5;//双方都没有资料//隐藏掉
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {//登录状态 自己没有资料
                    this.maskStatus = 2;
                    this.tipsStatus = 3;
                } else if (myUid != uid && (reviewStatusMe == 0 || reviewStatusMe == 2)) {//待审核或者审核失败
                    this.maskStatus = 1;
                } else if (myUid == uid) {
                    this.maskStatus = 3;
                    this.tipsStatus = 0;
                } else if ((joinStatus == 0 || joinStatus == 2) || friendStatus == 2) {
                    this.maskStatus = 1;
                    this.tipsStatus = 5;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {//隐私状态
                    this.maskStatus = 1;
                    this.tipsStatus = 1;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && friendStatus == 0) {//查看好友状态
                    this.maskStatus = 1;
                    this.tipsStatus = 2;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {//公开状态
                    //蒙版，其中一方需要显示信息
                    this.maskStatus = 3;
                    this.tipsStatus = 0;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && friendStatus == 1) {//仅好友查看
                    //蒙版，其中一方需要显示信息
                    this.maskStatus = 3;
                    this.tipsStatus = 0;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    this.maskStatus = 2;
                    this.tipsStatus = 3;
                }
            } else {
                // Logged out: joinStatus 2 only hides the sections. Anything else masks the page
                // with the login prompt and resets reviewStatusMe to -1, so showPhotos skips the
                // review dialogs.
                if (joinStatus == 2) {//未登录状态
                    this.tipsStatus = 5;
                } else {
                    this.maskStatus = 1;
                    this.tipsStatus = 4;
                    this.reviewStatusMe = -1;
                }

            }
        } else {
            if (UserSession.getInstance().isLogin()) {
                // The first two tests repeat the gate-off chain, so an incomplete profile on
                // either side is handled before VIP membership is considered.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    this.tipsStatus = 5;//双方都没有资料//隐藏掉
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {//登录状态 自己没有资料
                    this.maskStatus = 2;
                    this.tipsStatus = 3;
                } else if (isMeetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (myUid == uid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    this.maskStatus = 1;
                    this.tipsStatus = 6;
                }
            } else {
                // Same as the logged-out case with the gate off, except that reviewStatusMe keeps
                // its value here.
                if (joinStatus == 2) {//未登录状态
                    tipsStatus = 5;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;
                }
            }

        }
    }
}
