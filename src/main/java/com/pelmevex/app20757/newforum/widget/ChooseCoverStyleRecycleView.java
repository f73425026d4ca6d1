/*
 * Vertical list of four cover styles, numbered 0 to 3, for a post. dealWithData rebuilds the four
 * entries from the attachment list and the current style and marks which ones can be chosen. On
 * the first call it creates the adapter; on later calls it swaps the adapter's data. Tapping an
 * enabled row moves the single check mark to that row and reports its style number to the listener
 * passed most recently.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.entity.CoverStyleEntity;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {

    public Context mContext;
    private RecyclerView recycleview_choose_style;
    /**
     * Replaced on every dealWithData call; the row click handlers read this field at tap time, so
     * they report to the latest listener.
     */
    private ChooseStyleListener listener;
    private BaseQuickAdapter chooseStyleAdapter;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = View.inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = rootView.findViewById(R.id.recycleview_choose_style);
    }

    /**
     * commonAttachEntityList must not be null, because its size is read. pictureStyle picks the
     * checked row, and a value outside 0 to 3 leaves no row checked.
     */
    public void dealWithData(final List<CommonAttachEntity> commonAttachEntityList, int pictureStyle, ChooseStyleListener listener) {
        this.listener = listener;

        final List<CoverStyleEntity> coverStyleEntityList = new ArrayList<>();

        CoverStyleEntity coverStyleEntity1 = new CoverStyleEntity();
        coverStyleEntity1.name = "无图模式";
        coverStyleEntity1.isEnable = true;
        coverStyleEntity1.style = 0;
        coverStyleEntity1.isSelect = false;

        CoverStyleEntity coverStyleEntity2 = new CoverStyleEntity();
        coverStyleEntity2.style = 1;
        coverStyleEntity2.name = "单图模式";
        coverStyleEntity2.isSelect = false;

        CoverStyleEntity coverStyleEntity3 = new CoverStyleEntity();
        coverStyleEntity3.style = 2;
        coverStyleEntity3.name = "三图模式";
        coverStyleEntity3.isSelect = false;

        CoverStyleEntity coverStyleEntity4 = new CoverStyleEntity();
        coverStyleEntity4.style = 3;
        coverStyleEntity4.name = "视频模式";
        coverStyleEntity4.isSelect = false;

        if (pictureStyle == 0) {
            coverStyleEntity1.isSelect = true;
        }
        if (1 == pictureStyle) {
            coverStyleEntity2.isSelect = true;
        }
        if (2 == pictureStyle) {
            coverStyleEntity3.isSelect = true;
        }
        if (3 == pictureStyle) {
            coverStyleEntity4.isSelect = true;
        }

        // Style 0 is always enabled here. Style 1 is enabled when there is at least one
        // attachment, style 2 when there are three or more, and style 3 when any attachment has
        // type 2. With two attachments, neither of type 2, only styles 0 and 1 get enabled.
        coverStyleEntity1.isEnable = true;
        if (commonAttachEntityList.size() > 0) {
            coverStyleEntity2.isEnable = true;
        }
        if (commonAttachEntityList.size() >= 3) {
            coverStyleEntity3.isEnable = true;
        }

        for (CommonAttachEntity commonAttachEntity : commonAttachEntityList) {
            if (commonAttachEntity.getType() == 2) {
                coverStyleEntity4.isEnable = true;
            }
        }
        coverStyleEntityList.add(coverStyleEntity1);
        coverStyleEntityList.add(coverStyleEntity2);
        coverStyleEntityList.add(coverStyleEntity3);
        coverStyleEntityList.add(coverStyleEntity4);

        // The layout manager and adapter are built only once; later calls reuse them and replace
        // the adapter's list contents in place.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(linearLayoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, coverStyleEntityList) {

                @Override
                public void convert(@NonNull BaseView helper, CoverStyleEntity item) {
                    // Hides the divider under the last row. indexOf finds the row's position by
                    // equality, so with four rows only the fourth hides its divider.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView ivName = helper.getView(R.id.iv_name);
                    // Disabled rows stay visible but are drawn at half opacity.
                    if (item.isEnable) {
                        ivName.setAlpha(1.0f);
                    } else {
                        ivName.setAlpha(0.5f);
                    }
                    helper.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on disabled rows are ignored, so the selection cannot move to a
                            // style the attachments don't enable.
                            if (!item.isEnable) {
                                return;
                            }
                            // Every row is cleared first so that exactly one stays selected, and
                            // then the whole list is redrawn to move the check mark.
                            for (CoverStyleEntity styleEntity : mData) {
                                styleEntity.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (ChooseCoverStyleRecycleView.this.listener != null) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            chooseStyleAdapter.getData().clear();
            chooseStyleAdapter.getData().addAll(coverStyleEntityList);
            chooseStyleAdapter.notifyDataSetChanged();
        }
    }

    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
