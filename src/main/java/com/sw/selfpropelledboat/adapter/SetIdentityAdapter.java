/*
 * Shows an editable list of identity strings, each row with a text field and a remove button.
 * Edits and remove taps are not applied to the list here. Instead, they are passed to the listener
 * with the row position, and the caller can supply a new list through setList, which redraws every
 * row. Each text field keeps its current TextWatcher in its view tag, so a rebind can detach it
 * before new text is set.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.mine.SetIdentityHodel;

import java.util.List;

public class SetIdentityAdapter extends RecyclerView.Adapter<SetIdentityHodel> {

    private Context mContext;
    private List<String> mList;
    private PublisSLintener mLintener;

    // 创建自己的构造方法
    public SetIdentityAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public SetIdentityHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_set_identity, null);
        return new SetIdentityHodel(inflate);
    }

    @Override
    public void onBindViewHolder(SetIdentityHodel holder, final int position) {

        // The remove callback carries the position given when the row was bound.
        holder.mIvRemove.setOnClickListener(view -> {
            //删除
            if (mLintener != null) {
                mLintener.onRemove(position);
            }

        });
        // The previous watcher must be removed first. Otherwise setText would fire it and report
        // this row's text for the position the recycled view had before, and each rebind would add
        // one more watcher.
        Object oldWatcher = holder.mTvProjectName.getTag();
        if (oldWatcher instanceof TextWatcher) {
            holder.mTvProjectName.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set before the new watcher is attached, so binding does not itself trigger
        // onIdentity.
        holder.mTvProjectName.setText(mList.get(position));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mLintener != null) {
                    // Reports the whole field text after each edit; for example, typing c after ab
                    // reports abc, not just c.
                    mLintener.onIdentity(position, holder.mTvProjectName.getText().toString());
                }
            }
        };
        holder.mTvProjectName.addTextChangedListener(watcher);
        holder.mTvProjectName.setTag(watcher);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference and redraws all rows; the old list is left unchanged.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setLintener(PublisSLintener lintener) {
        mLintener = lintener;
    }

    public interface PublisSLintener {
        void onRemove(int position);

        void onIdentity(int position, String s);
    }
}
