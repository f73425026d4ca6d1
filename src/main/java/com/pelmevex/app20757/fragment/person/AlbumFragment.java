/*
 * Shows a user's album as a three-column grid of square pictures. onCreateView builds the list in
 * code with an inline adapter over pictures, then fetches picture addresses for the "uid" argument
 * through AlbumService and refreshes the grid with them. Of the five arguments, only uid is read
 * here. getScrollableView gives the grid to the scroll helper of the screen that holds this tab.
 */
package com.pelmevex.app20757.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.module.scroll.ScrollableHelper;
import lib.common.http.HttpClient;
import lib.image.loader.ImageLoader;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import shared.base.core.callback.RequestCallback;

/**
 * A profile tab showing the user's album, three pictures a row. Its arguments carry the owner's
 * privacy (who, how long) and the relation between the two users.
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.ScrollableChild {

    /**
     * Retrofit description of the album request: a GET to user/album with the user id as the uid
     * query, answered with a list of picture addresses.
     */
    interface AlbumService {
        @GET("user/album")
        Call<BaseEntity<List<String>>> getAlbum(@Query("uid") int uid);
    }

    private RecyclerView recyclerView;
    /**
     * Picture addresses behind the adapter. Each successful answer replaces the whole list.
     */
    private final List<String> pictures = new ArrayList<>();

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", userListWho);
        args.putInt("user_list_how_long", userListHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each cell is a square one third of the display width on each side, so a 1080 px
                // display gives 360 px cells. The size comes from the display, not from the list's
                // own width.
                int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageLoader.load((ImageView) holder.itemView, pictures.get(position));
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        HttpClient.getInstance().create(AlbumService.class).getAlbum(requireArguments().getInt("uid"))
                .enqueue(new RequestCallback<BaseEntity<List<String>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<String>> response) {
                        // Cleared first, so a null list leaves an empty grid rather than the old
                        // pictures.
                        pictures.clear();
                        if (response.getData() != null) {
                            pictures.addAll(response.getData());
                        }
                        // The adapter was set before the request, so getAdapter returns it here.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<String>> response, int ret) {
                        // The answer may arrive after the fragment has left its activity, in which
                        // case no toast is shown.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<String>>> call, Throwable t, int code) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
