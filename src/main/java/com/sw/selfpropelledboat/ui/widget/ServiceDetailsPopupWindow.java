/*
 * Shows a paged list of appraisal comments, with a score and a count, inside a popup backed by a
 * SmartRefreshLayout. Pull-to-refresh and load-more gestures go to the DiscussLintener, which
 * fetches data and calls setList back; type 1 replaces the rows and any other type appends them.
 * Tapping a row opens a shared CopyPopWindow whose actions copy the comment text, report it or ask
 * to delete it. A delete stores the row index in mPosition, and onDeleteSuccess later removes that
 * row. Only the four-argument constructor builds the views, so setList and onDeleteSuccess need a
 * popup created that way.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.ServiceDetailsAdapter;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsPopupWindow extends PopupWindow implements OnRefreshLoadMoreListener {
    Context mContext;
    DiscussLintener mLintener;
    protected SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRyComment;
    private ServiceDetailsAdapter mAdapter;
    /**
     * Shared with the adapter: rows change by mutating this list and then calling
     * notifyDataSetChanged.
     */
    private List<AppraisListBean.DataBean> mList;
    private TextView mTvStar;
    private TextView mTvDiscuss;
    /**
     * Index of the row whose deletion was last requested; onDeleteSuccess reads it.
     */
    int mPosition;
    /**
     * Created on the first row tap and reused for every later tap.
     */
    CopyPopWindow window;

    public ServiceDetailsPopupWindow(Context context) {
        this(context, null);
    }

    public ServiceDetailsPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ServiceDetailsPopupWindow(View contentView, int width, int height, Context context) {
        super(contentView, width, height);
        mContext = context;
        // PopupWindow needs a background for outside-touch dismissal to work on older platform
        // versions, so an empty ColorDrawable is set.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.MyHomeStyle);
        setFocusable(true);
        setContentView(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        mRyComment = contentView.findViewById(R.id.rv);
        mTvStar = contentView.findViewById(R.id.tv_star_sevle);
        mTvDiscuss = contentView.findViewById(R.id.tv_discuss);
        mRefreshLayout = contentView.findViewById(R.id.refresh_layout);
        // The popup is its own refresh and load-more listener and forwards both gestures to
        // mLintener.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRyComment.setLayoutManager(new LinearLayoutManager(mContext));
        mList = new ArrayList<>();
        mAdapter = new ServiceDetailsAdapter(R.layout.item_serviec_details4, mList, true);
        mRyComment.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap on a row's child view is forwarded only when that comment has a non-empty
            // phone.
            if (mLintener != null && !TextUtils.isEmpty(mList.get(position).getPhone())) {
                mLintener.onStartPhone(mList.get(position).getPhone());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppraisListBean.DataBean bean = mList.get(position);
            // The stored user phone, defaulting to "", is compared with the comment's phone; a
            // match marks the comment as the user's own in the menu.
            String phone = (String) SPUtils.get(mContext, "KEY_USER_PHONE", "");
            if (window == null) {
                window = new CopyPopWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mContext);
            }
            if (phone.equals(bean.getPhone())) {
                window.setServiceMine(true);
            } else {
                window.setServiceMine(false);
            }
            // The menu opens 25 dp to the right of the row and 10 dp above its bottom edge,
            // because the y offset is negated.
            int xOffSetInPix = DensityUtils.dp2px(mContext, 25f);
            int yOffSetInPix = DensityUtils.dp2px(mContext, 10f);
            window.showAsDropDown(view, xOffSetInPix, -yOffSetInPix);
            // The listener is replaced on each tap so its callbacks capture this row's bean and
            // position.
            window.setLintener(new CopyPopWindow.ShareLintener() {
                @Override
                public void onItemCopy() {
                    copyText(mContext, bean.getContent());
                    window.dismiss();
                }

                @Override
                public void onItemReply() {

                }

                @Override
                public void onItemJuBao() {
                    // Report and delete act only when a listener is set; otherwise the menu stays
                    // open.
                    if (mLintener != null) {
                        mLintener.onJuBao(bean.getPhone(), bean.getId());
                        window.dismiss();
                    }
                }

                @Override
                public void onItemDelete() {
                    if (mLintener != null) {
                        // The position is saved before the callback so onDeleteSuccess removes the
                        // same row.
                        mPosition = position;
                        mLintener.onDeleteComment(bean.getId());
                        window.dismiss();
                    }
                }
            });
        });
    }

    /**
     * type 1 replaces the list (refresh); any other type appends a page. An empty refresh keeps
     * the old rows and finishes the refresh; an empty page marks no more data. A negative
     * assess shows "0", and 4.5 shows "4.5".
     */
    public void setList(List<AppraisListBean.DataBean> items, double assess, int type, int appraisalTotal) {
        // A total of 0 or less shows the no-comments text instead of a count.
        if (appraisalTotal > 0) {
            mTvDiscuss.setText("评价（" + appraisalTotal + "）");
        } else {
            mTvDiscuss.setText("暂无评论");
        }
        if (assess < 0) {
            mTvStar.setText("0");
        } else {
            // String concatenation uses Double's text form, so a score of 5 shows "5.0".
            mTvStar.setText("" + assess);
        }
        if (type == 1) {
            if (items != null && items.size() != 0) {
                mList.clear();
                mList.addAll(items);
                // The argument delays the end of the refresh animation by 300 ms.
                mRefreshLayout.finishRefresh(300);
                mAdapter.notifyDataSetChanged();
            } else {
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (items != null && items.size() != 0) {
                mRefreshLayout.finishLoadMore(300);
                mList.addAll(items);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page switches the footer to its no-more-data state, and the rows stay
                // as they are.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mLintener != null) {
            mLintener.onLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mLintener != null) {
            mLintener.onRefresh();
        }
    }

    public void onDeleteSuccess() {
        // Removes by the index captured at delete time, so the list must not be refreshed between
        // the delete request and this call.
        mList.remove(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Callbacks from the popup to its host: onJuBao gets the comment's phone and id, and
     * onDeleteComment gets the comment id.
     */
    public interface DiscussLintener {
        void onRefresh();

        void onLoadMore();

        void onStartPhone(String phone);

        void onJuBao(String telephone, int id);

        void onDeleteComment(int dynamicId);
    }

    public void setLintener(DiscussLintener lintener) {
        mLintener = lintener;
    }

    /**
     * 复制文本
     *
     * @param context  上下文
     * @param textCopy 需要复制的文本
     */
    public void copyText(Context context, String textCopy) {
        // Puts the text on the clipboard as plain text with a null label.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, textCopy));
    }


}
