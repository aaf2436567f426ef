/*
 * Edits a list of service projects, where each row holds a name, an introduction and a price that
 * the user can change or remove. onBindViewHolder writes the project's stored values into the
 * fields, then attaches text watchers that send every change back through PublisSLintener with the
 * row position. The adapter itself never writes edits into the ServiceProject objects. The price
 * watcher also rejects typing beyond two decimal places. Watchers are tracked per view, so
 * rebinding a recycled row swaps them instead of stacking them.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.holder.PublisServiceHodel;
import com.sw.selfpropelledboat.utils.TextInputRestrict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublisServiceAdapter extends RecyclerView.Adapter<PublisServiceHodel> {
    private Context mContext;
    private List<ServiceProject> mList;
    private PublisSLintener mLintener;
    private String discountStr;
    /**
     * Maps each text view to the watcher this adapter last added to it, so a recycled view carries
     * only the current row's watcher.
     */
    private final Map<View, TextWatcher> mWatchers = new HashMap<>();

    private void detachWatcher(TextView view) {
        TextWatcher old = mWatchers.remove(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
    }

    private void attachWatcher(TextView view, TextWatcher watcher) {
        mWatchers.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

    public PublisServiceAdapter(Context context, List<ServiceProject> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public PublisServiceHodel onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PublisServiceHodel(LayoutInflater.from(mContext).inflate(R.layout.item_publis_service_step, null));
    }

    @Override
    public void onBindViewHolder(PublisServiceHodel publisServiceHodel, final int i) {

        publisServiceHodel.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mLintener) {
                    // Removal reports the index captured when the row was bound, unlike the edit
                    // callbacks.
                    mLintener.onRemove(i);
                }
            }
        });

        // Old watchers are removed before the new values are written, and new ones are added only
        // after setText, so loading a row's values is not reported to the listener as an edit.
        detachWatcher(publisServiceHodel.etProjectPrice);
        detachWatcher(publisServiceHodel.tvProjectName);
        detachWatcher(publisServiceHodel.etProjectContent);

        ServiceProject serviceProject = mList.get(i);
        publisServiceHodel.etProjectContent.setText(serviceProject.getIntroduce());
        publisServiceHodel.tvProjectName.setText(serviceProject.getName());
        // Content is filtered with limit 600 and the name with limit 10, both built by
        // TextInputRestrict.
        publisServiceHodel.etProjectContent.setFilters(TextInputRestrict.onFilters(600));
        publisServiceHodel.tvProjectName.setFilters(TextInputRestrict.onFilters(10));

        final PublisServiceHodel holder = publisServiceHodel;

        double price = serviceProject.getPrice();
        // A zero price leaves the field empty instead of showing "0.0", and 12.5 shows as "12.5".
        if (price != 0) {
            publisServiceHodel.etProjectPrice.setText(price + "");
        }else{
            publisServiceHodel.etProjectPrice.setText("");
        }
        
        //回传监听
        attachWatcher(publisServiceHodel.etProjectPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // discountStr is a single field shared by every row's price watcher. It holds the
                // text from just before the latest change, and onTextChanged reverts to it.
                discountStr = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String num = charSequence.toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    Double cShangjin = 0.0;
                    if (num.contains(".")) {
                        String[] ddd = num.split("\\.");
                        if (ddd.length > 1) {
                            String smd = ddd[1];
                            // Example: typing 5 after "12.34" gives "12.345", which has three
                            // decimals and is longer, so the field is restored to "12.34" with the
                            // cursor at the end. The restored text has two decimals, so the check
                            // does not fire again, and deletions always pass.
                            if (!TextUtils.isEmpty(smd) && smd.length() > 2 && charSequence.length() > discountStr.length()) {
                                holder.etProjectPrice.setText(discountStr);
                                try {
                                    String Smd = holder.etProjectPrice.getText().toString().trim();
                                    holder.etProjectPrice.setSelection(Smd.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (null != mLintener) {
                    // Positions come from the holder at edit time rather than from the bound
                    // index, so they follow the row's current place in the layout. The restore
                    // above also reaches here, carrying the restored text.
                    mLintener.onProjectPrice(holder.getLayoutPosition(),holder.etProjectPrice.getText().toString());
                }
            }
        });

        attachWatcher(holder.tvProjectName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != mLintener) {
                    mLintener.onProjectName(holder.getLayoutPosition(),holder.tvProjectName.getText().toString());
                }
            }
        });

        attachWatcher(holder.etProjectContent, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != mLintener) {
                    mLintener.onProjectContent(holder.getLayoutPosition(),holder.etProjectContent.getText().toString());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList must be non-null, since its size is read directly.
        return mList.size();
    }

    public void setList(List<ServiceProject> list) {
        mList = list;
        // Replaces the list and rebinds every row, which also reattaches each row's watchers.
        notifyDataSetChanged();
    }

    public void setLintener(PublisSLintener lintener) {
        mLintener = lintener;
    }

    /**
     * The owner receives every edit as the field's raw text, so a price arrives unparsed and may
     * be empty.
     */
    public interface PublisSLintener {

        //修改项目内容
        void onProjectContent(int position, String s);

        //修改项目名称
        void onProjectName(int position, String s);

        //价格回传
        void onProjectPrice(int position, String s);

        //移除
        void onRemove(int position);
    }
}
