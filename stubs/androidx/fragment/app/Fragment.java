// Stand-in for the androidx Fragment class: a piece of UI that a fragment manager attaches
// to a host, then asks to create itself and build its view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentHostCallback host;

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Androidx's onCreateView also takes a saved-state Bundle; this one takes none.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Context getContext() {
        return host == null ? null : host.activity;
    }
}
