/*
 * Builds the module adapters for a user or company profile header from a server data entity, and
 * lets the screen patch that header afterwards. bindData clears the adapter list and stores the
 * ext item. It then feeds the top modules and then the head modules through addSingleData, and
 * addExtraSingleData turns types 134, 152 and 137 into adapters. Each update method reads the
 * adapter at index 0 and acts only when it is of the expected header class; it edits the entity
 * held by that adapter in place and calls notifyDataSetChanged so the header redraws.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.entity.my.PersonWorksItemEntity;
import com.pelmevex.app20757.myscrolllayout.ScrollableLayout;
import com.qianfan.module.adapter.a_134.PersonHeaderModuleAdapter;
import com.qianfan.module.adapter.a_137.CompanyChatModuleAdapter;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.CompanyGroupChatItemEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

import java.util.List;

public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Extra profile data from the last bindData call, handed to the person header adapter, so it
     * must be set before any module is added.
     */
    private CompanyActivityEntity.ExtItemEntity extItem;
    /**
     * Scroll container passed to the person header adapter; it stays null when the three-argument
     * constructor is used.
     */
    private ScrollableLayout scrollLayout;

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {
        // Maps a module type code to its adapter, and any other type adds nothing. Each branch
        // parses the module data into its entity class and skips the module when that yields null.
        switch (itemEntity.getType()) {
            case 134:
                PersonHeadItemEntity personHeadItemEntity = (PersonHeadItemEntity) getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                if (personHeadItemEntity != null) {
                    // Lets the shared pool keep up to 10 recycled views of view type 1042 before
                    // further ones are dropped.
                    getRecycledViewPool().setMaxRecycledViews(1042, 10);
                    adapterList.add(new PersonHomeHeaderModuleAdapter(mContext, personHeadItemEntity, extItem, getRecycledViewPool(), scrollLayout).setLine(0));
                }
                break;
            case 152:
                PersonWorksItemEntity worksItemEntity = (PersonWorksItemEntity) getInfoFlowEntity(itemEntity.getData(), PersonWorksItemEntity.class);
                if (worksItemEntity != null) {
                    getRecycledViewPool().setMaxRecycledViews(1041, 10);
                    adapterList.add(new PersonWorksModuleAdapter(mContext, worksItemEntity, getRecycledViewPool()).setLine(0));
                }
                break;
            case 137:
                CompanyGroupChatItemEntity companyGroupChatItemEntity = (CompanyGroupChatItemEntity) getInfoFlowEntity(itemEntity.getData(), CompanyGroupChatItemEntity.class);
                if (companyGroupChatItemEntity != null) {
                    getRecycledViewPool().setMaxRecycledViews(1022, 10);
                    // The line is taken from the module item rather than fixed at 0.
                    adapterList.add(new CompanyChatModuleAdapter(mContext, companyGroupChatItemEntity, getRecycledViewPool()).setLine(itemEntity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Constructor for screens that have a ScrollableLayout to give to the person header adapter.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, ScrollableLayout scrollLayout) {
        super(context, viewPool, layoutManager);
        this.scrollLayout = scrollLayout;
    }

    public void bindData(CompanyActivityEntity.DataEntity dataEntity) {
        // Clearing first makes each call a full rebuild; without it, modules from the previous
        // bind would stay ahead of the new ones.
        getAdapters().clear();
        // Read before the loops because case 134 passes extItem to the header adapter it creates.
        extItem = dataEntity.getExt();
        List<ModuleItemEntity> topItemList = dataEntity.getTop();
        // Top modules go in before head modules, so a top module, when present, lands at index 0,
        // which is the slot every update method checks. A null top or head list just adds no
        // modules.
        if (topItemList != null) {
            for (int i = 0; i < topItemList.size(); i++) {
                addSingleData(topItemList.get(i));
            }
        }
        List<ModuleItemEntity> headItemEntityList = dataEntity.getHead();
        if (headItemEntityList != null) {
            for (int i = 0; i < headItemEntityList.size(); i++) {
                addSingleData(headItemEntityList.get(i));
            }
        }
        // Hands the rebuilt list to the base class before redrawing.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 重置关注状态
     */
    public void updateFollowState(int follow) {
        // Needs at least one adapter, since get(0) on an empty list throws; when the first adapter
        // is not the person header, nothing changes.
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setIs_followed(follow);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重置签名
     */
    public void updateSignature() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            // The new signature comes from the logged-in user's session, not from a parameter.
            UserDataEntity userDataEntity = UserSession.getInstance().getUserDataEntity();
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setSignature(userDataEntity.getSign());
            adapter.notifyDataSetChanged();
        }
    }

    public void resetUserId() {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setUser_id(-1);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAttachUrl(String attach) {
        // A null or empty string leaves the header unchanged.
        if (TextUtils.isEmpty(attach)) {
            return;
        }
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            CommonAttachEntity attachEntity = adapter.getEntity().getAttach();
            // Creates an attach entity when the header has none; both the original url and the
            // display url get the same string.
            if (attachEntity == null) {
                attachEntity = new CommonAttachEntity();
            }
            attachEntity.setOrigin_url(attach);
            attachEntity.setUrl(attach);
            adapter.getEntity().setAttach(attachEntity);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAvatarAndVerify(int verify, String avatar) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setIs_avatar_verify(verify);
            adapter.getEntity().getUser().setAvatar(avatar);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateAvatar(String avatar) {
        // Unlike the other update methods, this one acts only when the first adapter is a
        // PersonHeaderModuleAdapter.
        if (getAdapters().get(0) instanceof PersonHeaderModuleAdapter) {
            PersonHeaderModuleAdapter adapter = (PersonHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setAvatar(avatar);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateUsername(String username) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            adapter.getEntity().getUser().setUsername(username);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateRemarkName(String remark_name) {
        if (getAdapters().get(0) instanceof PersonHomeHeaderModuleAdapter) {
            PersonHomeHeaderModuleAdapter adapter = (PersonHomeHeaderModuleAdapter) getAdapters().get(0);
            // The remark name lives on the header entity itself, not on its user object.
            adapter.getEntity().setRemark_name(remark_name);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves scrollLayout null, and that null is passed to any person header adapter created
     * later.
     */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }
}
