/*
 * Holds one static list of views, shared by every user of the class.
 */
package e6;

import android.view.View;

import java.util.ArrayList;

/** The pages of the open theme-colour screen (u6.IconStylePages), filled by its MultiPageAdapter. */
public final class SharedPages {
    public static final ArrayList<View> views = new ArrayList<>();
}
