/*
 * Drives a fixed list of 15 rows whose layout is chosen only from the row position, among three
 * picture-count designs. getItemViewType picks the type and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder sets no data, so each row shows its layout exactly
 * as inflated.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.holder.home.CreationOnePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationThreePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationTwoPicHolder;

public class CreationAdapter extends RecyclerView.Adapter {

    private Context mContext;

    public CreationAdapter(Context context) {
        mContext = context;
    }

    private static final int TYPE_CREATION_ONE_PIC = 1;
    private static final int TYPE_CREATION_TWO_PIC = 2;
    private static final int TYPE_CREATION_THREE_PIC = 3;


    @Override
    public int getItemViewType(int position) {
        // Even positions are checked first, so position 10, though a multiple of 5, still gets the
        // one-picture type. Among odd positions only multiples of 5 take the two-picture type;
        // with 15 rows that is position 5 alone, while 1, 3, 7 and so on get three pictures.
        if (position % 2 == 0) {
            return TYPE_CREATION_ONE_PIC;
        } else {
            if (position % 5 == 0) {
                return TYPE_CREATION_TWO_PIC;
            } else {
                return TYPE_CREATION_THREE_PIC;
            }
        }
    }

    @Override
    public int getItemCount() {
        return 15;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_CREATION_ONE_PIC) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_creation_one_pic, null);
            return new CreationOnePicHolder(inflate);
        } else if (i == TYPE_CREATION_TWO_PIC) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_creation_two_pic, null);
            return new CreationTwoPicHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_creation_three_pic, null);
            return new CreationThreePicHolder(inflate);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }


}
