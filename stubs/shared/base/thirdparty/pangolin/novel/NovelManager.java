package shared.base.thirdparty.pangolin.novel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangolin content SDK's novel reader (not served): it keeps the reading records
 * of this run; with no reader here, none are added, so the list it answers is empty.
 */
public class NovelManager {

    private static final NovelManager INSTANCE = new NovelManager();

    private final List<NovelRecord> records = new ArrayList<>();

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    /** Answers a copy of the records. */
    public void getReadRecords(ResultCallback<List<NovelRecord>> callback) {
        callback.onResult(new ArrayList<>(records));
    }
}
