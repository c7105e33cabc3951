// Stand-in for the androidx FragmentActivity class: an Activity that owns a fragment host.
package androidx.fragment.app;

import android.app.Activity;

public class x_2 extends Activity {
    public final w_2 v = new w_2(this);
}
