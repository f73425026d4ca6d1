/*
 * Shows a paged list of dating profile cards followed by one footer row that reports the loading
 * state. setData replaces the list and addData appends a page, each converting feed items into
 * DatingHomeHeaderEntity objects. The footer is always the last position, so the item count is the
 * data size plus one. setFooterState stores a state code and rebinds only the footer through a
 * payload, and the footer's retry view calls the registered OnLoadMoreListener. Tapping a card's
 * hi icon records that card's avatar, name and VIP flag on the adapter before sendHi, whose
 * callback passes them to the greeting dialog.
 */
package com.pelmevex.app20757.fragment.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.activity.DatingHomeActivity;
import com.pelmevex.app20757.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.pelmevex.app20757.util.DatingHiUtil;
import com.pelmevex.app20757.util.LoginUtil;
import com.pelmevex.app20757.wedgit.dialog.DatingHiDialog;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelmevex.app20757.R;
import lib.common.user.session.UserSession;
import com.wangjing.utilslibrary.ClickUtil;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * View type for a profile card, returned for every position except the last.
     */
    public static final int TYPE_ITEM=1;
    /**
     * View type for the single footer row; also used as the payload value that marks a footer-only
     * rebind.
     */
    public static final int TYPE_FOOTER=2;
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry, 1107 hidden
    public int footerState=1107;
    public Context context;
    public List<DatingHomeHeaderEntity> dataList=new ArrayList<>();
    public OnLoadMoreListener footerListener;

    /**
     * Set by the hi click just before sendHi, and read later by sendHi's callback to fill the
     * dialog, so they always hold the most recently tapped card.
     */
    public String selectedAvatar, selectedName;
    public boolean selectedVip;

    public JiaoyouFragmentAdapter(Context context){
        this.context=context;

    }



    /**
     * Inserts the new page after the existing items, before the footer: with 10 items and the
     * footer at 10, a 5-item page fills 10 to 14 and the footer moves to 15.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // Captured before adding so the insert notice starts at the first new position.
        int start = dataList.size();
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            DatingHomeHeaderEntity entity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            dataList.add(entity);
        }
        notifyItemRangeInserted(start, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so an empty list still shows the footer at position 0.
        if (dataList != null) {
            return dataList.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so items keep the same index here as in
        // dataList.
        return position== getItemCount()-1? TYPE_FOOTER:TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; other layout managers keep their default sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The literal 2 is TYPE_FOOTER; the footer takes the full row width, while
                    // each card takes one column.
                    boolean isFooter=2==getItemViewType(position);
                    return isFooter ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setFooterListener(OnLoadMoreListener listener) {
        this.footerListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if(getItemViewType(position)== TYPE_ITEM) {
            ItemViewHolder itemHolder= (ItemViewHolder) holder;
            // The footer is never passed to this branch, so position is a valid dataList index.
            DatingHomeHeaderEntity item=dataList.get(position);

            ImageLoader.INSTANCE
                    .display(
                            itemHolder.getAvatarView(),
                            item.getAvatar(),
                            ImageOptions.withCorner(8)
                                    .placeholder(R.drawable.bg_corner_8_dddddd)
                                    .error(R.drawable.bg_corner_8_dddddd)
                                    .centerCrop()
                                    .build());
            itemHolder.getNameView().setText(item.getUsername());
            // Joins age, height and job with a middle dot; for age "25", height "170" and job
            // "teacher" the text is "25·170·teacher".
            StringBuilder sb=new StringBuilder(item.getAge());
            boolean flag1=!item.getAge().isEmpty();
            boolean flag2=!item.getHeight().isEmpty();
            if (flag2){
                if(flag1){
                    sb.append("·");
                }
                sb.append(item.getHeight());
            }
            boolean flag3=!item.getJob().isEmpty();
            if(flag3){
                if(flag2){
                    sb.append("·");
                }
                sb.append(item.getJob());
            }
            itemHolder.getInfoView().setText(sb);
            // A VIP card shows the member badge in the tag slot plus the VIP icon, and its hot tag
            // is ignored.
            if(item.is_vip().intValue()==1){
                itemHolder.getHotTagView().setVisibility(View.VISIBLE);
                itemHolder.getHotTagView().setImageResource(R.mipmap.ic_pay_memb);
                itemHolder.getVipView().setVisibility(View.VISIBLE);
            }else {
                // Hot tag 1 and 2 pick different badge images; any other value hides the tag slot.
                if(item.getHot_tag().intValue()==1){
                    itemHolder.getHotTagView().setVisibility(View.VISIBLE);
                    itemHolder.getHotTagView().setImageResource(R.mipmap.ic_pop_boy);
                }else if(item.getHot_tag().intValue()==2){
                    itemHolder.getHotTagView().setVisibility(View.VISIBLE);
                    itemHolder.getHotTagView().setImageResource(R.mipmap.ic_pop_gril);
                }else {
                    itemHolder.getHotTagView().setVisibility(View.GONE);
                }
                // Views are recycled, so each visibility is set on both branches to clear what an
                // earlier card left behind.
                itemHolder.getVipView().setVisibility(View.GONE);
            }
            if (item.is_online().intValue()==1){
                itemHolder.getOnlineLayout().setVisibility(View.VISIBLE);
            }else {
                itemHolder.getOnlineLayout().setVisibility(View.GONE);
            }
            itemHolder.getHiView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops taps that follow the previous one too closely.
                    if(ClickUtil.isFastClick())return;
                    // Guests are sent to login and no greeting is sent.
                    if(!UserSession.instance().isLogin()){
                        LoginUtil.goToLogin();
                    }else {
                        // The selected fields are written before sendHi because its callback reads
                        // them from the adapter, not from this item.
                        int user_id=Integer.valueOf(item.getUser_id());
                        selectedAvatar = item.getAvatar();
                        selectedName = item.getUsername();
                        selectedVip = item.is_vip().intValue() == 1;
                        sendHi(user_id);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtil.isFastClick())return;
                    // The profile screen receives the user id as a string extra named "user_id".
                    Intent intent=new Intent(context,DatingHomeActivity.class);
                    intent.putExtra("user_id",""+item.getUser_id());
                    context.startActivity(intent);
                }
            });
        }else  {
            if(getItemViewType(position)== TYPE_FOOTER) {
                // The footer listener is set again on each bind, so the latest footerListener is
                // the one used.
                FooterViewHolder footerViewHolder= (FooterViewHolder) holder;
                footerViewHolder.setState(footerState);
                footerViewHolder.getRetryView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick())
                            return;

                        // With no listener registered, a retry tap does nothing.
                        if (footerListener != null) {
                            footerListener.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind; a payload comes from setFooterState.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it is unboxed to an int, which matches the
            // TYPE_FOOTER value setFooterState sends.
            int payload = (int) payloads.get(0);
            if (payload == TYPE_FOOTER) {
                // The type check keeps a footer payload from being applied to a card holder.
                if (holder instanceof FooterViewHolder) {
                    final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.setState(footerState);
                    footerViewHolder.getRetryView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick())
                                return;

                            if (footerListener != null) {
                                footerListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces the whole list, so a full refresh notice is used instead of a range insert.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        dataList.clear();
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            DatingHomeHeaderEntity entity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            dataList.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only the last position with the footer payload, so the partial bind updates the
     * footer without rebinding the cards.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the footer layout.
        if(viewType==TYPE_ITEM){
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon,parent,false));
        }else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer,parent,false));
        }
    }

    /**
     * Holds the child views of one profile card, fetched once from the inflated layout when the
     * holder is created.
     */
    public class ItemViewHolder extends BaseView{
        public ImageView avatarView,hotTagView,hiView,vipView;
        public LinearLayout onlineLayout;
        public TextView nameView,infoView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView=(ImageView) getView(R.id.iv_item_jiaoyou);
            hotTagView=(ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            onlineLayout=(LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiView=(ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView=(TextView) getView(R.id.tv_name_item_jiaoyou);
            vipView=(ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView=(TextView) getView(R.id.tv_info_item_jiaoyou);
        }

        public TextView getInfoView() {
            return infoView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public ImageView getHiView() {
            return hiView;
        }

        public ImageView getHotTagView() {
            return hotTagView;
        }

        public ImageView getVipView() {
            return vipView;
        }

        public LinearLayout getOnlineLayout() {
            return onlineLayout;
        }
    }
    /**
     * Holds the footer's children; setState shows at most one of the progress bar, retry text,
     * no-more text and load-more text.
     */
    public class FooterViewHolder extends BaseView {
        public TextView noMoreView, retryView, loadMoreView;
        public ProgressBar progressBar;
        public LinearLayout loadLayout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreView = (TextView) getView(R.id.tv_footer_nomore);
            retryView = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            loadLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);
        }

        public TextView getRetryView() {
            return retryView;
        }

        /**
         * 1103 shows the progress bar, 1104 load-more, 1105 no-more, 1106 retry, and 1107 hides
         * all four; any other code changes nothing, so the previous views stay visible.
         */
        public void setState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Called from the footer's retry view to request the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Sends the greeting through DatingHiUtil and handles the reply on its callback, using the
     * selected fields stored on the adapter at tap time.
     */
    public final void sendHi(final int user_id) {
        DatingHiUtil.INSTANCE.sendHi(user_id, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer errorCode) {
                // A non-zero error code gets no feedback here.
                if (errorCode.intValue() == 0) {
                    // A non-empty data list opens the greeting dialog for this user; otherwise the
                    // reply's text is shown as a toast.
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        new DatingHiDialog(context, "TopJiaoYouFragment").showHi(user_id, listBaseEntity.getData(),selectedAvatar,selectedName,selectedVip);
                    } else {
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                // The callback's Unit return value is not used, so null is returned.
                return null;
            }
        });
    }



}
