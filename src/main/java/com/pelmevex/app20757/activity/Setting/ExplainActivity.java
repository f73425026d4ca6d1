/*
 * Shows a settings screen of explanation rows, each opening one document: the user agreement, the
 * privacy policy, a permission page bundled in the app's assets, a third-party SDK page from the
 * server host, or a credentials image screen. init inflates the layout and then calls initViews,
 * which looks up every row and sends all their clicks to onClick, where the view id picks the
 * target. The credentials row is shown only when the stored credentials list has at least one
 * entry.
 */
package com.pelmevex.app20757.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.base.retrofit.HostManager;
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity;

import lib.app.main.util.AgreementUtils;
import lib.base.common.data.store.DataStore;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {


    public RelativeLayout finishLayout;
    public RelativeLayout xieyiLayout;
    public RelativeLayout yinsiLayout;
    public RelativeLayout permissionLayout;
    public RelativeLayout credentialsLayout;
    public RelativeLayout sdkLayout;
    public Toolbar toolbar;

    /**
     * Must run after setContentView in init, because findViewById returns null before the layout
     * is inflated and the setOnClickListener calls below would then throw.
     */
    private void initViews() {
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        xieyiLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);
        yinsiLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
        permissionLayout = (RelativeLayout) findViewById(R.id.explain_permission);
        sdkLayout = (RelativeLayout) findViewById(R.id.explain_sdk);
        credentialsLayout = (RelativeLayout) findViewById(R.id.explain_credentials);
        finishLayout.setOnClickListener(this);
        xieyiLayout.setOnClickListener(this);
        yinsiLayout.setOnClickListener(this);
        permissionLayout.setOnClickListener(this);
        sdkLayout.setOnClickListener(this);
        credentialsLayout.setOnClickListener(this);

        // A null list and an empty list both hide the row, so the credentials screen can only be
        // reached when there is something stored.
        if (DataStore.getInstance().getCredentialsList()!=null&&DataStore.getInstance().getCredentialsList().size()>0){
            credentialsLayout.setVisibility(View.VISIBLE);
        }else {
            credentialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Each case matches one row registered in initViews; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AgreementUtils.openUserAgreement(this);
                break;
            case R.id.explain_yinsi:
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.explain_permission:
                // The page is loaded from the app's bundled assets folder, not the network; the
                // other arguments are passed exactly as for the SDK row below.
                SystemWebviewActivity.jump(this, "file:///android_asset/apppermissiondes.html",
                        "",false, false, true, 0, false, "");
                break;
            case R.id.explain_sdk:
                // The path is joined to HostManager.HOST by plain string concatenation, with no
                // separator added.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction",
                        "", false, false, true, 0, false, "");
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(ExplainActivity.this);
                break;

        }
    }

}
