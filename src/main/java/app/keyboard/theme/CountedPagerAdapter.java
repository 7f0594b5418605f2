package app.keyboard.theme;

/**
 * The page count is fixed at construction, and c() returns it unchanged.
 */
public class CountedPagerAdapter extends c.n.a.r {
    public int count;

    public CountedPagerAdapter(c.n.a.j fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int c() {
        return this.count;
    }
}
