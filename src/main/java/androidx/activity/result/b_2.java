package androidx.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/** Small colour and text helpers. */
public final class b_2 {
    /** Parses prefix + hex as a colour. */
    public static int g(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    public static void q(Context context, int stringRes, TextView view) {
        view.setText(context.getString(stringRes));
    }

    public static void v(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(g(prefix, hex));
    }
}
