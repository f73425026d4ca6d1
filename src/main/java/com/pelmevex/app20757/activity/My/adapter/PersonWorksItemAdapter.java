/*
 * Shows one cell per works count, setting the number and name text from each entry of the caller's
 * list. The list is stored by reference, so the caller owns its contents, and changes show once
 * the adapter is notified.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.my.PersonWorksItemEntity;

import java.util.List;

/** The works module's counts: each kind of work's number over its name. */
public class PersonWorksItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PersonWorksItemEntity.NumsEntity> nums;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_person_works, and their text views are looked up by id on
        // each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_works, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_works_num)).setText(nums.get(position).getNum());
        ((TextView) holder.itemView.findViewById(R.id.tv_works_name)).setText(nums.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list size.
        return nums.size();
    }
}
