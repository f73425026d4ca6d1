/*
 * Stand-in for the WeChat, QQ and Weibo sign-in services, which are not rebuilt: authorizing hands
 * back this device's identity on the platform (open id and union id derived from the Android ID,
 * a nickname), as the real services hand back the user's. Nothing leaves the machine.
 */
package standin.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class ThirdPartySignIn {

    /** What a sign-in service hands back. */
    public static final class Identity {
        public final String platform;
        public final String openId;
        public final String unionId;
        public final String nickname;
        public final String gender;
        public final String iconUrl;

        Identity(String platform, String device) {
            this.platform = platform;
            this.openId = platform + "-openid-" + device;
            this.unionId = platform + "-union-" + device;
            this.nickname = platform + "用户" + device.substring(0, Math.min(4, device.length()));
            this.gender = "男";
            this.iconUrl = "";
        }
    }

    public interface Callback {
        void onComplete(Identity identity);
    }

    private ThirdPartySignIn() {
    }

    /** The identity this device has on the platform ("wechat", "qq", "sinaweibo"). */
    public static Identity identity(Context context, String platform) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new Identity(platform, device == null || device.isEmpty() ? "device" : device);
    }

    /** Authorizes and answers later on the main thread, as the services do. */
    public static void authorize(Context context, String platform, Callback callback) {
        Identity identity = identity(context, platform);
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(identity));
    }
}
