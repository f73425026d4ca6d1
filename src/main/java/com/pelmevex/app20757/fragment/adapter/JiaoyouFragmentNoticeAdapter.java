/*
 * Feeds a DatingAnnouncementEntity to PlainModuleAdapter under module type 2108 by wrapping it in
 * a one-item InfoFlowModuleEntity.
 */
package com.pelmevex.app20757.fragment.adapter;

import android.content.Context;

import com.pelmevex.app20757.activity.infoflowmodule.PlainModuleAdapter;
import com.pelmevex.app20757.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating page's notice module (type 2108): one line with the notice, opening its link.
 */
public class JiaoyouFragmentNoticeAdapter extends PlainModuleAdapter<DatingAnnouncementEntity> {

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        super(context, entity, 2108);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Each call builds a fresh single-item list carrying the entity's title, content and
        // direct.
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        items.add(InfoFlowModuleEntity.ItemEntity.of(0, entity.title, entity.content, null, entity.direct, 0));
        return module(null, 0, 0, null, null, items);
    }
}
