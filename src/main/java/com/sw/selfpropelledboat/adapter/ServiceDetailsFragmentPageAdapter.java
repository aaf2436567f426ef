/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager through
 * FragmentPagerAdapter. A null fragment list yields zero pages and a null item. The titles list
 * needs an entry for every fragment position, because getPageTitle indexes it directly.
 */
package com.sw.selfpropelledboat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ServiceDetailsFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;


    public ServiceDetailsFragmentPageAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null) {
            return mFragments.get(position);
        } else {
            return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
    @Override
    public int getCount() {
        int size = 0;
        if (mFragments != null) {
            size = mFragments.size();
        }
        return size;
    }

}
