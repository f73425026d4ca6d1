/*
 * Lists saved search keywords newest first, followed by a footer row. The footer either says there
 * is no history or clears all of it when tapped. The adapter edits the caller's list in place:
 * addKeyword inserts at the front, and removeItem, removeEntity and clearAll also delete the
 * matching records from UserDataStore. Tapping a keyword hands its entity to the
 * OnKeywordClickListener, and tapping its delete icon removes it. The footer text depends on
 * whether the list is empty, so each change that crosses between empty and non-empty redraws the
 * whole list.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.greendao.SearchHistoryItemEntityDao;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import lib.toolkit.db.UserDataStore;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. They only need to differ
     * from each other.
     */
    private static final int VIEW_TYPE_ITEM = 110;
    private static final int VIEW_TYPE_FOOT = 120;
    private List<SearchHistoryItemEntity> entities;
    private Context context;
    private OnKeywordClickListener keywordClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryItemEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        // One more than the number of keywords, so an empty list still shows the footer row.
        return entities.size() + 1;//最后一项是foot。
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个是foot
        if (position < getItemCount() - 1) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_FOOT;
        }
    }

    /**
     * Matching uses exact keyword string equality. The scan does not stop at the first match, and
     * nothing is written to the store here.
     */
    public void addKeyword(SearchHistoryItemEntity entity) {
        //先判断是否已经有此关键词,没有再增加，并添加关键词到最前
        boolean isHave = false;
        for (SearchHistoryItemEntity entity1 : entities) {
            if (entity1.getKeyword().equals(entity.getKeyword())) {
                isHave = true;
            }
        }
        if (!isHave) {
            entities.add(0, entity);
            notifyItemInserted(0);
            //更新foot。

            if (getItemCount() == 2) {
                notifyDataSetChanged();
            }
        }
    }

    public void clearAll() {
        entities.clear();
        notifyDataSetChanged();
        // Empties the list and calls deleteAll on the store. The footer then rebinds with the
        // empty text because getItemCount drops to 1.
        UserDataStore.getInstance().deleteAll();
    }

    public void removeItem(int position) {
        // Positions at or past the keyword count, such as the footer's, are ignored.
        if (position >= entities.size()) {
            return;
        }
        //从数据库中去除。
        UserDataStore.getInstance().queryBuilder().where(SearchHistoryItemEntityDao.Properties.Keyword.eq(entities.get(position).getKeyword() + "")).buildDelete().executeDeleteWithoutDetachingEntities();
        //从entities中去除
        entities.remove(entities.get(position));
        notifyItemRemoved(position);
        //更新foot
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void removeEntity(SearchHistoryItemEntity entity) {
        UserDataStore.getInstance().queryBuilder().where(SearchHistoryItemEntityDao.Properties.Keyword.eq(entity.getKeyword() + "")).buildDelete().executeDeleteWithoutDetachingEntities();
        // The index is taken before removal so that the notification names the row that was on
        // screen.
        int position = entities.indexOf(entity);
        entities.remove(entity);
        notifyItemRemoved(position);
        //更新foot
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        }

    }

    public class DeleteClick implements View.OnClickListener {
        public SearchHistoryItemEntity entity;

        public DeleteClick(SearchHistoryItemEntity entity) {
            this.entity = entity;

        }

        @Override
        public void onClick(View v) {
            removeEntity(entity);
        }

    }

    public class KeywordClick implements View.OnClickListener {
        public SearchHistoryItemEntity entity;

        public KeywordClick(SearchHistoryItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // setKeywordClickListener must have been called before a keyword is tapped, because
            // the listener is called directly here.
            keywordClickListener.onKeywordClick(entity);
        }
    }

    public void setKeywordClickListener(OnKeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tx_keyword.setText(entities.get(position).getKeyword());
            ((MyViewHolder) holder).btn_del.setOnClickListener(new DeleteClick(entities.get(position)));
            //传递keyword给搜索页。
            ((MyViewHolder) holder).container.setOnClickListener(new KeywordClick(entities.get(position)));
        } else if (holder instanceof FootHolder) {
            // A count of 1 or less means only the footer is present.
            if (getItemCount() <= 1) {
                ((FootHolder) holder).tx_foot.setText("暂时没有搜索历史");
            } else {
                ((FootHolder) holder).tx_foot.setText("清除搜索记录");
                ((FootHolder) holder).tx_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clearAll();
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // Layouts are inflated with no parent, so their root layout params come from the
                // RecyclerView's defaults rather than from the XML.
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, null));
            case VIEW_TYPE_FOOT:
                return new FootHolder(LayoutInflater.from(context).inflate(R.layout.search_history_foot, null));
        }
        return null;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_history_tx)
        public TextView tx_keyword;
        @BindView(R.id.search_history_img_del)
        public ImageView btn_del;
        @BindView(R.id.container)
        public RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_history_tx_foot)
        public TextView tx_foot;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnKeywordClickListener {
        public void onKeywordClick(SearchHistoryItemEntity entity);
    }
}
