/*
 * Drives the classify bottom sheet through its three show methods on a support fragment manager.
 * showManaged opens on page 0, and its set-top and select choices move on or close the sheet.
 * showRefresh and showAtLocation open on page 1 with their own text, and a null manager or item
 * shows nothing. One test recreates the hosting activity and expects the sheet to come back with
 * its item, and events posted on selection are collected only in the test that registers.
 */
package com.pelmevex.app20757.classify.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.event.classify.ClassifySelectEvent;

@RunWith(RobolectricTestRunner.class)
public class ClassifyBottomSheetDialogTest {

    /**
     * JUnit builds a fresh instance per test, so each test gets its own host activity and manager.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager fm = host.getSupportFragmentManager();
    private final List<ClassifySelectEvent> selected = new ArrayList<>();

    public void onEvent(ClassifySelectEvent event) {
        selected.add(event);
    }

    @After
    public void unregister() {
        // Only one test registers, so the check keeps the others from unregistering a subscriber
        // that was never added.
        if (MyApplication.getBus().isRegistered(this)) MyApplication.getBus().unregister(this);
    }

    private static ClassifyBottomEntity item() {
        ClassifyBottomEntity entity = new ClassifyBottomEntity();
        // The event after selection is expected to carry info_id 42 and position 3.
        entity.setInfo_id(42);
        entity.setPosition(3);
        entity.setIndex(1);
        entity.setTitle("两室一厅出租");
        return entity;
    }

    private static ViewPager pager(ClassifyBottomSheetDialog dialog) {
        // requireView throws when the sheet has no view, so the tests wait for getView() before
        // calling this.
        return dialog.requireView().findViewById(R.id.viewpager);
    }

    @Test
    public void theManagedSheetOpensOnItsFirstPageAndItsChoicesSwitchToTheSecond() {
        ClassifyBottomSheetDialog dialog = new ClassifyBottomSheetDialog();
        dialog.showManaged(fm, item());
        Backend.idleUntil(() -> dialog.getView() != null && Screens.shows(dialog.requireView(), "两室一厅出租"));
        assertEquals(0, pager(dialog).getCurrentItem());

        // The page changes at once, as the next assertion checks, while the page's title text
        // appears only after idling.
        Screens.tap(dialog.requireView(), R.id.tv_set_top);
        assertEquals(1, pager(dialog).getCurrentItem());
        Backend.idleUntil(() -> Screens.shows(dialog.requireView(), "置顶信息：两室一厅出租"));

        Screens.tap(dialog.requireView(), R.id.tv_cancel);
        // Cancel dismisses the sheet, so it is no longer added to the manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void refreshAndLocationSheetsOpenOnTheSecondPageInTheirMode() {
        ClassifyBottomSheetDialog refresh = new ClassifyBottomSheetDialog();
        refresh.showRefresh(fm, item());
        Backend.idleUntil(() -> refresh.getView() != null && Screens.shows(refresh.requireView(), "刷新信息：两室一厅出租"));
        assertEquals(1, pager(refresh).getCurrentItem());
        Screens.tap(refresh.requireView(), R.id.tv_cancel);

        ClassifyBottomSheetDialog located = new ClassifyBottomSheetDialog();
        // The two numbers reappear in the text: 2 and 5 give "置顶位置 2，第 5 位".
        located.showAtLocation(fm, item(), 2, 5, true);
        Backend.idleUntil(() -> located.getView() != null && Screens.shows(located.requireView(), "置顶位置 2，第 5 位"));
        assertEquals(1, pager(located).getCurrentItem());
    }

    @Test
    public void theRefreshSheetShowsItsItemAgainAfterTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ClassifyBottomSheetDialog dialog = new ClassifyBottomSheetDialog();
        dialog.showRefresh(screen.get().getSupportFragmentManager(), item());
        Backend.idleUntil(() -> dialog.getView() != null);

        // recreate destroys and rebuilds the activity; the restored sheet is a new instance, found
        // as the only fragment of the new manager, and it must still show its item.
        screen.recreate();
        ClassifyBottomSheetDialog restored = (ClassifyBottomSheetDialog) screen.get().getSupportFragmentManager().getFragments().get(0);
        Backend.idleUntil(() -> restored.getView() != null && Screens.shows(restored.requireView(), "刷新信息：两室一厅出租"));
    }

    @Test
    public void selectingClosesTheSheetAndPostsTheItem() {
        MyApplication.getBus().register(this);
        ClassifyBottomSheetDialog dialog = new ClassifyBottomSheetDialog();
        dialog.showManaged(fm, item());
        Backend.idleUntil(() -> dialog.getView() != null && Screens.shows(dialog.requireView(), "两室一厅出租"));

        Screens.tap(dialog.requireView(), R.id.tv_select);
        // Selecting dismisses the sheet synchronously and posts exactly one event.
        assertFalse(dialog.isAdded());
        assertEquals(1, selected.size());
        assertEquals(42, selected.get(0).getInfoId());
        assertEquals(3, selected.get(0).getPosition());
    }

    @Test
    public void noFragmentManagerOrNoItemShowsNothing() {
        ClassifyBottomSheetDialog dialog = new ClassifyBottomSheetDialog();
        // Each show method gets one missing argument: first no manager, then no item twice.
        dialog.showManaged(null, item());
        dialog.showRefresh(fm, null);
        dialog.showAtLocation(fm, null, 1, 1, false);
        Backend.idleUntil(() -> true);
        assertFalse(dialog.isAdded());
        assertTrue(fm.getFragments().isEmpty());
    }
}
