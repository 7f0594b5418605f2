/*
 * Supplies a ViewPager with emoji pages. The page count follows the pages list, while each page's
 * content is built on demand from the PAGES code point ranges into an eight-column GridView backed
 * by StickerAdapter. Views are added to the container when created and removed when destroyed, and
 * each page's view doubles as its key object.
 */
package app.keyboard.ime.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvotro.iOSaza.sndf.SimpleIME;

import app.keyboard.adapters.StickerAdapter;

import java.util.ArrayList;

/**
 * The keyboard's emoji pager: one page per tab, each a grid of that tab's emoji.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Code point ranges (first, last) of each tab: smileys, hearts, hands, animals, food, places,
     * celebrations, objects, symbols.
     */
    public static final int[][] PAGES = {
            {0x1F600, 0x1F64F},
            {0x1F493, 0x1F49F, 0x2764, 0x2764},
            {0x1F446, 0x1F450, 0x270A, 0x270D},
            {0x1F400, 0x1F43E},
            {0x1F345, 0x1F37F},
            {0x1F3E0, 0x1F3F0},
            {0x1F380, 0x1F393},
            {0x1F451, 0x1F462},
            {0x1F500, 0x1F53D}};

    public final SimpleIME ime;
    public final ArrayList<String> pages;

    public EmojiPagerAdapter(SimpleIME ime, ArrayList<String> pages) {
        this.ime = ime;
        this.pages = pages;
    }

    /**
     * Expands the tab's inclusive (first, last) pairs in order. The hearts tab gives 13 codes from
     * 0x1F493 to 0x1F49F plus 0x2764, 14 in all. position must index PAGES.
     */
    public static ArrayList<Integer> emojiOfPage(int position) {
        ArrayList<Integer> codes = new ArrayList<>();
        int[] ranges = PAGES[position];
        for (int r = 0; r < ranges.length; r += 2) {
            for (int code = ranges[r]; code <= ranges[r + 1]; code++) {
                codes.add(code);
            }
        }
        return codes;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh grid and adapter are built each time the pager asks for this page, and nothing
        // is cached.
        GridView grid = new GridView(this.ime);
        grid.setNumColumns(8);
        grid.setAdapter(new StickerAdapter(this.ime, emojiOfPage(position)));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
