/*
 * Collects one to three identity names and returns them joined with "/" in the "identity" result
 * extra. The first name comes from the EditText. Each further name is a RecyclerView row backed by
 * list, which the adapter updates through onIdentity and shrinks through onRemove. The add button
 * appends an empty row, and submit checks every field before finishing with RESULT_OK.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.SetIdentityAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.listener.OnSafeClickListener;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SetIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_project_name)
    EditText mTvProjectName;
    @BindView(R.id.ry_project)
    RecyclerView mRyProject;

    private SetIdentityAdapter mAdapter;
    /**
     * Holds only the extra identities, not the one typed in mTvProjectName. The adapter is given
     * this same list instance, so each change here is followed by a notify call.
     */
    private List<String> list;


    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    if (TextUtils.isEmpty(mTvProjectName.getText().toString())) {
                        ToastUtils.getInstance(mContext).showToast("身份不能为空哦!");
                        return;
                    }
                    // Rows can only be added while the list has 0 or 1 entries, so it tops out at
                    // 2 rows; together with the EditText that makes three names.
                    if (list.size() > 1) {
                        ToastUtils.getInstance(mContext).showToast("身份最多三个哦!");
                        return;
                    }
                    // The new row starts empty and only gets text through onIdentity.
                    list.add("");
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_submit:
                    String name = mTvProjectName.getText().toString();
                    StringBuilder builder = new StringBuilder();
                    builder.append(name);
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.getInstance(mContext).showToast("身份不能为空哦!");
                        return;
                    } else {
                        // Example: with "A" in the EditText and rows ["B", "C"], the result is
                        // "A/B/C". An empty row at index 0 stops submission and the message
                        // numbers it 2, because the EditText counts as the first name.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i))) {
                                ToastUtils.getInstance(mContext).showToast("第" + (i + 2) + "身份不能为空哦!");
                                return;
                            } else {
                                builder.append("/" + list.get(i));
                            }
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("identity", builder.toString());
                    SetIdentityActivity.this.setResult(RESULT_OK, intent);
                    SetIdentityActivity.this.finish();

                    break;
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setNavigationOnClickListener(v -> finish());
        mIvAdd.setOnClickListener(mOnSafeClickListener);
        mTvSubmit.setOnClickListener(mOnSafeClickListener);
        list = new ArrayList<>();
        mRyProject.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SetIdentityAdapter(mContext, list);
        mRyProject.setAdapter(mAdapter);
        mAdapter.setLintener(new SetIdentityAdapter.PublisSLintener() {
            @Override
            public void onRemove(int position) {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }
                // The adapter is told about the removal before the entry leaves the list. Every
                // remaining row is then marked changed, so each is bound again with its current
                // index.
                mAdapter.notifyItemRemoved(position);
                list.remove(position);
                mAdapter.notifyItemRangeChanged(0, list.size());
                View focusView2 = getCurrentFocus();
                if (focusView2 != null) {
                    focusView2.requestFocus();
                }
            }

            @Override
            public void onIdentity(int position, String identity) {
                // Overwrites the row at position with the given text, so position must still be
                // within list.
                list.set(position, identity);
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_identity;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
