/*
 * Supplies the theme settings pager: position 0 gets a fresh KeyboardThemeFragment and every other
 * position gets a KeyboardThemeFragment2.
 */
package app.keyboard.theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The page count is fixed at construction, and getCount() returns it unchanged.
 */
public class CountedPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public CountedPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        // With a count of 3, positions 1 and 2 would both get a KeyboardThemeFragment2.
        return position == 0 ? new KeyboardThemeFragment() : new KeyboardThemeFragment2();
    }
}
