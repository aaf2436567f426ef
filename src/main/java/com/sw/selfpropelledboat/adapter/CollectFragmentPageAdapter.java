/*
 * Backs a tabbed pager with a fixed list of fragments and a parallel title array, taking the page
 * count from the fragment list.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CollectFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public CollectFragmentPageAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;

    }


    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index, so the array needs at least as many entries as there
        // are fragments.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
