/*
 * Shows a swipeable full-screen gallery of image URLs. start packs the list into an ImageEvent and
 * the start index into extras. initView copies that list into mImages, which both the pager
 * adapter and the page counter read, then selects the start page and writes the "n/total" counter.
 * Each page is a fresh PhotoView loaded through GlideUtils and removed again when the pager drops
 * it.
 */
package com.sw.selfpropelledboat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.event.ImageEvent;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, zoomable preview of the image URLs in the ImageEvent passed as extra "list",
 * starting at extra "position" (0 when absent). A tap on an image closes the preview.
 */
public class ImagePreviewActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TextView mTvNum;
    /**
     * Filled once in initView; it stays empty when the extra or its list is missing, giving a
     * pager with no pages.
     */
    private List<String> mImages = new ArrayList<>();

    /**
     * Opens the preview of images at position, with the same extras the other callers put.
     */
    public static void start(Context context, int position, List<String> images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The list travels as a Serializable extra and is read back with getSerializableExtra in
        // initView.
        intent.putExtra("list", new ImageEvent(images));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager = findViewById(R.id.view_pager);
        mTvNum = findViewById(R.id.tv_num);
        ImageEvent imageEvent = (ImageEvent) getIntent().getSerializableExtra("list");
        if (imageEvent != null && imageEvent.getList() != null) {
            mImages.addAll(imageEvent.getList());
        }
        int position = getIntent().getIntExtra("position", 0);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the PhotoView itself, returned by instantiateItem, so
                // an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // A new PhotoView is built for every page the pager asks for; destroyItem removes
                // it again, so views are not reused.
                GlideUtils.getInstance().loadImg(mImages.get(position), photoView);
                photoView.setOnClickListener(v -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of three images reads "1/3".
                mTvNum.setText((position + 1) + "/" + mImages.size());
            }
        });
        mViewPager.setCurrentItem(position);
        // The counter is set here because setCurrentItem(0) on a fresh pager selects no new page
        // and fires no onPageSelected. It reads getCurrentItem back, so for position 1 of three
        // images it shows "2/3", and an empty list shows "0/0".
        mTvNum.setText((mImages.isEmpty() ? 0 : mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
