/*
 * Binds a list of likers to a RecyclerView, one avatar per row. Each holder wraps a bare ImageView
 * created in code, and binding loads the liker's avatar into it through ImageLoader.
 */
package shared.app.common.pai.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import lib.image.loader.ImageLoader;

/** The avatars of the users who liked a user. */
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The list is kept as passed rather than copied, so changes to it show only after the adapter
     * is notified.
     */
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.context = context;
        this.likers = likers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder with an ImageView as
        // its itemView.
        ImageLoader.load((ImageView) holder.itemView, likers.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        return likers.size();
    }
}
