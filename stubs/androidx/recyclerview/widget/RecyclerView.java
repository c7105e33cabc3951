// Stand-in for the androidx RecyclerView class: a scrolling list that creates and binds one
// view holder per adapter item inside a LinearLayout (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Makes the attached RecyclerView rebuild all its item views. */
        public void notifyDataSetChanged() {
            if (owner != null) {
                owner.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    private final LinearLayout list;
    private Adapter<?> adapter;

    /** The items stand in a vertical list, the only one the project asks for. */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroller = new ScrollView(context);
        scroller.addView(list, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Item views are not recycled, so a fixed size changes nothing. */
    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * This is ignored: androidx RecyclerView lays out nothing without a layout manager, while this
     * stub always stacks items vertically.
     */
    public void setLayoutManager(LayoutManager manager) {
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.owner = null;
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.owner = this;
        }
        // Every rebuild creates a fresh holder for each item, where androidx reuses holders from
        // its pool.
        rebuild();
    }

    private void rebuild() {
        list.removeAllViews();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                addItem(adapter, i);
            }
        }
    }

    private <VH extends ViewHolder> void addItem(Adapter<VH> source, int position) {
        // The view type is always 0, unlike androidx, which passes the adapter's getItemViewType.
        VH holder = source.onCreateViewHolder(list, 0);
        source.onBindViewHolder(holder, position);
        View view = holder.itemView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        list.addView(view);
    }
}
