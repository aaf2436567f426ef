/*
 * Builds twenty titles, test0 to test19, when constructed and binds each into the title view of
 * the same row layout. Every other view in the holder keeps its inflated state.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.FocusHolder;

import java.util.ArrayList;
import java.util.List;

public class CreationPopularAdapter extends RecyclerView.Adapter<FocusHolder> {

    public CreationPopularAdapter(Context context) {
        mContext = context;
        // Filled only here; nothing adds or removes entries later, so the list always has 20 rows.
        for (int i = 0; i < 20; i++) {
            mTitles.add("test" + i);
        }
    }

    private Context mContext;
    private List<String> mTitles = new ArrayList<>();

    @NonNull
    @Override
    public FocusHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_temp,null);
        return new FocusHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusHolder viewHolder, int i) {
        viewHolder.mTvTitle.setText(mTitles.get(i));
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }


}
