package common.lib.app.widget.dialog.gift;

import com.pelmevex.app20757.entity.gift.GiftDialogEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift picked in the gift dialog, shared by its pages. Each shown gift listens under its
 * gid and is told of every pick; clear() drops the pick and the listeners.
 */
public class GiftSelectionManager {

    public interface GiftSelectionListener {
        void onSelected(GiftDialogEntity entity);

        void onCleared();
    }

    private static final GiftSelectionManager INSTANCE = new GiftSelectionManager();
    private final Map<Integer, GiftSelectionListener> listeners = new LinkedHashMap<>();
    private GiftDialogEntity selected;

    public static GiftSelectionManager getInstance() {
        return INSTANCE;
    }

    public GiftDialogEntity getSelected() {
        return selected;
    }

    public void addListener(int gid, GiftSelectionListener listener) {
        listeners.put(gid, listener);
    }

    public void select(GiftDialogEntity entity) {
        selected = entity;
        for (GiftSelectionListener listener : new ArrayList<>(listeners.values())) {
            listener.onSelected(entity);
        }
    }

    public void clear() {
        selected = null;
        List<GiftSelectionListener> old = new ArrayList<>(listeners.values());
        listeners.clear();
        for (GiftSelectionListener listener : old) {
            listener.onCleared();
        }
    }
}
