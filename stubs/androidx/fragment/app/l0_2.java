// Stand-in for the androidx FragmentManager class: attaches fragments to their host
// (creating them once) and builds their views.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class l0_2 {
    private final w_2 host;
    private final List<u_2> fragments = new ArrayList<>();

    public l0_2(w_2 host) {
        this.host = host;
    }

    public View attach(u_2 fragment, ViewGroup container) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.x = host;
            fragment.u(null);
        }
        return fragment.v(LayoutInflater.from(host.f), container);
    }
}
