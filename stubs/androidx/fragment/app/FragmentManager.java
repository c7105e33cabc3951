// Stand-in for the androidx FragmentManager class: attaches fragments to their host
// (creating them once) and builds their views.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentHostCallback host;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /**
     * Creates the fragment and builds its view at once, where androidx runs the fragment lifecycle
     * through committed transactions.
     */
    public View attach(Fragment fragment, ViewGroup container) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.host = host;
            fragment.onCreate(null);
        }
        return fragment.onCreateView(LayoutInflater.from(host.activity), container);
    }
}
