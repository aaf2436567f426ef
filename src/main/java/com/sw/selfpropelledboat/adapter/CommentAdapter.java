/*
 * Shows a list of short text entries, one per row, and passes the tapped entry's text to an
 * EmojlClickLintener when one has been set.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.CommentHolder;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {

    private Context mContext;
    private List<String> data;

    public CommentAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // The lambda captures this string, so a tap reports the text bound at that time rather
        // than looking it up by position.
        String item = data.get(position);
        holder.mTvComment.setText(item);

        holder.itemView.setOnClickListener(view -> {
            if (mLintener != null)
                mLintener.onItemClick(item);
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return data.size();
    }

    public void setLintener(EmojlClickLintener lintener) {
        mLintener = lintener;
    }

    private EmojlClickLintener mLintener;

    public interface EmojlClickLintener {
        void onItemClick(String name);
    }
}
