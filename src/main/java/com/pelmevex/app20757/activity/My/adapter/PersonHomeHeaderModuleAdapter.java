/*
 * Draws the profile header from the PersonHeadItemEntity held by the parent adapter and the extra
 * flags in ext. bindData fills every view on each bind and wires the follow and chat buttons. Chat
 * opens ChatActivity, or the login screen for a guest, with the user's id, name and avatar.
 * onFollowClick checks login, the blacklist flag and the pending-request flag before asking
 * FollowApi to flip the follow state. On success it posts the change on the application bus and
 * leaves the button text unchanged.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.myscrolllayout.ScrollableLayout;
import com.qianfan.module.adapter.a_134.PersonHeaderModuleAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;

import lib.app.module.event.FollowChangeEvent;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import lib.core.base.api.FollowApi;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The profile page's header: header picture, avatar, name and remark, signature, fans, and on
 * another user's page the follow and chat buttons. A follow that the server takes is posted as a
 * successful FollowChangeEvent, which the page applies.
 */
public class PersonHomeHeaderModuleAdapter extends PersonHeaderModuleAdapter {
    /**
     * Extra page flags; when null, the logoff and blacklist checks are skipped.
     */
    private final CompanyActivityEntity.ExtItemEntity ext;
    private final ScrollableLayout scrollLayout;
    /**
     * True while a follow request is pending. It is set before the call and cleared in onAfter, so
     * taps in between are ignored.
     */
    private boolean following;

    public PersonHomeHeaderModuleAdapter(Context context, PersonHeadItemEntity entity, CompanyActivityEntity.ExtItemEntity ext, RecyclerView.RecycledViewPool pool, ScrollableLayout scrollLayout) {
        super(context, entity);
        this.ext = ext;
        this.scrollLayout = scrollLayout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A plain anonymous holder; views are looked up by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_header, parent, false)) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        View view = holder.itemView;
        PersonHeadItemEntity.UserEntity user = entity.getUser();
        // No attach means no background image is loaded.
        if (entity.getAttach() != null) {
            ImageLoader.load((ImageView) view.findViewById(R.id.iv_header_bg), entity.getAttach().getUrl());
        }
        ImageLoader.INSTANCE.display((ImageView) view.findViewById(R.id.iv_header_avatar), user.getAvatar(),
                ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        ((TextView) view.findViewById(R.id.tv_header_username)).setText(user.getUsername());
        TextView remark = view.findViewById(R.id.tv_header_remark);
        // The remark line is hidden when the remark name is null or empty.
        remark.setVisibility(entity.getRemark_name() == null || entity.getRemark_name().isEmpty() ? View.GONE : View.VISIBLE);
        remark.setText("（" + entity.getRemark_name() + "）");
        ((TextView) view.findViewById(R.id.tv_header_signature)).setText(user.getSignature());
        ((TextView) view.findViewById(R.id.tv_header_fans)).setText("粉丝 " + entity.getFans());
        TextView follow = view.findViewById(R.id.tv_header_follow);
        TextView chat = view.findViewById(R.id.tv_header_chat);
        // No buttons on one's own page, for a logged-off user, or where the user is hidden (id -1).
        boolean own = user.getUser_id() <= 0 || user.getUser_id() == UserSession.getInstance().getUid() || (ext != null && ext.getIs_logoff() == 1);
        follow.setVisibility(own ? View.GONE : View.VISIBLE);
        chat.setVisibility(own ? View.GONE : View.VISIBLE);
        // The label follows the entity's is_followed: 1 shows the followed text, and any other
        // value shows the follow text.
        follow.setText(user.getIs_followed() == 1 ? "已关注" : "关注");
        follow.setOnClickListener(v -> onFollowClick());
        chat.setOnClickListener(v -> {
            // Guests are sent to the login screen, which receives the same extras.
            Intent intent = new Intent(context, UserSession.getInstance().isLogin() ? ChatActivity.class : LoginActivity.class);
            intent.putExtra("uid", "" + user.getUser_id());
            intent.putExtra("nickname", user.getUsername());
            intent.putExtra("headimagename", user.getAvatar());
            context.startActivity(intent);
        });
    }

    /** Follows or unfollows the user; refused at once when the user has the viewer on her blacklist. */
    private void onFollowClick() {
        // A guest is sent to log in and no request is made.
        if (!UserSession.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (ext != null && ext.getIn_her_blacklist() == 1) {
            Toast.makeText(context, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            return;
        }
        // A tap while a request is pending does nothing.
        if (following) {
            return;
        }
        following = true;
        final String uid = "" + entity.getUser().getUser_id();
        // type is the requested action: 0 when the user is already followed (is_followed 1) and 1
        // otherwise, so each tap toggles the state.
        final int type = entity.getUser().getIs_followed() == 1 ? 0 : 1;
        HttpClient.getInstance().create(FollowApi.class).follow(uid, type).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The event carries the uid, the action type and success. is_followed is not
                // changed here, so the next tap reads whatever value the entity holds by then.
                MyApplication.getBus().post(new FollowChangeEvent(uid, type, true));
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // A non-success return code shows the server's message text.
                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(context, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Cleared once the request ends, so the button can be used again.
                following = false;
            }
        });
    }
}
