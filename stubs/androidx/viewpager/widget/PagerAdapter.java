// Stand-in for the ViewPager library's PagerAdapter class: supplies the pages of a pager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * In this stub destroyItem takes no position and getItemPosition takes no object, unlike the
 * library's methods.
 */
public abstract class PagerAdapter {
    /** Destroys the page object at a position, removing its view from the container. */
    public abstract void destroyItem(ViewGroup container, Object object);

    /** Number of pages. */
    public abstract int getCount();

    /** Position of an item object; -1 means unchanged. */
    public int getItemPosition() {
        return -1;
    }

    /** Creates the page at a position, adds its view to the container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Whether a view belongs to a page object. */
    public abstract boolean isViewFromObject(View view, Object object);
}
