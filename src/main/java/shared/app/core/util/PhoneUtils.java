package shared.app.core.util;

import com.pelmevex.app20757.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;

/** Phone number rules per country prefix ("+86" or "86"); mainland numbers have 11 digits. */
public class PhoneUtils {

    public static final String DEFAULT_MOBILE_PREFIX = "+86";
    public static final String DEFAULT_PREFIX = "86";

    private static boolean isMainland(String prefix) {
        return prefix == null || prefix.isEmpty() || prefix.replace("+", "").equals(DEFAULT_PREFIX);
    }

    /** The number of digits a number has under that prefix (elsewhere: up to 15). */
    public static int getPhoneLength(String prefix) {
        return isMainland(prefix) ? 11 : 15;
    }

    public static int getMaxPhoneLength(String prefix) {
        return getPhoneLength(prefix);
    }

    /** Digits only; 11 starting with 1 under +86, 5 to 15 elsewhere. */
    public static boolean isValidPhone(String prefix, String phone) {
        if (phone == null || !phone.matches("\\d+")) return false;
        return isMainland(prefix) ? phone.matches("1\\d{10}") : phone.length() >= 5 && phone.length() <= 15;
    }

    public static boolean isPhoneComplete(String prefix, String phone) {
        return isValidPhone(prefix, phone);
    }

    /**
     * The smart cloud ad service (the start ad of module 510). Ad services are not rebuilt: a plain
     * stand-in that has no ad for any position.
     */
    public static final CloudAdManager cloudAdManager = new CloudAdManager();

    /** What the cloud ad service answers: an ad's content, no ad, or a failure. */
    public interface CloudAdCallback {
        void update(AdContentEntity adContentEntity);

        void loadEmpty();

        void loadFail();
    }

    public static class CloudAdManager {

        public void loadCloudAd(int positionType, int count, CloudAdCallback callback) {
            callback.loadEmpty();
        }

        /** The slot filled with the content that came for it. */
        public QfAdEntity mergeCloudAd(SmartCloudAdEntity slot, AdContentEntity content) {
            return slot;
        }

        public void reportClick(int adId, int adType, int area) {
        }
    }
}
