/*
 * Splits a gift list into pages of eight, each shown as a four-column RecyclerView grid. Each page
 * gets its own GiftItemAdapter over a sublist view of the shared list.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app20757.entity.gift.GiftDialogEntity;

import java.util.List;

/**
 * Pages of gifts for the gift dialog: eight to a page, in a grid of four columns.
 */
public class GiftViewpagerAdapter extends PagerAdapter {
    public static final int PAGE_SIZE = 8;
    private final Context context;
    private final List<GiftDialogEntity> gifts;

    public GiftViewpagerAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    public List<GiftDialogEntity> getGifts() {
        return gifts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, the last holding one gift; an
        // empty list gives 0 pages.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new GridLayoutManager(context, 4));
        // The end is capped at the list size, so the last page is shorter instead of out of range;
        // e.g. page 2 of 17 gifts covers subList(16, 17).
        int end = Math.min(gifts.size(), (position + 1) * PAGE_SIZE);
        page.setAdapter(new GiftItemAdapter(context, gifts.subList(position * PAGE_SIZE, end)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
