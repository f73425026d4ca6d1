/*
 * Shows a vertical list of options taken from the `SortTypeEntity.DataBean` passed in the intent
 * extra "SINGLE_SELECT", and reports the option the user taps. `init` builds the screen in order:
 * it binds the views, fills `options`, hands that list to the adapter, and then wires the click
 * listeners. A tap posts a `PostSelectEvent` of type "single_select" on the application bus and
 * closes the screen. Closing through `ll_finish` or back posts nothing.
 */
package com.pelmevex.app20757.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.adapter.SingleSelectAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import base.app.common.event.forum.PostSelectEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    public RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    public LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    public TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    public TextView tv_forum_commit;
    private SingleSelectAdapter adapter;
    /**
     * The adapter receives this same list instance and reports click positions, so `onItemClick`
     * can index it directly; it is filled before the adapter is created.
     */
    private List<MultiLevelEntity> options;
    private SortTypeEntity.DataBean selectData;
    /**
     * Stays -1 when no entity arrives in the intent, and that -1 is then what the posted event
     * carries.
     */
    private int kindId = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        // Must come after `setContentView`, because the binding looks the views up in the window
        // that layout has just filled.
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);

        // The commit button is hidden because tapping an item commits the choice by itself.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        options = new ArrayList<>();

        Intent intent = getIntent();
        selectData = (SortTypeEntity.DataBean) intent.getSerializableExtra("SINGLE_SELECT");

        if (selectData != null) {
            List<MultiLevelEntity> options_data = selectData.getSelect();
            // A null or empty option list leaves `options` empty, so the screen shows no rows and
            // no event can be posted.
            if (options_data != null && options_data.size() > 0) {
                options.addAll(options_data);
            }
            // The kind id is read even when the option list is empty.
            kindId = selectData.getKindid();
        }

        adapter = new SingleSelectAdapter(this, options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_select_content.setLayoutManager(layoutManager);
        rv_select_content.setAdapter(adapter);

        adapter.setListener(new SingleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                PostSelectEvent postSelectEvent = new PostSelectEvent();
                postSelectEvent.setType("single_select");
                // `pos` indexes `options`; the event carries that entry's content and option id
                // together with the kind id and the whole original entity.
                postSelectEvent.setContent(options.get(pos).getContent());
                postSelectEvent.setOptionId(options.get(pos).getOptionid());
                postSelectEvent.setKindId(kindId);
                postSelectEvent.setSelectData(selectData);
                // The choice goes back only through the bus; after posting, `finish` closes the
                // screen at once.
                MyApplication.getBus().post(postSelectEvent);
                finish();
            }
        });

        // This close button finishes without posting, so listeners receive no selection.
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: it finishes without posting an event.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
