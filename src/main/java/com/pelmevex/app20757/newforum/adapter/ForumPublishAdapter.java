/*
 * Shows a post being edited as one list. Adapter position 0 is the header view, positions 1 to
 * items.size() are the blocks of the shared items list, and the last position is the add button.
 * Block positions map to items index position minus one. Each add, delete, swap and text change
 * writes to that list first and then notifies the list with the shifted position. Text blocks keep
 * their content in step through a watcher and record themselves as the focused block, and
 * insertText later writes emojis, @mentions and topics there. The add button's popup feeds
 * addItem, and drag callbacks feed onMove and onSwiped.
 */
package com.pelmevex.app20757.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app20757.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app20757.newforum.widget.ChooseImagesWithDragRecycleView;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editor's list: the header (title, theme types), then the post's blocks in order, then the
 * button that adds a block. A text block (type 7) is typed in and holds its pictures; the other
 * blocks show what they hold. Emojis, @users and topics go into the text block last typed in.
 * The blocks can be dragged into another order (the header stays first).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_TEXT = 7;

    /**
     * The caller's list, changed in place, so the caller sees the edited blocks as they are now.
     */
    private final List<ForumItemEntity> items;
    private final RecyclerView recyclerView;
    /**
     * Must be set through addHeaderView before the list first creates rows, since
     * onCreateViewHolder uses this view as the header row.
     */
    private View headerView;
    /**
     * The last text field to gain focus and its block, kept as a pair so insertText can check that
     * the block is still in items.
     */
    private EditText focusedEdit;
    private ForumItemEntity focusedItem;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        // Blocks plus header and add button: with 3 blocks, positions run from 0 to 4, with the
        // header at 0 and the button at 4.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == items.size() + 1) {
            return TYPE_FOOTER;
        }
        // Blocks use only two row kinds: text blocks, and 0 for every other item type, which share
        // one layout.
        return items.get(position - 1).getItemType() == TYPE_TEXT ? TYPE_TEXT : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerView;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.item_forum_publish_add, parent, false);
        } else if (viewType == TYPE_TEXT) {
            view = inflater.inflate(R.layout.item_forum_publish_text, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_forum_publish_other, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        View view = holder.itemView;
        if (viewType == TYPE_HEADER) {
            return;
        }
        if (viewType == TYPE_FOOTER) {
            // The popup's chosen block goes to addItem.
            view.findViewById(R.id.tv_add_item).setOnClickListener(v -> {
                AddPostItemPopupWindow popup = new AddPostItemPopupWindow(v.getContext());
                popup.setCallBack(this::addItem);
                popup.showAsDropDown(v);
            });
            return;
        }
        final ForumItemEntity item = items.get(position - 1);
        View delete = view.findViewById(R.id.iv_delete_item);
        // The first block always stays, so a post keeps a place to type in.
        delete.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            // Looks the block up again at click time, since drags and deletes may have moved it
            // since binding; index 0 is never removed, which matches the hidden button.
            int index = items.indexOf(item);
            if (index > 0) {
                items.remove(index);
                // The index plus one for the header row.
                notifyItemRemoved(index + 1);
            }
        });
        if (viewType == TYPE_TEXT) {
            final EditText content = view.findViewById(R.id.et_content);
            // The watcher of the block this recycled view showed before; it is removed before
            // setText so the new text isn't written into the old block.
            Object oldWatcher = content.getTag();
            if (oldWatcher instanceof TextWatcher) {
                content.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            content.setText(item.content);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The typed text is stored as plain text in both fields.
                    item.content = s.toString();
                    item.contentWithOutHtml = s.toString();
                }
            };
            content.addTextChangedListener(watcher);
            content.setTag(watcher);
            // Only gaining focus updates the record, so losing focus keeps the last typed block as
            // the target for inserts.
            content.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusedEdit = content;
                    focusedItem = item;
                }
            });
            ChooseImagesWithDragRecycleView images = view.findViewById(R.id.choose_images);
            // Gives the block a list for its pictures, so the image row never gets a null list.
            if (item.attaches == null) {
                item.attaches = new ArrayList<>();
            }
            // Hidden while the block has no pictures.
            images.setVisibility(item.attaches.isEmpty() ? View.GONE : View.VISIBLE);
            images.dealWithData(item, 4);
        } else {
            TextView text = view.findViewById(R.id.tv_item_content);
            text.setText(describe(item));
        }
    }

    private static String describe(ForumItemEntity item) {
        // A null content shows as the prefix alone.
        String content = item.content == null ? "" : item.content;
        switch (item.getItemType()) {
            case 2:
                return "附件 " + content;
            case 3:
                return "投票 " + content;
            case 5:
                return "位置 " + content;
            default:
                return content;
        }
    }

    /** Adds a block at the end of the post. */
    public void addItem(ForumItemEntity item) {
        items.add(item);
        // After the add, the new block sits at adapter position items.size(): with 2 blocks,
        // adding makes 3 and inserts at position 3, which pushes the button to 4.
        notifyItemInserted(items.size());
        recyclerView.scrollToPosition(items.size());
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    public void addAtPerson(ContactsDetailEntity person) {
        insertText("@" + person.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.getName() + "#");
    }

    /**
     * Types text at the cursor of the text block last typed in (or at the end of the last text
     * block when none was).
     */
    private void insertText(String text) {
        // The focused block may have been deleted since; in that case the text falls back to the
        // last text block.
        if (focusedEdit != null && focusedItem != null && items.contains(focusedItem)) {
            // getSelectionStart gives -1 when there is no selection, and it is clamped to 0 so the
            // text goes in at the start.
            int start = Math.max(focusedEdit.getSelectionStart(), 0);
            // Editing the Editable fires the block's watcher, which copies the new text into the
            // block.
            focusedEdit.getText().insert(start, text);
            return;
        }
        // Searches from the end for the last text block, appends to its content and rebinds it at
        // i + 1; with no text block, nothing is inserted.
        for (int i = items.size() - 1; i >= 0; i--) {
            ForumItemEntity item = items.get(i);
            if (item.getItemType() == TYPE_TEXT) {
                item.content = (item.content == null ? "" : item.content) + text;
                item.contentWithOutHtml = item.content;
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        // The button after the blocks doesn't move.
        if (fromPosition > items.size() || toPosition > items.size()) {
            return;
        }
        // Adapter positions minus one for the header: dragging from 2 to 1 swaps items 1 and 0.
        // The swap comes before the notify so rebinding reads the new order.
        Collections.swap(items, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onSwiped(int position) {
        // Treats position as an index into items and notifies at position + 1 for the header.
        items.remove(position);
        notifyItemRemoved(position + 1);
    }
}
