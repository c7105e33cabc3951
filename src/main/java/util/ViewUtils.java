/*
 * Thin wrappers over Color.parseColor, getString and Paint.setColor.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/** Small colour and text helpers. */
public final class ViewUtils {
    /** Parses prefix + hex as a colour. */
    public static int parseColor(StringBuilder prefix, String hex) {
        // append changes the caller's builder, so each call needs a fresh prefix such as "#";
        // reusing one builder carries the previous hex into the next parse.
        return Color.parseColor(prefix.append(hex).toString());
    }

    public static void setText(Context context, int stringRes, TextView view) {
        view.setText(context.getString(stringRes));
    }

    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(parseColor(prefix, hex));
    }
}
