/*
 * Shows a list of categories. Each row gets the category name in tv_name and its logo URI in
 * sdv_image, using the row layout passed to the constructor.
 */
package com.pelmevex.app20757.classify.adapter;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.classify.entity.CategoryDetailEntity;

import lib.common.util.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity> {

    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // An empty logo leaves sdv_image untouched instead of setting an empty URI.
        if (!StringUtils.isEmpty(item.getLogo()))
            helper.setImageUri(R.id.sdv_image, item.getLogo());
    }
}
