/*
 * Gives a ViewPager a fixed set of three pages and builds a new fragment for each position asked
 * for. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.landavex.How_it_works;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments.Page_four;
import com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments.Page_one;
import com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments.Page_three;

/**
 * The three how-it-works pages, in order.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 give Page_one and Page_three. Every other position falls through to
        // Page_four, so raising getCount without adding a branch repeats Page_four.
        if (position == 0) return new Page_one();
        if (position == 1) return new Page_three();
        return new Page_four();
    }
}
