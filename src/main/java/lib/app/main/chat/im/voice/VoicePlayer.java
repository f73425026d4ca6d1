package lib.app.main.chat.im.voice;

import android.media.MediaPlayer;

/** Plays one voice message at a time: starting another stops the one playing. */
public class VoicePlayer {

    private static MediaPlayer player;
    private static String playingId;

    /** Plays the recording at path (a file or an address); onDone runs when it ends, fails or is stopped. */
    public static void play(String id, String path, Runnable onDone) {
        stop();
        playingId = id;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        MediaPlayer.OnCompletionListener done = mp -> {
            if (player == mediaPlayer) {
                stop();
            }
            onDone.run();
        };
        mediaPlayer.setOnCompletionListener(done);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            done.onCompletion(mp);
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                if (player == mediaPlayer) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            done.onCompletion(mediaPlayer);
        }
    }

    public static boolean isPlaying(String id) {
        return id != null && id.equals(playingId);
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingId = null;
    }
}
