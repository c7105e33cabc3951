/*
 * Places corner i at angle 2πi/sides less a quarter turn. moveTo starts at corner 0, lineTo joins
 * the rest, and close adds the last edge; with sides of 0 or less, no point is added.
 */
package shape;

import android.graphics.Path;

/** A Path that can hold a regular polygon. */
public final class PolygonPath extends Path {
    /** Adds a closed polygon of the given sides around (cx, cy), its first corner straight up. */
    public void addPolygon(float cx, float cy, float radius, int sides) {
        for (int i = 0; i < sides; i++) {
            // For 4 sides and radius 10 at (0, 0), the corners come out near (0, -10), (10, 0),
            // (0, 10) and (-10, 0); y grows downward on screen.
            double angle = 2 * Math.PI * i / sides - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) moveTo(x, y);
            else lineTo(x, y);
        }
        close();
    }
}
