/*
 * Loads one type of topic from the server and lists them. newInstance stores the type in the
 * arguments, and onCreateView builds the list in code around an inline adapter. onViewCreated then
 * requests the topics and refills the list the adapter reads from.
 */
package com.pelmevex.app20757.activity.Pai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.api.PaiTopicApi;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/** One page of the topic square: the topics of its type, as "#name#" rows. */
public class PaiTopicListFragment extends Fragment {

    /**
     * This is the adapter's backing list. Each successful load refills it in place; it is never
     * reassigned.
     */
    private final List<InfoFlowTopicEntity> topics = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from item_pai_topic, which must contain tv_topic_name for binding
            // to find.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_topic, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        // Wraps each topic's name in # marks, so a topic named Food shows as #Food#.
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_topic_name)).setText("#" + topics.get(position).getName() + "#");
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    };

    /**
     * The type goes into the arguments rather than a field so the fragment can be recreated with
     * it. onViewCreated reads it back with requireArguments.
     */
    public static PaiTopicListFragment newInstance(String type) {
        PaiTopicListFragment fragment = new PaiTopicListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv_topic_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The topics are fetched again each time the view is created. requireArguments throws if
        // the fragment was made without newInstance.
        HttpClient.getInstance().create(PaiTopicApi.class).getTopics(requireArguments().getString("type"))
                .enqueue(new RequestCallback<BaseEntity<List<InfoFlowTopicEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<InfoFlowTopicEntity>> response) {
                        // Clearing before adding replaces the old rows. A null data payload leaves
                        // the list empty.
                        topics.clear();
                        if (response.getData() != null) {
                            topics.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Non-success replies and failures leave the current rows untouched and show
                    // nothing.
                    @Override
                    public void onOtherRet(BaseEntity<List<InfoFlowTopicEntity>> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<InfoFlowTopicEntity>>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
