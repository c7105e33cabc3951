package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.u_2;

import t1.a_2;

/** Pages of the quotes and notes pager: a QuoteFragment then an AddNoteFragment. A page's object is its position. */
public class TabPagerAdapter extends a_2 {
    public final l0_2 fm;
    public final u_2[] fragments = {new QuoteFragment(), new AddNoteFragment()};
    public final View[] views = new View[2];

    public TabPagerAdapter(l0_2 fm) {
        this.fm = fm;
    }

    @Override
    public void a(ViewGroup container, Object object) {
        int position = (Integer) object;
        container.removeView(views[position]);
        views[position] = null;
    }

    @Override
    public int c() {
        return fragments.length;
    }

    @Override
    public Object e(ViewGroup container, int position) {
        views[position] = fm.attach(fragments[position], container);
        container.addView(views[position]);
        return position;
    }

    @Override
    public boolean f(View view, Object object) {
        return views[(Integer) object] == view;
    }

    /** Runs the page's fragment view again and puts the new view in place of the old one. */
    public void rebuild(ViewGroup container, int position) {
        a(container, position);
        e(container, position);
    }
}
