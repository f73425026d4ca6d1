/*
 * Fills each row of the horizontal hot-video strip from an ItemsBean, showing the like count, the
 * text and the cover image, and hiding the image view when there is no cover. The last row of the
 * list is drawn as a "see more" tile instead: the more layout and the overlay appear, and the like
 * count and text are hidden. Each bind gives the row a HotVideoItemClickListener, which reads the
 * list, the context, the parent adapter and the position back through the accessors and public
 * fields here.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import lib.image.loader.ImageLoader;
import lib.common.util.StringUtils;

import java.util.List;

public class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

    /**
     * Parent module adapter. The click listener takes the module's own jump target from its entity
     * when the "see more" tile is tapped.
     */
    public final InfoFlowHotVideoAdapter hotVideoAdapter;
    /**
     * Index handed in by the parent's bindData, and sent as the position in click statistics.
     */
    public final int position;


    public HotVideoItemAdapter(InfoFlowHotVideoAdapter hotVideoAdapter, int layoutResId, List<InfoFlowHotVideoEntity.ItemsBean> items, int position) {
        super(layoutResId, items);
        this.hotVideoAdapter = hotVideoAdapter;
        this.position = position;
    }

    public List<InfoFlowHotVideoEntity.ItemsBean> getItems() {
        return super.mData;
    }

    public Context getAdapterContext() {
        return super.mContext;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
        // Appending "" passes the like count as text, whatever its field type is.
        helper.setText(R.id.rv_dian_zan, item.like_num + "");

        helper.setText(R.id.content, item.content);

        // A null or empty cover hides the image view, so a reused holder does not keep showing an
        // earlier picture.
        if (StringUtils.isEmpty(item.cover)) {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), item.cover + "");

        }

        // A new listener on every bind carries the item currently shown, so a reused row never
        // opens the item it showed before.
        helper.getConvertView().setOnClickListener(new HotVideoItemClickListener(this,item));
        // The row counts as last when indexOf finds it at size - 1: with 5 items, the one at index
        // 4 becomes the tile. indexOf returns the first equal element, so a row equal to an
        // earlier one is judged by that earlier index.
        if (mData.indexOf(item) == mData.size() - 1) {
            //最后一个item,是一个查看更多
            helper.setVisible(R.id.rl_more, true);
            helper.setVisible(R.id.rv_dian_zan, false);
            helper.setVisible(R.id.content, false);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
        } else {
            // Both branches set every view because holders are reused, and a holder that last
            // showed the tile must get its like count and text back.
            helper.setVisible(R.id.rl_more, false);
            helper.setVisible(R.id.rv_dian_zan, true);
            helper.setVisible(R.id.content, true);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
        }

    }


}
