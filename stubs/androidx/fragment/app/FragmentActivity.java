// Stand-in for the androidx FragmentActivity class: an Activity that owns a fragment host.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentHostCallback host = new FragmentHostCallback(this);
}
