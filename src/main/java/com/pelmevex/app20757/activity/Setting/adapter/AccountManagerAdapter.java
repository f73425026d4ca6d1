/*
 * Lists saved logins and switches between them. setData marks the entry that matches the signed-in
 * user, and binding shows that mark. Taps on other rows go to switchTo, which logs in with the
 * saved password and announces the switch on the bus. uidAtStart lets isAccountChanged compare the
 * current session against the user at construction.
 */
package com.pelmevex.app20757.activity.Setting.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.app.main.event.SelectAccountEvent;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.app.core.util.AccountManager;
import shared.base.core.callback.RequestCallback;

/**
 * The saved accounts: a hint row on top (adapter position 0), then one row (view type 1, the rows
 * that can be swiped to delete) per account, so an account's index in {@link #getData()} is its
 * adapter position - 1. Tapping another account logs in as it, then posts SelectAccountEvent.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HINT = 0;
    private static final int TYPE_ACCOUNT = 1;

    private final Context context;
    /**
     * Captured once at construction and never updated by a switch, which is what lets
     * isAccountChanged detect a change.
     */
    private final int uidAtStart;
    private List<UserLoginEntity> data = new ArrayList<>();
    /**
     * An index into data, not an adapter position. -1 means no saved account matches the session.
     */
    private int currentPosition = -1;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        this.uidAtStart = UserSession.getInstance().getUid();
    }

    /**
     * The list is kept, not copied. When logged in, the last entry whose uid equals the session
     * uid wins. For example, signed in as uid 7 with entries [3, 7] gives 1; while logged out it
     * stays -1.
     */
    public void setData(List<UserLoginEntity> list) {
        data = list;
        currentPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (UserSession.getInstance().isLogin() && list.get(i).getUid() == UserSession.getInstance().getUid()) {
                currentPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getData() {
        return data;
    }

    /** The index in {@link #getData()} of the signed-in account (-1: none). */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Whether another account than the one at the start is signed in now. */
    public boolean isAccountChanged() {
        return UserSession.getInstance().getUid() != uidAtStart;
    }

    /** The account at that index is now the signed-in one. */
    public void selectAccount(int index) {
        currentPosition = index;
        notifyDataSetChanged();
    }

    public void refreshAccount(int index) {
        // Adds 1 because the hint row occupies adapter position 0, so index 0 refreshes adapter
        // position 1.
        notifyItemChanged(index + 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HINT : TYPE_ACCOUNT;
    }

    @Override
    public int getItemCount() {
        // One more than the number of accounts, for the hint row, so an empty list still shows the
        // hint.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HINT ? R.layout.item_account_manager_hint : R.layout.item_account_manager;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        // Binding works in list indexes: adapter position 3 maps to data index 2.
        final int index = position - 1;
        UserLoginEntity user = data.get(index);
        ((TextView) holder.itemView.findViewById(R.id.tv_username)).setText(user.getUserName());
        holder.itemView.findViewById(R.id.tv_current).setVisibility(index == currentPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already signed in does nothing.
            if (index != currentPosition) {
                switchTo(index);
            }
        });
    }

    /** Logs in as the saved account (with its kept password), then posts SelectAccountEvent. */
    private void switchTo(final int index) {
        final UserLoginEntity user = data.get(index);
        final String password = user.getDecodeUserPassword();
        // Without a decoded stored password, the user is told to log in again and no request is
        // made.
        if (password == null) {
            Toast.makeText(context, R.string.account_login_again, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("username", user.getUserName());
        // The password is sent as UTF-8 Base64 without line breaks, with encode set to 1 alongside
        // it.
        params.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        params.put("encode", 1);
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                // The new user is saved as current, and the history entry is rewritten with the
                // same password, before the event goes out. Listeners therefore see the saved
                // state.
                AccountManager.saveLoginUser(response.getData());
                AccountManager.saveLoginHistory(response.getData(), password);
                MyApplication.getBus().post(new SelectAccountEvent(index));
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                // A non-success reply shows the server's own message text.
                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                Toast.makeText(context, R.string.account_switch_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
