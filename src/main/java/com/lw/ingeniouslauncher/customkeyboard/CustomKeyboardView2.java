/*
 * A static alias that forwards colour changes to the shared key colour of CustomKeyboardView1.
 */
package com.lw.ingeniouslauncher.customkeyboard;

/** Second name for the keyboard key colour; it shares CustomKeyboardView1's colour. */
public final class CustomKeyboardView2 {
    public static void setColor(String hex) {
        CustomKeyboardView1.setColor(hex);
    }
}
