/*
 * Lists the device's music files as tappable rows and passes the tapped song to a listener.
 * updateLocalSongs must be called to fill the list: it queries the media store's external audio
 * table, builds one SongEntity per row and redraws. The listener is set separately and may be
 * null, in which case taps do nothing.
 */
package com.pelmevex.app20757.newforum.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs on the device (from the media store); a tap picks one.
 */
public class ChooseMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MusicChoosedListener {
        void musicChoose(SongEntity song);
    }

    private final Context context;
    private final List<SongEntity> songs = new ArrayList<>();
    private MusicChoosedListener listener;

    public ChooseMusicAdapter(Context context) {
        this.context = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        this.listener = listener;
    }

    /** Reads the device's songs anew. */
    public void updateLocalSongs() {
        // Cleared first so a reread replaces the list instead of adding duplicates.
        songs.clear();
        // The cursor reads these columns by index 0 to 4, so their order here must match the
        // getters below.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        // Keeps only rows flagged as music, sorted by title. try-with-resources closes the cursor
        // even if reading throws.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            // A null cursor from query is treated as no songs.
            while (cursor != null && cursor.moveToNext()) {
                SongEntity song = new SongEntity();
                song.setId(cursor.getLong(0));
                song.setTitle(cursor.getString(1));
                song.setSinger(cursor.getString(2));
                song.setDuration(cursor.getLong(3));
                // The DATA column holds the file's path on the device.
                song.setFilePath(cursor.getString(4));
                songs.add(song);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(40, 30, 40, 30);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongEntity song = songs.get(position);
        ((TextView) holder.itemView).setText(song.getTitle() + " - " + song.getSinger());
        // Set on every bind because rows are reused, so the listener gets the song currently shown
        // in that row.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.musicChoose(song);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
