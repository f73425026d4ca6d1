/*
 * Shows the first page of a manage sheet: the item's title and four action views. Each action only
 * posts an empty message with its code to the Handler given to newInstance, and the sheet decides
 * what to do with it. The item comes from the "bottomEntity" argument unless setBottomEntity ran
 * first. setBottomEntity also updates the title when the view already exists.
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
 * The manage sheet's first page: the item and what can be done with it. Each choice goes to the
 * sheet as a message: 1 refresh, 2 set on top, 3 select, 0 cancel.
 */
public class ClassifyManagerFragment extends Fragment {

    private Handler handler;
    private ClassifyBottomEntity bottomEntity;
    private TextView titleView;

    /**
     * The handler is stored directly on the instance and is not put into the arguments. The bundle
     * must carry a Serializable ClassifyBottomEntity under "bottomEntity" for onCreateView to
     * read.
     */
    public static ClassifyManagerFragment newInstance(Bundle bundle, Handler handler) {
        ClassifyManagerFragment fragment = new ClassifyManagerFragment();
        fragment.setArguments(bundle);
        fragment.handler = handler;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_manager, container, false);
        // An entity set through setBottomEntity before the view is built takes priority over the
        // argument.
        if (bottomEntity == null) {
            bottomEntity = (ClassifyBottomEntity) requireArguments().getSerializable("bottomEntity");
        }
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(bottomEntity.getTitle());
        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> handler.sendEmptyMessage(1));
        view.findViewById(R.id.tv_set_top).setOnClickListener(v -> handler.sendEmptyMessage(2));
        view.findViewById(R.id.tv_select).setOnClickListener(v -> handler.sendEmptyMessage(3));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        return view;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
        // titleView is null until onCreateView runs. In that case the entity is only stored, and
        // onCreateView shows it when the view is built.
        if (titleView != null) {
            titleView.setText(bottomEntity.getTitle());
        }
    }
}
