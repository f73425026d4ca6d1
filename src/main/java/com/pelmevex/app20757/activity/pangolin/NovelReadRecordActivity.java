/*
 * Shows the user's novel reading records in a three-column grid. init inflates the layout, binds
 * the views, sets up the toolbar and the list, and then asks the novel manager for the records.
 * The callback moves to the UI thread and either fills the adapter or shows the empty state. The
 * back area finishes the activity.
 */
package com.pelmevex.app20757.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.NovelReadRecordAdapter;
import com.pelmevex.app20757.base.BaseActivity;

import shared.base.thirdparty.pangolin.novel.NovelManager;
import shared.base.thirdparty.pangolin.novel.NovelRecord;
import shared.base.thirdparty.pangolin.novel.ResultCallback;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar_novel_record)
    public Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    public TextView titleTv;
    @BindView(R.id.rv_novel_record)
    public RecyclerView rv;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // ids up among the window's views.
        setContentView(R.layout.activity_novel_readrecord);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        // setSupportActionBar has to run before getSupportActionBar, which returns the toolbar
        // only once it is installed. The action bar title is hidden because the layout has its own
        // title view.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        final NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        // The callback may arrive off the main thread, so the result is handed to runOnUiThread
        // before any view is touched.
        NovelManager.getInstance().getReadRecords(new ResultCallback<List<NovelRecord>>() {
            @Override
            public void onResult(final List<NovelRecord> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list are treated the same way: the base
                        // activity's loading view shows its empty state, and the adapter gets no
                        // data.
                        if (null == result || result.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(result);
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
