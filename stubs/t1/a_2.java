// Stand-in for the ViewPager library's PagerAdapter class: supplies the pages of a pager.
package t1;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** Destroys the page object at a position, removing its view from the container. */
    public abstract void a(ViewGroup container, Object object);

    /** Number of pages. */
    public abstract int c();

    /** Position of an item object; -1 means unchanged. */
    public int d() {
        return -1;
    }

    /** Creates the page at a position, adds its view to the container and returns it. */
    public abstract Object e(ViewGroup container, int position);

    /** Whether a view belongs to a page object. */
    public abstract boolean f(View view, Object object);
}
