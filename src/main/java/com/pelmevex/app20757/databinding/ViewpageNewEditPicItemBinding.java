/*
 * Binds the viewpage_new_edit_pic_item layout, whose root is an EditCollectView that also serves
 * as the editCollectView field. Both inflate overloads go through bind, which null-checks the root
 * and casts it once. bind then stores that same reference twice and makes no child lookup.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.photo.editpic.EditCollectView;

public final class ViewpageNewEditPicItemBinding implements ViewBinding {
    @NonNull
    private final EditCollectView root;

    @NonNull
    public final EditCollectView editCollectView;

    private ViewpageNewEditPicItemBinding(@NonNull EditCollectView root,
            @NonNull EditCollectView editCollectView) {
        this.root = root;
        this.editCollectView = editCollectView;
    }

    @Override
    @NonNull
    public EditCollectView getRoot() {
        return root;
    }

    @NonNull
    public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails here with ClassCastException.
        EditCollectView editCollectView = (EditCollectView) rootView;

        return new ViewpageNewEditPicItemBinding(editCollectView, editCollectView);
    }
}
