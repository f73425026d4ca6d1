/*
 * Shows a bottom sheet holding a two-page pager that ignores swipes: page 0 hosts a
 * ClassifyManagerFragment and page 1 a ClassifyRefreshFragment, both built from one
 * ClassifyBottomEntity. One of the three show methods runs first; it stores the entity and mode
 * and adds the sheet through a transaction. onStart then selects the page and pushes the entity,
 * mode and location into the pager adapter. The child fragments drive the sheet back through the
 * shared Handler, which dismisses it, moves to page 1 in mode 1 or 2, or dismisses and posts a
 * ClassifySelectEvent.
 */
package com.pelmevex.app20757.classify.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app20757.classify.fragment.ClassifyManagerFragment;
import com.pelmevex.app20757.classify.fragment.ClassifyRefreshFragment;
import com.pelmevex.app20757.wedgit.vpbs.ViewPagerBottomSheetDialogFragment;

import shared.app.core.event.classify.ClassifySelectEvent;

public class ClassifyBottomSheetDialog extends ViewPagerBottomSheetDialogFragment {
    private CustomViewPager      viewPager;
    private ClassifyPagerAdapter pagerAdapter;
    private ClassifyBottomEntity bottomEntity;
    private boolean              hasTopLocation;
    /**
     * The page picked in onStart: 0 for the manager page, 1 for the refresh page. hasTopLocation
     * is true only after showAtLocation, and it turns mode 1 into adapter mode 3 in onStart.
     */
    private int                  showMode = 0;
    private int                  topLocation;
    private int                  topPosition;
    private boolean isSelected;

    /** A recreated sheet reads back the item and mode that only the show methods set. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            bottomEntity = (ClassifyBottomEntity) savedInstanceState.getSerializable("bottomEntity");
            showMode = savedInstanceState.getInt("showMode");
            hasTopLocation = savedInstanceState.getBoolean("hasTopLocation");
            topLocation = savedInstanceState.getInt("topLocation");
            topPosition = savedInstanceState.getInt("topPosition");
            isSelected = savedInstanceState.getBoolean("isSelected");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bottomEntity", bottomEntity);
        outState.putInt("showMode", showMode);
        outState.putBoolean("hasTopLocation", hasTopLocation);
        outState.putInt("topLocation", topLocation);
        outState.putInt("topPosition", topPosition);
        outState.putBoolean("isSelected", isSelected);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_classify_bottom_sheet, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the sheet
        // switches between them.
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    public void showManaged(FragmentManager fragmentManager, ClassifyBottomEntity entity) {
        if (fragmentManager == null || entity == null)
            return;
        this.showMode = 0;
        this.hasTopLocation = false;
        this.bottomEntity = entity;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // isAdded() prevents a second add of the same instance. If the sheet is already added, the
        // transaction commits empty, and the new fields reach the fragments only when onStart next
        // runs.
        if (!this.isAdded()) {
            ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        // commitAllowingStateLoss lets the show go through even after the host has saved its
        // state, at the cost of losing the transaction if that state is later restored.
        ft.commitAllowingStateLoss();
        getContext();
    }

    public void showRefresh(FragmentManager fragmentManager, ClassifyBottomEntity entity) {
        if (fragmentManager == null || entity == null)
            return;
        this.showMode = 1;
        this.hasTopLocation = false;
        this.bottomEntity = entity;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!this.isAdded()) {
            ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        ft.commitAllowingStateLoss();
        getContext();
    }

    public void showAtLocation(FragmentManager fragmentManager, ClassifyBottomEntity entity, int topLocation, int topPosition, boolean isSelected) {
        if (fragmentManager == null || entity == null)
            return;
        this.showMode = 1;
        // Same as showRefresh, but also records the top location, position and selection. onStart
        // forwards these to the refresh page as mode 3.
        this.hasTopLocation = true;
        this.topLocation = topLocation;
        this.topPosition = topPosition;
        this.bottomEntity = entity;
        this.isSelected = isSelected;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!this.isAdded()) {
            ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        ft.commitAllowingStateLoss();
        getContext();
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the dialog. Codes: 0
     * dismisses; 1 and 2 set that mode on the refresh page and slide to it; 3 dismisses and posts
     * a ClassifySelectEvent with first argument 1 and the entity's info id, position and index.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissAllowingStateLoss();
                    break;
                case 1:
                    pagerAdapter.setShowMode(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 2:
                    pagerAdapter.setShowMode(2);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 3:
                    dismissAllowingStateLoss();
                    MyApplication.getBus().post(new ClassifySelectEvent(1, bottomEntity.getInfo_id(), bottomEntity.getPosition(), bottomEntity.getIndex()));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, and that method does
            // nothing here.
            return false;
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // The design bottom sheet container is made transparent so only this layout's own
                // background is drawn.
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
        if (viewPager != null) {
            // Jumps to the page without animation. refreshEntity runs before the mode is set, so
            // the refresh page already holds the current entity when it reloads.
            viewPager.setCurrentItem(showMode);
            if (pagerAdapter != null) {
                pagerAdapter.refreshEntity();
                if (showMode == 1) {
                    if (hasTopLocation) {
                        // Mode 3 skips refreshData inside setShowMode; setLocation, called right
                        // after, supplies the location.
                        pagerAdapter.setShowMode(3);
                        pagerAdapter.setLocation(topLocation, topPosition,isSelected);
                    } else {
                        pagerAdapter.setShowMode(1);
                    }
                }
            }
        }
    }

    private class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
        private ClassifyManagerFragment managerFragment;
        private ClassifyRefreshFragment refreshFragment;
        /**
         * Mode, location and selection are buffered here only until refreshFragment exists, then
         * handed over once in its creation bundle; later changes go straight to the fragment. The
         * defaults are location 1 and position 0.
         */
        private int                     showMode;
        private int                     topLocation = 1;
        private int                     topPosition = 0;
        private boolean isSelected;

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setShowMode(int showMode) {
            if (refreshFragment != null) {
                refreshFragment.setShowMode(showMode);
                if (showMode != 3){
                    // Every mode except 3 reloads the refresh page at once; mode 3 does not reload
                    // here.
                    refreshFragment.refreshData();
                }
            } else {
                this.showMode = showMode;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // After the state adapter's own handling, the fragment is also removed through its own
            // manager in a separate commit.
            FragmentTransaction trans = ((Fragment) object).getFragmentManager().beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            //do nothing
        }

        private String[] titles = new String[]{"审核中", "显示中"};

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is created once per adapter and then reused. Both receive the
            // shared handler so they can send codes back to the dialog. topLocation and
            // topPosition are stored as boxed Serializable values.
            if (position == 1) {
                if (refreshFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showMode", showMode);
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    bundle.putSerializable("topLocation", topLocation);
                    bundle.putSerializable("topPosition", topPosition);
                    bundle.putBoolean("isSelected", isSelected);
                    refreshFragment = ClassifyRefreshFragment.newInstance(bundle, handler);
                }
                return refreshFragment;
            } else {
                if (managerFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    managerFragment = ClassifyManagerFragment.newInstance(bundle, handler);
                }
                return managerFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }

        public void setLocation(int topLocation, int topPosition,boolean isSeleted) {
            if (refreshFragment != null) {
                refreshFragment.setLocation(topLocation, topPosition,isSeleted);
            } else {
                this.topLocation = topLocation;
                this.topPosition = topPosition;
                this.isSelected = isSeleted;
            }
        }

        /**
         * Pushes the dialog's current entity to whichever fragments already exist. A fragment
         * created later gets the entity through its bundle instead.
         */
        public void refreshEntity() {
            if (managerFragment != null) {
                managerFragment.setBottomEntity(bottomEntity);
            }
            if (refreshFragment != null) {
                refreshFragment.setBottomEntity(bottomEntity);
            }
        }
    }

}
