/*
 * Shows the second page of the manage sheet, and its title text depends on showMode. Mode 3
 * formats the top location and position, mode 2 the set-on-top text with the item title, and any
 * other value the refresh text with the item title. State arrives in a Bundle: newInstance copies
 * it into fields, and onCreate copies it again only when the fragment is restored. Afterwards
 * callers change it through the setters. setLocation redraws at once, while setShowMode and
 * setBottomEntity take effect on the next refreshData call.
 */
package com.pelmevex.app20757.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.ClassifyBottomEntity;

/**
 * The manage sheet's second page, by show mode: 1 refreshing the item, 2 setting it on top,
 * 3 setting it on top at a given place (location, position). Cancel sends message 0.
 */
public class ClassifyRefreshFragment extends Fragment {

    private Handler handler;
    private ClassifyBottomEntity bottomEntity;
    private int showMode;
    private int topLocation;
    private int topPosition;
    private boolean isSelected;
    private TextView titleView;

    /**
     * The bundle must hold non-null Integer values under "topLocation" and "topPosition".
     * Otherwise the cast or the unboxing to int throws.
     */
    public static ClassifyRefreshFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyRefreshFragment fragment = new ClassifyRefreshFragment();
        fragment.setArguments(bundle);
        fragment.handler = handler;
        fragment.showMode = bundle.getInt("showMode");
        fragment.bottomEntity = (ClassifyBottomEntity) bundle.getSerializable("bottomEntity");
        fragment.topLocation = (Integer) bundle.getSerializable("topLocation");
        fragment.topPosition = (Integer) bundle.getSerializable("topPosition");
        fragment.isSelected = bundle.getBoolean("isSelected");
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // On a fresh create the fields already hold what newInstance copied. Only a restore with
        // arguments re-reads them, and here the two top values are read through getInt.
        if (savedInstanceState != null && bundle != null) {
            showMode = bundle.getInt("showMode");
            bottomEntity = (ClassifyBottomEntity) bundle.getSerializable("bottomEntity");
            topLocation = bundle.getInt("topLocation");
            topPosition = bundle.getInt("topPosition");
            isSelected = bundle.getBoolean("isSelected");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_refresh, container, false);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        // Draws the title now that titleView exists, because any earlier refreshData call returned
        // early.
        refreshData();
        return view;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    /**
     * Stores the chosen place and its selected flag, then redraws right away.
     */
    public void setLocation(int topLocation, int topPosition, boolean isSelected) {
        this.topLocation = topLocation;
        this.topPosition = topPosition;
        this.isSelected = isSelected;
        refreshData();
    }

    /** Shows the page for the current mode and item. */
    public void refreshData() {
        // Before onCreateView there is no view to update, so the call does nothing. The stored
        // values are still used on the next draw.
        if (titleView == null) {
            return;
        }
        // Example: showMode 3 with topLocation 2 and topPosition 5 formats classify_top_location
        // with 2 and 5. Every other mode reads bottomEntity.getTitle(), so bottomEntity must be
        // non-null for those modes.
        if (showMode == 3) {
            titleView.setText(getString(R.string.classify_top_location, topLocation, topPosition));
        } else if (showMode == 2) {
            titleView.setText(getString(R.string.classify_top_title, bottomEntity.getTitle()));
        } else {
            titleView.setText(getString(R.string.classify_refresh_title, bottomEntity.getTitle()));
        }
        // Applied in every mode, so the title's selected state always matches isSelected.
        titleView.setSelected(isSelected);
    }
}
