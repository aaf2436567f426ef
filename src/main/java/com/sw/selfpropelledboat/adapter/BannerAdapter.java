/*
 * A ViewPager adapter that shows a list of image URLs as zoomable pages and scrolls endlessly when
 * there are two or more images. Each page position maps to an image by taking the remainder modulo
 * the list size, and click and long-click on a page report that image index through
 * OnBannerListener.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * describe：banner适配器
 */
public class BannerAdapter extends PagerAdapter {
    private List<String> mList;
    private LayoutInflater mLayoutInflater;
    private OnBannerListener mListener;
    private Context mContext;

    public BannerAdapter(List<String> list, LayoutInflater layoutInflater, Context context) {
        mList = list;
        mLayoutInflater = layoutInflater;
        mContext = context;
    }

    @Override
    public int getCount() {
        //如果只有一张图片， 则取消无限轮播
        if (mList.size() <= 1) {
            return mList.size();
        } else {
            // 1024 * 1024 * 1024 - 1 is 1073741823, which still fits in an int, so paging
            // effectively never reaches an end. Position 1000 with 3 images shows image 1.
            return 1024 * 1024 * 1024 - 1;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's object is its root view, as returned by instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_prover_viewpage, container, false);
        PhotoView imageView = view.findViewById(R.id.iv_image);
        GlideUtils.getInstance().loadImg(mList.get(position % mList.size()), imageView);
        container.addView(view);
        // Listeners are attached only if setListener was called before this page was created.
        // Pages created earlier stay without click handling.
        if (mListener != null) {
            imageView.setOnClickListener(v -> mListener.onBannerClick(position % mList.size()));
            imageView.setOnLongClickListener(v -> {
                mListener.onBannerLongClick(position % mList.size(), imageView);
                return true;
            });
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, so the container holds only the pages
        // the ViewPager keeps alive.
        container.removeView((View) object);
    }

    /**
     * Set this before the pager creates pages, because existing pages are not updated.
     */
    public void setListener(OnBannerListener listener) {
        mListener = listener;
    }

    public interface OnBannerListener {

        void onBannerClick(int pos);

        void onBannerLongClick(int pos, View view);
    }
}
