package shared.base.thirdparty.pangolin.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangolin content SDK (not served, and its feed comes from its own servers):
 * each fragment it hands out shows an empty feed and, once shown, reports a request that
 * succeeded with no videos. The fragments are kept under the page's tag until it destroys them.
 */
public class VideoManager {

    private static final VideoManager INSTANCE = new VideoManager();

    private final Map<String, Fragment> fragments = new HashMap<>();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    public Fragment getDrawVideoFragment(String tag, boolean inList, boolean isInfinity, VideoListener listener) {
        return keep(tag, listener);
    }

    public Fragment getGridVideoFragment(String tag, VideoListener listener) {
        return keep(tag, listener);
    }

    public Fragment getCollectVideoFragment(String tag) {
        return keep(tag, null);
    }

    /** The fragment kept under the tag, if any. */
    public Fragment getFragment(String tag) {
        return fragments.get(tag);
    }

    public void handleMethod(VideoMethodType type, String tag, boolean value) {
        if (type == VideoMethodType.MethodType_Destroy) {
            fragments.remove(tag);
        }
    }

    private Fragment keep(String tag, VideoListener listener) {
        EmptyFeedFragment fragment = new EmptyFeedFragment();
        fragment.listener = listener;
        fragments.put(tag, fragment);
        return fragment;
    }

    /** An empty video feed. */
    public static class EmptyFeedFragment extends Fragment {

        VideoListener listener;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView empty = new TextView(inflater.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无视频");
            return empty;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (listener != null) {
                listener.onRequestStart(null);
                listener.onRequestSuccess(new ArrayList<>());
            }
        }
    }
}
