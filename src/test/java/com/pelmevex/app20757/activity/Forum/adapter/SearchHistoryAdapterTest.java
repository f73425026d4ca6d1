/*
 * Checks that SearchHistoryAdapter keeps the stored search history and its own list in step when
 * keywords are deleted, cleared or added. showHistory() inserts keywords through
 * SearchHistoryItemEntityDao, loads them into shown, and builds the adapter over that same list in
 * a laid-out RecyclerView. layout() must be rerun after each change so the children reflect it.
 * The last child is a footer whose text switches between the clear action and the empty-history
 * message.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.SearchHistoryItemEntityDao;
import com.pelmevex.app20757.R;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.toolkit.db.UserDataStore;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryAdapterTest {

    private final SearchHistoryItemEntityDao dao = UserDataStore.getInstance().getDaoSession().getSearchHistoryItemEntityDao();
    /**
     * The very list handed to the adapter, so its size shows whether the adapter removed the entry
     * itself.
     */
    private final List<SearchHistoryItemEntity> shown = new ArrayList<>();
    private RecyclerView list;

    private SearchHistoryAdapter showHistory(String... keywords) {
        for (String keyword : keywords) dao.insert(new SearchHistoryItemEntity(null, keyword));
        shown.addAll(dao.queryBuilder().list());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(activity, shown);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // No item animator, so removed rows go at once and the next layout shows only the final
        // children.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
        return adapter;
    }

    private void layout() {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    private String foot() {
        // Reads the footer, which is always the last child of the list.
        return ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.search_history_tx_foot)).getText().toString();
    }

    @Test
    public void deletingAKeywordAndClearingAllEmptyTheStoredHistory() {
        showHistory("火锅", "租房", "招聘");
        assertEquals("清除搜索记录", foot());

        // Deleting 租房 from row 1 must remove it from both shown and the database, leaving two
        // entries.
        list.getChildAt(1).findViewById(R.id.search_history_img_del).performClick();
        layout();
        assertEquals(2, shown.size());
        assertEquals(0, dao.queryBuilder().where(SearchHistoryItemEntityDao.Properties.Keyword.eq("租房")).list().size());
        assertEquals(2, dao.count());

        // The footer click clears the table; afterwards only the footer remains, now showing the
        // empty message.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.search_history_tx_foot).performClick();
        layout();
        assertEquals(0, dao.count());
        assertEquals(1, list.getChildCount());
        assertEquals("暂时没有搜索历史", foot());
    }

    @Test
    public void aKeywordAlreadyInTheHistoryIsNotAddedAgain() {
        SearchHistoryAdapter adapter = showHistory("火锅");
        // Adding 火锅 again changes nothing, while 租房 is new and goes to the top: two keywords plus
        // the footer make three items.
        adapter.addKeyword(new SearchHistoryItemEntity(null, "火锅"));
        adapter.addKeyword(new SearchHistoryItemEntity(null, "租房"));
        layout();
        assertEquals(3, adapter.getItemCount());
        assertEquals("租房", ((TextView) list.getChildAt(0).findViewById(R.id.search_history_tx)).getText().toString());
        assertEquals("火锅", ((TextView) list.getChildAt(1).findViewById(R.id.search_history_tx)).getText().toString());
    }
}
