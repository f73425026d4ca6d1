package support.im.client.account.current;

/** The account signed in to the app's own IM: its uid owns the stored messages. */
public class ImAccount {
    private static String uid = "";

    public static String getUid() {
        return uid;
    }

    public static void setUid(String imUid) {
        uid = imUid == null ? "" : imUid;
    }
}
