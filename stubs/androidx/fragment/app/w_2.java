// Stand-in for the androidx fragment host (FragmentController plus host callbacks):
// ties an activity to its single fragment manager.
package androidx.fragment.app;

public class w_2 {
    public final x_2 f;
    private final l0_2 manager;

    public w_2(x_2 activity) {
        this.f = activity;
        this.manager = new l0_2(this);
    }

    public l0_2 a() {
        return manager;
    }
}
