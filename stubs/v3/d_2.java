// Stand-in for the material AppBarLayout.LayoutParams class.
package v3;

import android.widget.LinearLayout;

public class d_2 extends LinearLayout.LayoutParams {
    public d_2(int width, int height) {
        super(width, height);
    }
}
