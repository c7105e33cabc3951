package u6;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.ingeniouslauncher.Launcher;

import java.util.ArrayList;

import core.IconConfig;
import core.IconUtils;
import r6.SettingsPageFactory;

/**
 * The icon-style list: each row shows the first app's icon in that style and the style name;
 * a tap chooses the style on the open AppearancePages screen.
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
    public final TextView[] names;
    public int selected;

    public ItemListAdapter(ArrayList<IconConfig> items, ArrayList<String> extras, int columns) {
        this.items = items;
        this.extras = extras;
        this.columns = columns;
        names = new TextView[items.size()];
        selected = Launcher.instance.getIconStyle();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout row = new RelativeLayout(Launcher.instance);
        row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Launcher launcher = Launcher.instance;
        RelativeLayout row = (RelativeLayout) holder.itemView;
        row.removeAllViews();
        IconConfig config = items.get(position);
        int p = launcher.margin;
        row.setPadding(p * 2, p, p * 2, p);
        if (IconUtils.hasApp(0, launcher.appList)) {
            View icon = IconUtils.createAppView(launcher.appList, 0, config, 1);
            icon.setOnClickListener(null);
            icon.setClickable(false);
            row.addView(icon);
        }
        TextView name = SettingsPageFactory.text(launcher, extras.get(position), 18);
        name.setLayoutParams(new RelativeLayout.LayoutParams(-2, config.height));
        name.setGravity(Gravity.CENTER_VERTICAL);
        name.setX(config.width + p * 2);
        row.addView(name);
        names[position] = name;
        recolor();
        row.setOnClickListener(v -> {
            selected = config.iconStyle;
            recolor();
            if (AppearancePages.current != null) {
                AppearancePages.current.choose(config.iconStyle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The chosen style's name is in the theme colour, the others in the text colour.
    private void recolor() {
        Launcher launcher = Launcher.instance;
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                String hex = items.get(i).iconStyle == selected ? launcher.getThemeColor() : launcher.getTextColor();
                names[i].setTextColor(Color.parseColor("#" + hex));
            }
        }
    }
}
