/*
 * Shows a paged comment list with pull-to-refresh and load-more, plus an input box with a
 * seven-column emoji grid, and hands every user action to a DiscussLintener that the host sets
 * with setLintener. The host does the real work and reports back through setCommentList,
 * setCommentNumber, setHasLove and onDeleteSuccess. mList is the one list behind mAdapter and is
 * changed in place before each notifyDataSetChanged. mPosition records the last tapped row, and
 * setHasLove and onDeleteSuccess both act on that row. When no listener is set, actions that need
 * one do nothing: nothing is submitted, and the menu stays open for report and delete.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CommentAdapter;
import com.sw.selfpropelledboat.adapter.creation.CommentListAdapter;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.EmojiData;
import com.sw.selfpropelledboat.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论弹框
 */

public class CreativeDetailsPopupWindow extends PopupWindow implements OnRefreshLoadMoreListener {
    private TextView mDiscussNum;
    private RecyclerView mRyComment;
    private ImageView mIvCancel;
    private ImageView mIvFace;
    private TextView mTvSubmit;
    EditText mEditComment;
    private RecyclerView mRyEmoji;
    Context mContext;
    DiscussLintener mLintener;
    protected SmartRefreshLayout mRefreshLayout;
    private CommentListAdapter mAdapter;
    /**
     * Reply target: set by onItemReply, passed to submitDiscuss as replyId, and reset to null
     * after a submit, so null means a top-level comment.
     */
    String id = null;
    List<CommentBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Created on the first content tap and reused afterwards; only its mine flag and listener
     * change per tap.
     */
    CopyPopWindow window;
    /**
     * Index of the row whose child was last tapped; the host must answer a like or delete before
     * another tap moves it, or the wrong row is updated.
     */
    int mPosition;
    protected NestedScrollView mLlEmpty;

    public CreativeDetailsPopupWindow(View view, int w, int h, Context context) {
        super(view, w, h);
        mContext = context;
        initView(view);
    }

    private void initView(View view) {
        // A background drawable is set so that outside touches can dismiss the popup along with
        // setOutsideTouchable.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.MyHomeStyle);
        this.setContentView(view);
        mDiscussNum = view.findViewById(R.id.tv_discuss_num);
        mRyComment = view.findViewById(R.id.rv);
        mIvCancel = view.findViewById(R.id.iv_cancel);
        mIvFace = view.findViewById(R.id.iv_face);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        mEditComment = view.findViewById(R.id.edit_comment);
        mRyEmoji = view.findViewById(R.id.ry_emoji);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mLlEmpty = view.findViewById(R.id.nsr_view);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // color is shown on the submit text while the input is empty, color1 once it holds text
        // (see afterTextChanged).
        int color = ContextCompat.getColor(mContext, R.color.color_D5D5D5);
        int color1 = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        ArrayList<String> strings = EmojiData.initEmojiString();
        mRyEmoji.setVisibility(View.GONE);
        mRyEmoji.setLayoutManager(new GridLayoutManager(mContext, 7));
        CommentAdapter commentAdapter = new CommentAdapter(mContext, strings);
        mRyEmoji.setAdapter(commentAdapter);
        // A tapped emoji is always appended at the end of the text, not at the cursor, and the
        // caret is moved to the new end.
        commentAdapter.setLintener(s -> {
            s = mEditComment.getText().toString() + s;
            mEditComment.setText(s);
            mEditComment.setSelection(s.length());
        });
        initData();
        initLintener(color, color1);
    }

    private void initData() {
        mRyComment.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentListAdapter(R.layout.item_creative_details, mList);
        mRyComment.setAdapter(mAdapter);
        // Three cases by child id: the content area opens the copy/report/reply/delete menu, the
        // avatar opens the author's home, and any other child counts as the like control.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            CommentBean.DataBean.ListBean comment = mList.get(position);
            if (view.getId() == R.id.rl_content) {
                CommentBean.DataBean.ListBean listBean = mList.get(position);
                String mPhone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");

                if (window == null)
                    window = new CopyPopWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mContext);
                // The stored user phone is compared with the comment's phone to choose the menu
                // variant for the user's own comments.
                if (mPhone.equals(listBean.getPhone()))
                    window.setMine(true);
                else
                    window.setMine(false);
                // The menu drops 25dp to the right of and 10dp above the tapped view's bottom-left
                // corner.
                int dp2px = DensityUtils.dp2px(mContext, 25);
                int dp21 = DensityUtils.dp2px(mContext, 10);
                window.showAsDropDown(view, dp2px, -dp21);
                // The listener is replaced on every tap, so its callbacks capture this tap's
                // listBean and position.
                window.setLintener(new CopyPopWindow.ShareLintener() {
                    @Override
                    public void onItemCopy() {
                        copyText(mContext, listBean.getContent());
                        window.dismiss();
                    }

                    @Override
                    public void onItemJuBao() {
                        if (null != mLintener) {
                            mLintener.onJuBao(listBean.getPhone(), listBean.getId());
                            window.dismiss();
                        }
                    }

                    @Override
                    public void onItemReply() {
                        // The reply id is kept as a string; for comment id 42, id becomes "42" and
                        // the hint names that comment's author.
                        id = listBean.getId() + "";
                        mEditComment.setHint("@" + comment.getNickname() + ": ");
                        window.dismiss();
                    }

                    @Override
                    public void onItemDelete() {
                        if (null != mLintener) {
                            // Resets mPosition to this captured row, so onDeleteSuccess removes
                            // the row the menu was opened on.
                            mPosition = position;
                            mLintener.onDeleteComment(listBean.getId());
                            window.dismiss();
                        }
                    }
                });
            } else if (view.getId() == R.id.civ_photo) {
                if (null != mLintener) {
                    mLintener.onStartHome(comment.getPhone());
                }
            } else {
                if (null != mLintener) {
                    // The host is expected to answer with setHasLove, which updates the row stored
                    // in mPosition above.
                    mLintener.hasLove(comment.getId());
                }
            }
        });
    }

    private void initLintener(int color, int color1) {
        mEditComment.setOnClickListener(view -> {
            // Tapping or focusing the input hides the emoji grid, so the grid and the soft
            // keyboard don't show together.
            if (mRyEmoji.getVisibility() == View.VISIBLE) {
                mRyEmoji.setVisibility(View.GONE);
            }
        });
        mEditComment.setOnFocusChangeListener((view, b) -> {
            if (b && mRyEmoji.getVisibility() == View.VISIBLE) {
                mRyEmoji.setVisibility(View.GONE);
            }
        });
        mIvCancel.setOnClickListener(view -> {
            dismiss();
        });
        mIvFace.setOnClickListener(view -> {
            if (mRyEmoji.getVisibility() == View.VISIBLE) {
                mRyEmoji.setVisibility(View.GONE);
            } else {
                mRyEmoji.setVisibility(View.VISIBLE);
                // Showing the grid closes the keyboard for the same reason.
                KeyBoardUtils.closeKeybord(mEditComment, mContext);
            }
        });

        mEditComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEditComment.getText().toString())) {
                    mTvSubmit.setTextColor(color);
                } else {
                    mTvSubmit.setTextColor(color1);
                }
            }
        });

        mTvSubmit.setOnClickListener(view -> {
            String comment = mEditComment.getText().toString();
            // Empty input is ignored; with no listener the text is also kept.
            if (!TextUtils.isEmpty(comment)) {
                if (null != mLintener) {
                    mLintener.submitDiscuss(comment, id);
                    mRyEmoji.setVisibility(View.GONE);
                    mEditComment.setText("");
                    mEditComment.setHint("评论一下...");
                    // Clears the reply target so the next submit is a top-level comment.
                    id = null;
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * 设置评论数
     *
     * @param number
     */
    public void setCommentNumber(int number) {
        // Zero or a negative count leaves the header as it was, for example the empty-list text
        // set by an empty refresh.
        if (number > 0) {
            mDiscussNum.setText("评论(" + number + ")");//创作详情中的评论数
        }
    }

    /**
     * 设置评论列表
     *
     * @param list
     */
    public void setCommentList(List<CommentBean.DataBean.ListBean> list, int type) {
        // Type 1 replaces the list, as on refresh; any other type appends, as on load more. An
        // empty refresh keeps the old rows, changes the header text and ends the refresh. An empty load more
        // marks the list as having no more data.
        if (type == 1) {
            if (null != list && list.size() != 0) {
                mList.clear();
                mList.addAll(list);
                // Ends the refresh animation after a 300 ms delay.
                mRefreshLayout.finishRefresh(300);
                mAdapter.notifyDataSetChanged();
            } else {
                mDiscussNum.setText("暂无评论");
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (null != list && list.size() != 0) {
                mRefreshLayout.finishLoadMore(300);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only forwards the request; it is the host's following setCommentList call that ends the
        // load-more or refresh animation.
        if (null != mLintener) {
            mLintener.onLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null != mLintener) {
            mLintener.onRefresh();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void setHideKey() {
        KeyBoardUtils.closeKeybord(mEditComment, mContext);
    }

    /**
     * Callbacks the host implements; ids are comment ids and phones identify comment authors.
     */
    public interface DiscussLintener {
        void submitDiscuss(String comment, String replyId);

        void onLoadMore();

        void onRefresh();

        void onStartHome(String phone);

        void onJuBao(String phone, int id);

        void onDeleteComment(int id);

        void hasLove(int id);
    }

    public void setLintener(DiscussLintener mLintener) {
        this.mLintener = mLintener;
    }

    /**
     * Sets the like flag and adds number to the like count of row mPosition; a count of 4 with
     * number -1 becomes 3.
     */
    public void setHasLove(int has_love, int number) {
        CommentBean.DataBean.ListBean Bean = mList.get(mPosition);
        Bean.setHasLove(has_love);
        int love_number = Bean.getLoveNumber();
        love_number += number;
        Bean.setLoveNumber(love_number);
        mList.set(mPosition, Bean);
        mAdapter.notifyDataSetChanged();
    }

    public void onDeleteSuccess() {
        // Removes the row at mPosition; rows after it move up one index.
        mList.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies text to the system clipboard as a plain-text clip with a null label.
     */
    public void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, text);
        //添加ClipData对象到剪切板中
        cm.setPrimaryClip(clipData);
    }
}
