package lib.base.module.util;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/** Tells the other open screens that a post was liked, unliked or replied to (on the app's bus). */
public final class PostStateSync {

    private PostStateSync() {
    }

    public static void updateLike(int tid, boolean liked) {
        MyApplication.getBus().post(new PostStateEvent(tid, liked, null));
    }

    public static void updateReply(int tid, PaiReplyEntity reply) {
        MyApplication.getBus().post(new PostStateEvent(tid, null, reply));
    }

    /** A post's new state: liked is null for a reply, reply null for a like. */
    public static class PostStateEvent {
        public final int tid;
        public final Boolean liked;
        public final PaiReplyEntity reply;

        public PostStateEvent(int tid, Boolean liked, PaiReplyEntity reply) {
            this.tid = tid;
            this.liked = liked;
            this.reply = reply;
        }
    }
}
