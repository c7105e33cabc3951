// Stand-in for the androidx fragment host (FragmentController plus host callbacks):
// ties an activity to its single fragment manager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentActivity activity;
    private final FragmentManager manager;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
        this.manager = new FragmentManager(this);
    }

    public FragmentManager getFragmentManager() {
        return manager;
    }
}
