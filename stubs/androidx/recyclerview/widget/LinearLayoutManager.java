// Stand-in for the androidx LinearLayoutManager class: picks the list orientation
// (0 horizontal, 1 vertical) that its RecyclerView lays items out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    int orientation = 1;

    public LinearLayoutManager() {
    }

    public void c1(int newOrientation) {
        orientation = newOrientation == 0 ? 0 : 1;
        if (owner != null) {
            owner.applyLayout();
        }
    }
}
