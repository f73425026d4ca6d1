package shared.app.core.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app20757.activity.login.RegistUserInfoActivity;
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity;

import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;

/** Opens the app's shared pages: login, registration, and the agreement pages the server serves. */
public class PageNavigator {

    /** The manifest's FileProvider, through which other apps open the app's files. */
    public static final String FILE_AUTHORITY = "com.pelmevex.app20757.fileprovider";

    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** Registration starts with the phone when the server asks for phone registration. */
    public static void openRegister(Context context) {
        if (AppConfig.getInstance().getPhoneRegisterState() == 1) {
            context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /** Opens a web page in the app's web view. */
    public static void navigate(Context context, String url, Object extra) {
        SystemWebviewActivity.jump(context, url);
    }

    public static void openService(Context context) {
        navigate(context, HttpClient.getBaseUrl() + "page/service", null);
    }

    public static void openPrivacy(Context context) {
        navigate(context, HttpClient.getBaseUrl() + "page/privacy", null);
    }

    public static void openServiceAgreement(Context context) {
        openService(context);
    }

    public static void toService(Context context) {
        openService(context);
    }

    public static void openPrivacyPolicy(Context context) {
        openPrivacy(context);
    }

    public static void toPrivacy(Context context) {
        openPrivacy(context);
    }

    /** Shows a saved picture in the app that views images. */
    public static void viewImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, FILE_AUTHORITY, new java.io.File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
