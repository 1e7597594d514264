/*
 * Pages through a list of fragments given by the caller: the page count is the list size, and each
 * position returns the fragment at that index. The list reference is kept as passed.
 */
package com.telvovan.eggplant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 内容分页Adapter
 */
public class ContentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<? extends Fragment> fragments;

    /**
     * The list must not be null, since getCount reads its size.
     */
    public ContentPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
