/*
 * Shows a ranked list of users in a RecyclerView, with one extra footer row at the end that
 * reports paging state. Callers fill the list through replaceData or addData, and each of these
 * redraws the whole list; setFooterState switches the footer between loading, idle and retry.
 * getItemCount and getItemViewType together make the last position the footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills either the footer or a user row, wiring
 * a tap that opens that user's home page.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.entity.forum.RankDetailEntity;
import com.pelmevex.app20757.wedgit.UserLevelLayout;

import com.platform.base.util.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private List<RankDetailEntity> entities;
    /**
     * Footer mode read in onBindViewHolder. 1 shows the progress bar, 2 hides every footer child,
     * and 3 shows the retry text; any other value leaves the footer views as they were.
     */
    private int footerState = 1;

    public RankAdapter(Context context) {
        this.entities = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents of the same list object, then redraws every row, footer included.
     */
    public void replaceData(List<RankDetailEntity> datas) {
        entities.clear();
        if (entities == null) {
            entities = new ArrayList<>();
        }
        entities.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row, not only the new range.
     */
    public void addData(List<RankDetailEntity> datas) {
        entities.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer exists only while there is data. Three entries give 4 rows, while an empty
        // list gives 0, so no footer shows before the first load.
        if (entities != null && entities.size() > 0) {
            return entities.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 4 rows, position 3 gives 3 + 1 == 4 and type 0,
        // while positions 0 to 2 give type 1.
        if (position + 1 == getItemCount()) {
            return 0;//footerview
        } else {
            return 1;//contentview
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            switch (footerState) {
                case 1:
                    ((FooterHolder) holder).progress.setVisibility(View.VISIBLE);
                    ((FooterHolder) holder).tvAgain.setVisibility(View.GONE);
                    ((FooterHolder) holder).tvNoMore.setVisibility(View.GONE);
                    break;
                case 2:
                    ((FooterHolder) holder).progress.setVisibility(View.GONE);
                    ((FooterHolder) holder).tvAgain.setVisibility(View.GONE);
                    ((FooterHolder) holder).tvNoMore.setVisibility(View.GONE);
                    break;
                case 3:
                    ((FooterHolder) holder).progress.setVisibility(View.GONE);
                    ((FooterHolder) holder).tvAgain.setVisibility(View.VISIBLE);
                    ((FooterHolder) holder).tvNoMore.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Content positions map straight to list indices because the footer comes after them.
            final RankDetailEntity entity = entities.get(position);
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).tv_num.setText(entity.getFloor() + "");
                ((ViewHolder) holder).tv_name.setText(entity.getUser().getUsername());
                ((ViewHolder) holder).tv_follow.setText(entity.getAmount());
                ((ViewHolder) holder).user_level.showTags(entity.getTags());
                AvatarHelper.INSTANCE.loadAvatar(((ViewHolder) holder).sdv_image, entity.getUser().getAvatar());
                ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 当跳转用户主页
                        if (entity.getUser().getUid() != 0) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("uid", entity.getUser().getUid() + "");
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, entity.getUser().getUsername(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Visibility is set in both branches because a recycled holder keeps the previous
                // row's badge state.
                if (entity.getUser().getIs_vip() == 1) {
                    ((ViewHolder) holder).imv_vip.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).imv_vip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These codes must match getItemViewType: 1 for a user row and 0 for the footer.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_rank, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterHolder(view);
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.sdv_image)
        public ImageView sdv_image;
        @BindView(R.id.imv_vip)
        public ImageView imv_vip;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_follow)
        public TextView tv_follow;
        @BindView(R.id.user_level)
        public UserLevelLayout user_level;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds RankAdapter$ViewHolder_ViewBinding by this class's name and fills
            // the annotated fields through it.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public TextView tvNoMore;
        public TextView tvAgain;
        public ProgressBar progress;
        public LinearLayout llFooter;

        public FooterHolder(View itemView) {
            super(itemView);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvAgain = itemView.findViewById(R.id.tv_footer_again);
            progress = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Stores the mode and rebinds only the last row, which is the footer whenever the list has
     * data.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }
}
