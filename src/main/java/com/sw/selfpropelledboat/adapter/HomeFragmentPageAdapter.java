/*
 * Serves a fixed list of fragments to a ViewPager by position.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentAdapter
 */
public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public HomeFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        // Only the FragmentManager goes to the superclass; the behavior argument is not passed on.
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list, getCount returns 0, so the pager never asks for an item.
        if (mFragments != null) return mFragments.get(position);
        return null;
    }

    @Override
    public int getCount() {
        if (mFragments != null) return mFragments.size();
        return 0;
    }
}
