package ui.pager;

import a.l.a.m;
import a.l.a.y;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pages map onto the given list, held by reference, so later edits to that list change the pages.
 */
public class TabPagerAdapter extends y {
    public List<Fragment> fragments;

    public TabPagerAdapter(m fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}
