package com.pelmevex.app20757.activity.Chat.adapter;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app20757.wedgit.MaxWidthRecyclerView;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.im.QfMessage;
import chat.base.adapter.item.action.handler.ChatActionHandler;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MAX_COUNT = 3;
    private String text;

    /**
     * -1 means no row is selected, since valid adapter positions start at 0.
     */
    private int selectedPosition = -1;
    /**
     * Stays null until setActionHandler is called, so any use of it has to allow for null.
     */
    private ChatActionHandler actionHandler = null;
    /**
     * The position is stored as given. It is not checked against the item count, and no notify
     * call is made here.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Views of a sent voice row, including the send-state views (status icon, ack, delivered,
     * progress). The inflated layout must contain every id looked up here, because findViewById
     * returns null for an absent id.
     */
    public static class VoiceHolder extends RecyclerView.ViewHolder {
        public VoiceHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
    }

    /**
     * Views of a sent image row. Besides the send-state views it has an upload progress bar and
     * percentage text.
     */
    public static class SentImageHolder extends RecyclerView.ViewHolder {

        public SentImageHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ImageView cover;
    }

    /**
     * Views of a received image row. It has a sender name and avatar but no send-state or progress
     * views.
     */
    public static class ReceivedImageHolder extends RecyclerView.ViewHolder {

        public ReceivedImageHolder(@NonNull View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView cover;
    }

    /**
     * Views of a sent file row. The same layout also holds a GIF container and image, looked up
     * alongside the file views.
     */
    public static class SentFileHolder extends RecyclerView.ViewHolder {

        public SentFileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifLayout = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public TextView percentage;
        public LinearLayout gifLayout;
        public ImageView gifImage;
    }

    /**
     * Views of a received file row. It keeps a progress bar but has no ack, delivered or status
     * icon views.
     */
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {

        public ReceivedFileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            progress = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar progress;
        public ImageView gifImage;
    }

    /**
     * This holder is non-static, unlike the holders above, so each instance keeps a reference to
     * the adapter that created it.
     */
    public class SentProfileHolder extends RecyclerView.ViewHolder {


        public SentProfileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            divider = itemView.findViewById(R.id.line1);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public View divider;
    }

    /**
     * Received counterpart of SentProfileHolder, without the send-state views.
     */
    public class ReceivedProfileHolder extends RecyclerView.ViewHolder {


        public ReceivedProfileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);

            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            divider = itemView.findViewById(R.id.line1);

            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public ImageView cover;
        public TextView age;
        public View divider;
        public TextView height;
        public TextView distance;
    }

    /**
     * Views of a sent picture row. line1 and line2 are separate views, each looked up by its own
     * id.
     */
    public class SentPictureHolder extends RecyclerView.ViewHolder {

        public SentPictureHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            line2 = itemView.findViewById(R.id.line2);
            line1 = itemView.findViewById(R.id.line1);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView pictureImage;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public TextView content;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public View line2;
        public View line1;

    }

    /**
     * Received counterpart of SentPictureHolder. It has no send-state views and no line1.
     */
    public class ReceivedPictureHolder extends RecyclerView.ViewHolder {

        public ReceivedPictureHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            line2 = itemView.findViewById(R.id.line2);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView pictureImage;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public TextView content;
        public ProgressBar progress;
        public TextView percentage;
        public View line2;

    }

    /**
     * Views of a sent classify row, with the same send-state views as the other sent rows.
     */
    public static class SentClassifyHolder extends RecyclerView.ViewHolder {

        public SentClassifyHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView content;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
    }

    /**
     * Views of a received classify row. The avatar field reads the same id that other holders
     * store in userHead.
     */
    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {

        public ReceivedClassifyHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);

        }

        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;
    }

    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);

            image = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);

            sendButton = itemView.findViewById(R.id.btn_send);
        }

        public TextView timestamp;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;

        public ProgressBar progress;
        public ImageView image;
        public TextView content;

        public Button sendButton;
    }



    /**
     * This must be an inner class, because its constructor passes ChatActivityAdapter.this to
     * getContext.
     */
    public class MixedHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;


        public MixedHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            // The layout must contain R.id.recyclerView. Otherwise findViewById returns null and
            // the next line throws NullPointerException.
            recyclerView = itemView.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            // One item adapter is created per holder, here and only once. Binding should reach it
            // through getMixedAdapter, so a recycled row keeps the same adapter.
            adapter = new MixedItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));

            // The divider decoration is added once per holder. Adding it again on each bind would
            // stack the decorations.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            // With nested scrolling off, scroll gestures go to the outer chat list instead of this
            // inner list.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getMixedAdapter(){
            return adapter;
        }
    }

    /**
     * This is an inner class for the same reason as MixedHolder: its constructor needs
     * ChatActivityAdapter.this.
     */
    public class TemplateHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * The field is final: it is assigned once in the constructor and is reached through
         * getTemplateAdapter.
         */
        private final TemplateItemAdapter adapter;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);


            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            // Nested scrolling is off so the outer chat list handles scrolling, as in MixedHolder.
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new TemplateItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getTemplateAdapter(){
            return adapter;
        }
    }

    /**
     * Views of a recalled-message row, which has only a time and a recall text.
     */
    public class RecallHolder extends BaseView {

        public RecallHolder(@NonNull View view){
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            recallView = view.findViewById(R.id.tv_recall);
        }

        public TextView timeView;
        public TextView recallView;
    }

    /**
     * Width and height are floats, so computed sizes keep fractions until a caller rounds them.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * A span drawn in the paint's link colour without an underline. Clicking it has no effect of
     * its own.
     */
    public class NoUnderlineSpan extends ClickableSpan {//设置自己的点击效果
        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour is taken from ds.linkColor, so it follows whatever link colour the
            // TextView supplies.
            ds.setColor(ds.linkColor);//设置字体颜色
            ds.setUnderlineText(false);//去除下划线
        }

        @Override
        public void onClick(View widget) {

        }

    }
    public void setActionHandler(ChatActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }
    /**
     * Views of a received keyword-reply row. The keyword list is a nested list with its own layout
     * manager and adapter.
     */
    public class KeywordListHolder extends BaseView {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordListHolder(@NonNull View view){
            super(view);
            // Each cast throws ClassCastException if the view with that id is of another type.
            timestamp = (TextView) getView(R.id.timestamp);
            userHead = (ImageView) getView(R.id.iv_userhead);
            receiveName = (TextView) getView(R.id.tv_receive_name);
            picRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            // The layout manager is kept in a field so bind code can reach the one attached to
            // keywordList.
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }
    }

    // Orders messages by send time, oldest first.
    public void sortMessages(List<QfMessage> list){
        // Sorts the caller's list in place. Collections.sort is stable, so messages with equal
        // send times keep their current relative order. A null list or a null element throws
        // NullPointerException. An empty or one-element list is left unchanged.
        Collections.sort(list, new Comparator<QfMessage>() {
           @Override
           public int compare(QfMessage q1,QfMessage q2){
               // Comparing with > and < keeps the sign right for any two times. Returning a
               // subtraction could overflow and flip the sign when the times are far apart.
               if(q1.getSend_time() > q2.getSend_time()){
                   return 1;
               }else if(q1.getSend_time() < q2.getSend_time()){
                   return -1;
               }else{
                   return 0;
               }
           }
        });
    }
    /**
     * Reports which action was chosen, passing the button's text and the channel name.
     */
    public interface AdapterCallback{
        void onActionSelected(String buttonText, String channelName);
    }
}
