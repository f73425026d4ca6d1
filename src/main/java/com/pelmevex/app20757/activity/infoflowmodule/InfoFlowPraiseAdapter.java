/*
 * Shows one user as a single-line module: the name is the title, the signature is the text and the
 * avatar is the image, with no title row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPraiseEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 141: a user to praise: avatar, name and signature. */
public class InfoFlowPraiseAdapter extends PlainModuleAdapter<InfoFlowPraiseEntity> {

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        super(context, entity, 141);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // The need-login flag is fixed at 0, and the show-title value of 0 makes BaseModuleTopView
        // hide the title row.
        items.add(InfoFlowModuleEntity.ItemEntity.of(entity.uid, entity.username, entity.signature, entity.avatar, entity.direct, 0));
        return module(null, 0, 0, null, null, items);
    }
}
