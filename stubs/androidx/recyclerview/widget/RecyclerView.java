// Stand-in for the androidx RecyclerView class: a scrolling list that creates and binds one
// view holder per adapter item inside a LinearLayout (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
        RecyclerView owner;
    }

    private final LinearLayout list;
    private ViewGroup scroller;
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private boolean fixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        applyLayout();
    }

    public void setHasFixedSize(boolean fixed) {
        fixedSize = fixed;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.owner = null;
        }
        layoutManager = manager;
        if (manager != null) {
            manager.owner = this;
        }
        applyLayout();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.owner = null;
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.owner = this;
        }
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Puts the item list in a scroller matching the layout manager's orientation. */
    void applyLayout() {
        int orientation = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).orientation : LinearLayout.VERTICAL;
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        if (scroller != null) {
            scroller.removeView(list);
            removeView(scroller);
        }
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        list.setOrientation(orientation);
        scroller.addView(list, new FrameLayout.LayoutParams(
                horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
        VH holder = source.onCreateViewHolder(list, 0);
        source.onBindViewHolder(holder, position);
        View view = holder.itemView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        list.addView(view);
    }
}
