package lib.base.module.util.player.control;

import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/** Starts and pauses the video that is playing now (the page that is on screen). */
public final class PlayerControl {

    private static AliyunRenderView player;

    private PlayerControl() {
    }

    /** The player of the page now on screen (null: none). */
    public static void setPlayer(AliyunRenderView current) {
        player = current;
    }

    public static void start() {
        if (player != null) {
            player.start();
        }
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }
}
