/*
 * Binds an editable list of service projects, where each row shows a project's name, price and
 * purchase-count slider and reports every edit to PublisSLintener with the row position. Each bind
 * first detaches the row's previous text watchers, which are kept in the views' tags, then fills
 * the fields and attaches fresh watchers, so filling a recycled row's text fields sends nothing to
 * the listener. The money watcher limits input to two decimal places by comparing against the
 * pre-edit text that beforeTextChanged stores in the shared discountStr field. The slider listener
 * turns the slider value into a whole count from 1 to 30.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.holder.PublisServiceThirdHodel;

import java.util.List;

public class PublisServiceThirdAdapter extends RecyclerView.Adapter<PublisServiceThirdHodel> {

    private Context mContext;
    private List<ServiceProject> mList;
    /**
     * Text of whichever field was last about to change, written by both watchers'
     * beforeTextChanged; the money watcher reads it in the same edit to tell whether characters
     * were added.
     */
    private String discountStr;
    /**
     * Last count computed by the slider listener, shared by all rows and only meaningful right
     * after onRangeChanged sets it.
     */
    private int mMaxBuyTimes;

    /**
     * The list is held as given and must not be null, because getItemCount calls size on it.
     */
    public PublisServiceThirdAdapter(Context context, List<ServiceProject> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public PublisServiceThirdHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publis_service_third, null);
        return new PublisServiceThirdHodel(view);
    }

    @Override
    public void onBindViewHolder(final PublisServiceThirdHodel holder, final int position) {
        // The click reports the position captured at bind time.
        holder.ivRemove.setOnClickListener(view -> {
                if (mLintener != null) {
                    mLintener.onRemove(position);
                }
        });
        ServiceProject item = mList.get(position);
        // A recycled holder still carries the watchers attached for its previous item, and
        // removing them first stops the setText calls below from firing them and sending spurious
        // edits to the listener.
        if (holder.mEtTitle.getTag() instanceof TextWatcher) {
            holder.mEtTitle.removeTextChangedListener((TextWatcher) holder.mEtTitle.getTag());
        }
        if (holder.mEtMoney.getTag() instanceof TextWatcher) {
            holder.mEtMoney.removeTextChangedListener((TextWatcher) holder.mEtMoney.getTag());
        }
        holder.mEtTitle.setText(item.getName());
        // A price of 0 leaves the field empty instead of showing 0.
        if (item.getPrice()!=0) {
            holder.mEtMoney.setText(item.getPrice() + "");
        }else {
            holder.mEtMoney.setText("");
        }
        holder.mTvMaxBuyTimes.setText(item.getNumber() + "");
        holder.mSeekBar.setProgress(item.getNumber());
        // Added only after the fields are filled, so only later edits reach it, and the tag keeps
        // it for removal on the next bind.
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                discountStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses getLayoutPosition at the time of the edit rather than the position captured
                // at bind time.
                if (mLintener != null) {
                    mLintener.onProjectName(holder.getLayoutPosition(), holder.mEtTitle.getText().toString());
                }
            }
        };
        holder.mEtTitle.addTextChangedListener(titleWatcher);
        holder.mEtTitle.setTag(titleWatcher);

        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                discountStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text with a dot and a non-empty part after it is checked; whole numbers and
                // a trailing dot such as 12. pass unchanged.
                String edString = s.toString().trim();
                if (!TextUtils.isEmpty(edString)) {
                    Double money = 0.0;
                    if (edString.contains(".")) {
                        String[] split = edString.split("\\.");
                        if (split.length > 1) {
                            String end = split[1];
                            if (!TextUtils.isEmpty(end)) {
                                // Example: with 12.34 in the field, typing 5 gives 12.345, whose
                                // decimal part has 3 digits, and its 6 characters exceed the 5 in
                                // discountStr, so 12.34 is restored. The setText re-enters this
                                // watcher with discountStr now 12.345, and since 5 is not more
                                // than 6 the nested call changes nothing, which ends the
                                // recursion.
                                if (end.length() > 2 && s.length() > discountStr.length()) {
                                    holder.mEtMoney.setText(discountStr);
                                    try {
                                        String etString = holder.mEtMoney.getText().toString().trim();
                                        // Moves the cursor to the end of the restored text.
                                        holder.mEtMoney.setSelection(etString.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, so after a rejected third decimal the restored
                // text is what gets reported.
                if (mLintener != null) {
                    mLintener.onProjectPrice(holder.getLayoutPosition(), holder.mEtMoney.getText().toString());
                }
            }
        };
        holder.mEtMoney.addTextChangedListener(moneyWatcher);
        holder.mEtMoney.setTag(moneyWatcher);

        holder.mSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // A value of exactly 1 stays 1, and any other value has 0.5 added before rounding:
                // 1.2 becomes 2 and 3.4 becomes 4, but a whole 3.0 also becomes 4.
                if (leftValue == 1) {
                    mMaxBuyTimes = 1;
                } else {
                    int roundLeft = Math.round(leftValue + 0.5f);
                    mMaxBuyTimes = roundLeft;
                }
                // The count is capped at 30 whatever value the slider reports.
                if (mMaxBuyTimes > 30) {
                    mMaxBuyTimes = 30;
                }
                // Only changes the slider flags as coming from the user update the label and
                // notify the listener.
                if (isFromUser) {
                    holder.mTvMaxBuyTimes.setText(String.valueOf(mMaxBuyTimes));
                    if (mLintener != null) {
                        // Passes the position captured at bind time, unlike the text watchers,
                        // which use getLayoutPosition.
                        mLintener.onProjectNum(position, mMaxBuyTimes);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the backing list and redraws every row; the new list must not be null either.
     */
    public void setList(List<ServiceProject> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private PublisSLintener mLintener;

    public void setLintener(PublisSLintener lintener) {
        mLintener = lintener;
    }

    /**
     * Row edit callbacks, where each position is an index into the current list and the price
     * arrives as raw field text that may be empty or end in a dot.
     */
    public interface PublisSLintener {
        void onRemove(int position);

        void onProjectName(int position, String name);

        void onProjectPrice(int position, String pirce);

        void onProjectNum(int position, int number);
    }
}
