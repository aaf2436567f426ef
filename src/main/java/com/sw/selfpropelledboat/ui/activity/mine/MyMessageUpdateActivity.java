/*
 * Lets the user edit one text value and returns it to the caller with RESULT_OK. The "type" extra,
 * defaulting to 0, picks the mode: 0 edits a nickname limited to 8 characters, 2 edits an
 * introduction. The title, the validation and the result extra key all follow that type.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

public class MyMessageUpdateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.edit_comment)
    EditText mEditComment;
    String sType;

    @Override
    protected void initView() {
        super.initView();
        mToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        //传值编辑类型
        int intExtra = getIntent().getIntExtra("type", 0);
        //根据类型编辑昵称个人介绍
        sType = "";
        // Any other type, such as 1, leaves the label empty and the result intent carries no text
        // extra.
        switch (intExtra) {
            case 0:
                sType = "昵称";
                //设置昵称编辑限制8
                mEditComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                break;
            case 2:
                sType = "介绍";
                break;
        }
        mTvTitle.setText("编辑" + sType);
        mTvSubmit.setOnClickListener(v -> {
            //编辑信息内容
            String edToString = mEditComment.getText().toString();
            //判空
            if (TextUtils.isEmpty(edToString)) {
                ToastUtils.getInstance(mContext).showToast(sType + "不能为空哦!");
                return;
            }
            //限制两字
            if(intExtra==0){
                // The empty check uses the raw text but this one trims it, so " a " passes the
                // first check and is rejected here, while "ab" passes; together with the length
                // filter a nickname has 2 to 8 characters.
                if (mEditComment.getText().toString().trim().length()<2){
                    ToastUtils.getInstance(mContext).showToast(sType + "最少两个字哦!");
                    return;
                }
            }
            //传递内容
            Intent intent = new Intent();
            //根据类型传值
            switch (intExtra) {
                case 0:
                    intent.putExtra("name", edToString);
                    break;
                case 2:
                    intent.putExtra("introduce", edToString);
                    break;

            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_message_update;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
