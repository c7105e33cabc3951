/*
 * Binds one TextView per IconConfig, labelled by the string at the same index in extras. The row
 * whose iconStyle equals selected takes the theme colour; the others take the text colour. A tap
 * moves selected, rebinds every row, and forwards the style to AppearancePages.current.
 */
package u6;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.ingeniouslauncher.Launcher;

import java.util.ArrayList;

import core.IconConfig;
import r6.SettingsPageFactory;

/**
 * The icon-style list: one row per style name, the chosen one in the theme colour. A tap chooses
 * the style on the open AppearancePages screen.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public final ArrayList<IconConfig> items;
    public final ArrayList<String> extras;
    public final int columns;
    /**
     * Read once when the adapter is built, so Launcher.instance must exist by then.
     */
    public int selected = Launcher.instance.getIconStyle();

    public ItemListAdapter(ArrayList<IconConfig> items, ArrayList<String> extras, int columns) {
        this.items = items;
        this.extras = extras;
        this.columns = columns;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = SettingsPageFactory.text(Launcher.instance, "", 18);
        int p = Launcher.instance.margin;
        row.setPadding(p * 3, p * 2, p * 3, p * 2);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Launcher launcher = Launcher.instance;
        TextView row = (TextView) holder.itemView;
        // The listener captures style, not position, so a recycled row reports the style it was
        // last bound with.
        int style = items.get(position).iconStyle;
        // extras must be at least as long as items and in the same order, because getItemCount
        // counts items only.
        row.setText(extras.get(position));
        row.setTextColor(Color.parseColor("#" + (style == selected ? launcher.getThemeColor() : launcher.getTextColor())));
        row.setOnClickListener(v -> {
            selected = style;
            // Rebinding every row is what returns the previously chosen row to the text colour.
            notifyDataSetChanged();
            // If no AppearancePages was ever built, only the highlight changes.
            if (AppearancePages.current != null) {
                AppearancePages.current.choose(style);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
