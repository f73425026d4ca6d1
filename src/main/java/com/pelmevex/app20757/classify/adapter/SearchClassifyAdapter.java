/*
 * Lists search categories, each with its name and its total count set into the classify_num string
 * resource. The count is formatted with digit grouping first, so 1234567 is shown as "1,234,567"
 * under the default locale's grouping sign.
 */
package com.pelmevex.app20757.classify.adapter;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.classify.entity.SearchCategoriesEntity;

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter<SearchCategoriesEntity> {

    public SearchClassifyAdapter(int layoutResId,
                                 List<SearchCategoriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper,
                        SearchCategoriesEntity item) {
        helper.setText(R.id.tv_content, item.getName());
        int total = item.getTotal();
        // A new formatter is made for each row; "###,###" puts a grouping sign every three digits
        // and no decimals.
        DecimalFormat formater = new DecimalFormat("###,###");
        String totalString = formater.format(total);
        helper.setText(R.id.tv_total, mContext.getResources()
                .getString(R.string.classify_num, totalString));
    }

}
