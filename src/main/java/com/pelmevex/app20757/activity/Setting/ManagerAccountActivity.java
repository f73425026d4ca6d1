/*
 * Lists the saved login accounts in a swipe list whose rows can open a delete button, and keeps
 * the list in step with events from the app bus. init inflates the layout, binds views, registers
 * on the bus (unregistered in onDestroy), then runs initData before initView, since initView hands
 * the list the adapter and layout manager that initData creates. Deleting the account at the
 * adapter's current position logs out through AccountUtils and restarts MainTabActivity; deleting
 * any other account removes it from storage and from the list. Leaving the screen restarts
 * MainTabActivity only when the adapter reports the account changed.
 */
package com.pelmevex.app20757.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import lib.app.main.event.AccountSelectedEvent;
import lib.app.main.event.RefreshAccountEvent;
import lib.app.main.event.SelectAccountEvent;
import lib.app.main.helper.account.AccountRefresher;
import shared.common.utils.AccountUtils;
import lib.base.common.data.store.DataStore;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.support.data.UserLoginManager;
import lib.common.account.manager.UserManager;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

public class ManagerAccountActivity extends BaseActivity implements OnItemMenuClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private ProgressDialog progressDialog;

    public AccountManagerAdapter accountAdapter;
    public LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        // Fills toolbar and recyclerView through the generated binding; it must follow
        // setContentView and come before toolbar is used on the next line.
        ButterKnife.bind(this);

        // Removes the toolbar's start and end content insets so its contents reach both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        // The onEvent methods below only receive events while this registration lasts.
        MyApplication.getBus().register(this);
        initData();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Called by the swipe list for each row; rows of any other view type get no menu and so cannot
     * be swiped open to delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The swipe list hands the row's adapter position: rows of view type 1 get the menu.
            if (accountAdapter.getItemViewType(position) == 1) {
                // 70dp converted to pixels for the device density, e.g. 140 px at density 2.0.
                int width = DensityUtil.dp2px(mContext, 70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private void initView() {
        recyclerView.setLayoutManager(layoutManager);
        // The swipe list takes its menu creator and listener before its adapter, else it throws.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(accountAdapter);

        // Created once here and shown or dismissed from logout's callbacks, so logout must not run
        // before initView.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置样式
        progressDialog.setMessage("正在退出登录");
    }

    private void initData() {
        accountAdapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        List<UserLoginEntity> list = AccountUtils.getAllUsers();
        // If the logged-in user is missing from the saved accounts, it is saved and the list
        // re-read so it appears; when getUser() is null the re-read returns the same list.
        if (AccountUtils.getUser(UserManager.getInstance().getUserId()) == null) {
            if (UserManager.getInstance().getUser() != null) {
                AccountUtils.saveUser(UserManager.getInstance().getUser());
            }
            list = AccountUtils.getAllUsers();
        }
        accountAdapter.setData(list);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initData has built the adapter.
        if (accountAdapter != null && accountAdapter.isAccountChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // With the restart extra, the main screen is told to rebuild for the changed account;
            // this activity finishes either way.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 更新数据
     */
    public void onEvent(UpdateUserInfoEvent event) {
        // Reloads the whole account list from storage rather than patching one row.
        List<UserLoginEntity> list = AccountUtils.getAllUsers();
        accountAdapter.setData(list);
    }

    /**
     * Selects the account and also asks AccountRefresher to refresh; the AccountSelectedEvent
     * handler below only selects.
     */
    public void onEventMainThread(SelectAccountEvent event) {
        int index = event.getIndex();
        accountAdapter.selectAccount(index);
        AccountRefresher.getInstance().refresh();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Adds the tapped menu item's index and the swipe direction so the overload can tell which
        // button was hit.
        onItemClick(menuBridge, adapterPosition, menuBridge.getPosition(), menuBridge.getDirection());
    }

    /**
     * position is the index of the item inside the swipe menu, not in the list; only item 0, the
     * delete button, is handled.
     */
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int position, int direction) {
        menuBridge.closeMenu(); // 关闭被点击的菜单。
        if (position == 0) { // 删除按钮被点击。
            // Row 0 of the list is the hint: the account's index is adapterPosition - 1, the base
            // that getCurrentPosition() also counts in.
            final int i = adapterPosition - 1;
            // The active account cannot simply be dropped, so it goes through logout; e.g.
            // adapterPosition 3 gives i = 2, logged out only if the adapter's current position is
            // 2.
            if (accountAdapter.getCurrentPosition() == i) {
                logout(i);
            } else {
                // Deletes from storage first, then from the adapter's list, then passes the same
                // list back to setData to redraw it.
                UserLoginManager.getInstance().delete(accountAdapter.getData().get(i));
                accountAdapter.getData().remove(i);
                accountAdapter.setData(accountAdapter.getData());

            }
        }
    }

    private void logout(final int i) {
        // i is captured so the matching saved account can be deleted once logout succeeds.
        AccountUtils.logout(new AccountUtils.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // Local data and web cookies are cleared before the saved account is deleted and
                // the main screen restarted.
                DataStore.getInstance().clear();
                SystemCookieUtil.removeCookie();
                // Only storage is updated here; unlike the non-current path, the adapter's list is
                // left as it is.
                UserLoginManager.getInstance().delete(accountAdapter.getData().get(i));

                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                // Nothing is deleted on failure; the account stays saved and a toast reports the
                // failed logout.
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onEventMainThread(AccountSelectedEvent event) {
        int index = event.getIndex();
        accountAdapter.selectAccount(index);
    }

    public void onEventMainThread(RefreshAccountEvent event) {
        int index = event.getIndex();
        // Asks the adapter to refresh only the account at the event's index.
        accountAdapter.refreshAccount(index);
    }
}
