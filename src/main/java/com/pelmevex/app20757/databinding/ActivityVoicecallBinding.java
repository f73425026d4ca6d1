/*
 * Wraps the activity_voicecall layout, whose RelativeLayout root holds a background view, an
 * avatar image, nickname and title texts, and accept and decline texts. Instances come only from
 * inflate() or bind(). inflate() inflates the layout detached, attaches it on request, then
 * delegates to bind(). bind() searches the six ids in declaration order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/** The views of activity_voicecall: the blurred background, caller avatar and name, title, accept and decline. */
public final class ActivityVoicecallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as plain View rather than a subclass, so any view class in the layout satisfies the
     * lookup and callers get only View methods without a cast.
     */
    @NonNull
    public final View voicecallBg;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvDecline;

    private ActivityVoicecallBinding(@NonNull RelativeLayout root, @NonNull View voicecallBg, @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname, @NonNull TextView tvTitle, @NonNull TextView tvAccept, @NonNull TextView tvDecline) {
        this.root = root;
        this.voicecallBg = voicecallBg;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
        this.tvAccept = tvAccept;
        this.tvDecline = tvDecline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment happens below, and only when
        // requested.
        View root = inflater.inflate(R.layout.activity_voicecall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoicecallBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each findViewById, so on a break it names exactly the view that
        // came back null. For instance, a layout lacking tv_accept fails at the fifth check with
        // tv_accept in the message, and tv_decline is never looked up.
        missingId: {
            id = R.id.voicecall_bg;
            View voicecallBg = rootView.findViewById(id);
            if (voicecallBg == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_accept;
            TextView tvAccept = rootView.findViewById(id);
            if (tvAccept == null) {
                break missingId;
            }
            id = R.id.tv_decline;
            TextView tvDecline = rootView.findViewById(id);
            if (tvDecline == null) {
                break missingId;
            }
            // The RelativeLayout cast is the only type check on the root; a different root class
            // throws ClassCastException here instead of the missing-view exception.
            return new ActivityVoicecallBinding((RelativeLayout) rootView, voicecallBg, ivAvatar, tvNickname, tvTitle, tvAccept, tvDecline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
