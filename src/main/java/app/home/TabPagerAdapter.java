/*
 * A two-page PagerAdapter. Both fragments are created once, together with the adapter, and each
 * page is identified by its Integer position. instantiateItem asks fm to attach a fragment into
 * the container and records the view it returns. destroyItem removes that view and clears its
 * slot. isViewFromObject compares a view with the slot for a position.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

/** Pages of the quotes and notes pager: a QuoteFragment then an AddNoteFragment. A page's object is its position. */
public class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager fm;
    public final Fragment[] fragments = {new QuoteFragment(), new AddNoteFragment()};
    /**
     * Slot i holds the live view of page i, or null while that page is not instantiated.
     */
    public final View[] views = new View[2];

    public TabPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {
        int position = (Integer) object;
        container.removeView(views[position]);
        views[position] = null;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        views[position] = fm.attach(fragments[position], container);
        container.addView(views[position]);
        // The method returns the position, not the view, so destroyItem and isViewFromObject can
        // index views directly.
        return position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return views[(Integer) object] == view;
    }

    /** Runs the page's fragment view again and puts the new view in place of the old one. */
    public void rebuild(ViewGroup container, int position) {
        // Destroy must come first: it detaches the old view and clears its slot, so the new view
        // is not added beside the old one.
        destroyItem(container, position);
        instantiateItem(container, position);
    }
}
