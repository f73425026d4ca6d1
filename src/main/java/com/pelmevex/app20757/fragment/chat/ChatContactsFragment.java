package com.pelmevex.app20757.fragment.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The chat pager's contacts page (position 0) (ChatPagerAdapter). The tree holds no contacts
 * source, so the page shows its empty text. A load shows "加载中..." until the page has been read
 * anew on the main thread.
 */
public class ChatContactsFragment extends Fragment {

    private TextView contentView;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new TextView(inflater.getContext());
        contentView.setGravity(Gravity.CENTER);
        reload();
        return contentView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void refreshContacts() {
        reload();
    }

    /** Loads the page again. */
    public void reload() {
        loaded = false;
        if (contentView == null) {
            return;
        }
        contentView.setText("加载中...");
        contentView.post(() -> {
            contentView.setText("暂无联系人");
            loaded = true;
        });
    }
}
