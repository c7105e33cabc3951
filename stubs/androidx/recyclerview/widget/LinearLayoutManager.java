// Stand-in for the androidx LinearLayoutManager class: the layout of a RecyclerView's items.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
    }

    /** Sets the orientation; the project asks for LinearLayout.VERTICAL, the list's only one. */
    public void setOrientation(int newOrientation) {
    }
}
