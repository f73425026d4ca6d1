/*
 * Popup menu of item kinds that can be added to a forum post. Each row first dismisses the popup,
 * then builds a ForumItemEntity either directly or after another screen returns one, and hands it
 * to callBack. The caller must set callBack before any row is tapped. Rows tag their items with
 * type 7, 2, 3 or 5, the goods row passes each returned entity through, and the activity row only
 * shows a toast.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app20757.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app20757.newforum.activity.AddGoodsActivity;
import com.pelmevex.app20757.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.zyyoona7.popup.BasePopup;

import lib.base.core.callback.data.DataCallback;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加贴吧内容按钮点击PopupWindow
 */

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {

    public Context currentContext;

    /**
     * Receives every item the popup produces; one goods pick may call it several times, once per
     * entity.
     */
    public DataCallback<ForumItemEntity> callBack;

    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    public AddPostItemPopupWindow(Context context) {
        super();
        currentContext = context;
        // currentContext is stored before apply() because the dp conversions in initAttributes
        // read it.
        setContext(currentContext).apply();
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // The popup has a fixed size of 170 by 141 dp, converted to pixels for the screen density;
        // at density 2, for example, this is 340 by 282 px.
        setHeight(DensityUtil.dip2px(currentContext, 141));
        setWidth(DensityUtil.dip2px(currentContext, 170));

        // Lets the popup take focus and close on an outside touch.
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View view, final AddPostItemPopupWindow popupWindow) {
        /**
         * 图文
         */
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The text-image item starts with an empty attaches list instead of null.
                ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(7);
                itemEntity.attaches = new ArrayList<>();
                callBack.getData(itemEntity);
            }
        });

        /**
         * 附件
         */
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                final ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(2);
                // The attachment screen fills in the type-2 entity; a null result is dropped
                // instead of forwarded.
                AccessorySelectActivity.navToActivity(currentContext, false, itemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if (data != null) {
                            callBack.getData(data);
                        }
                    }
                });
            }
        });

        /**
         * 投票
         */
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                final ForumItemEntity itemEntity = new ForumItemEntity();
                itemEntity.setType(3);
                // Unlike the attachment row, this row forwards the voting result without a null
                // check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, itemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });

        /**
         * 商品
         */
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {
                        // Each returned goods entity gets id "0" before it is forwarded, so one
                        // pick of N goods makes N callBack calls.
                        for (ForumItemEntity forumItemEntity : data) {
                            forumItemEntity.id = "0";
                            callBack.getData(forumItemEntity);
                        }
                    }
                });
            }
        });
        /**
         * 地址
         */
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PaiPublishChoosePoiActivity.startWithCallBack(currentContext, "", "", new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData response) {
                        ForumItemEntity itemEntity = new ForumItemEntity();
                        itemEntity.setType(5);
                        // A place name equal to the fixed label "显示位置" becomes empty content, and
                        // any other name is kept; the coordinates are copied in both cases.
                        if ("显示位置".equals(response.poi_name)) {
                            itemEntity.content = "";
                        } else {
                            itemEntity.content = response.poi_name;
                        }
                        itemEntity.latitude = response.latitude;
                        itemEntity.longitude = response.lontitude;
                        callBack.getData(itemEntity);
                    }
                });
            }
        });
        /**
         * 活动
         */
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This row produces no item; it only dismisses the popup and shows a toast.
                Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });
    }
}
