package lib.app.main.util;

import android.content.Context;

import shared.app.core.util.PageNavigator;

/** Opens the user agreement and the privacy policy: the pages the server serves. */
public class AgreementUtils {

    public static void openUserAgreement(Context context) {
        PageNavigator.openService(context);
    }

    public static void openPrivacyPolicy(Context context) {
        PageNavigator.openPrivacy(context);
    }
}
