/*
 * Binds drafts-box entries, each holding either a local draft or a publish failure reported by the
 * server; a non-null draftEntity selects the local path. Publishing goes through the hosting
 * MyDraftActivity's uploadForum with the post data and a draft id, while editing hands the draft
 * to the publish editor. The entry list is shared with the caller, and deleting removes entries
 * from it directly.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.MyDraftActivity;
import com.pelmevex.app20757.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app20757.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import lib.base.core.draft.DraftHelper;

/**
 * The drafts box's rows. A draft on the device can be edited (the editor opens it), published or
 * deleted; a post the server failed to publish can be published again.
 */
public class NewDraftListAdapter extends RecyclerView.Adapter<NewDraftListAdapter.DraftHolder> {
    private final MyDraftActivity activity;
    private final List<NewDraftDelegateEntity> drafts;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> drafts) {
        this.activity = activity;
        this.drafts = drafts;
    }

    @NonNull
    @Override
    public DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DraftHolder holder, int position) {
        NewDraftDelegateEntity item = drafts.get(position);
        // Entries without a local draft are treated as failures, so failDraftEntity must be set
        // whenever draftEntity is null.
        if (item.draftEntity != null) {
            final NewDraftEntity draft = item.draftEntity;
            holder.title.setText(draft.getTitle());
            holder.content.setText(draft.getContent());
            holder.forum.setText(draft.getForumName());
            // A recycled holder may come from a failure row, which hides these buttons, so they
            // are shown again here.
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setOnClickListener(v -> NewForumPublishActivity.navToActivityFromDraft(activity, draft));
            // The draft's stored JSON is parsed into page data when tapped and sent along with the
            // draft's own id.
            holder.publish.setOnClickListener(v -> activity.uploadForum(
                    JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class), draft.getDraftId()));
            holder.delete.setOnClickListener(v -> {
                // The stored draft is deleted first. The row's position is then looked up again
                // instead of using the bound position, because earlier deletes may have moved it.
                DraftHelper.deleteDraft(draft.getDraftId());
                int index = drafts.indexOf(item);
                drafts.remove(index);
                notifyItemRemoved(index);
            });
        } else {
            final PublishFailDraftEntity failed = item.failDraftEntity;
            PublishForumPageData data = failed.publish_data;
            // Missing publish data leaves the title and forum blank, and the content line shows
            // the failure reason in place of the post body.
            holder.title.setText(data == null ? "" : data.title);
            holder.content.setText(failed.reason);
            holder.forum.setText(data == null ? "" : data.forum_name);
            // Failed posts offer neither edit nor delete here; hiding both also resets views that
            // a local-draft row may have shown.
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            // -1 is passed as the draft id because this entry has no local draft.
            holder.publish.setOnClickListener(v -> activity.uploadForum(failed.publish_data, -1L));
        }
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    static class DraftHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView forum;
        final TextView edit;
        final TextView publish;
        final TextView delete;

        DraftHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_draft_title);
            content = view.findViewById(R.id.tv_draft_content);
            forum = view.findViewById(R.id.tv_draft_forum);
            edit = view.findViewById(R.id.tv_draft_edit);
            publish = view.findViewById(R.id.tv_draft_publish);
            delete = view.findViewById(R.id.tv_draft_delete);
        }
    }
}
