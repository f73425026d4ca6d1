package lib.app.core.live.stream;

/**
 * Stand-in for the live-stream pusher's background music (not rebuilt): it plays nothing and
 * keeps only whether a piece is playing.
 */
public class MusicManager {

    public static boolean isPlaying;

    public static void play(String url) {
        isPlaying = url != null && !url.isEmpty();
    }

    public static void stop() {
        isPlaying = false;
    }
}
