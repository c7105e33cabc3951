// Stand-in for the androidx Fragment class: a piece of UI that a fragment manager attaches
// to a host, then asks to create itself and build its view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u_2 {
    public w_2 x;

    public void u(Bundle savedInstanceState) {
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Context j() {
        return x == null ? null : x.f;
    }
}
