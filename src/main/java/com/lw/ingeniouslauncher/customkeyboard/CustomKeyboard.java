/*
 * A software keyboard that takes the place of the system input method for registered EditTexts. A
 * CustomKeyboardView1 draws the parsed Keyboard layout and reports taps to onKey. onKey edits the
 * text of the current target field at its selection. The view starts hidden, is added to the
 * activity's content frame on the first show, and after that is only switched between visible and
 * gone.
 */
package com.lw.ingeniouslauncher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * On-screen keyboard for the note fields (when core.IconUtils.useCustomKeyboard() is on): shown at
 * the bottom of the activity's content while a registered field has focus, hidden on done.
 */
public class CustomKeyboard {
    public final Activity activity;
    public final Keyboard keyboard;
    public final CustomKeyboardView1 view;
    /**
     * The field that receives keys; every show sets it, and hide leaves it in place.
     */
    public EditText target;
    /**
     * Shift state: the shift key flips it and it stays on until pressed again; the view reads it
     * to draw labels in upper case.
     */
    public boolean shifted;

    public CustomKeyboard(Activity activity, Context context, int xmlLayoutRes) {
        this.activity = activity;
        keyboard = new Keyboard(context, xmlLayoutRes);
        view = new CustomKeyboardView1(context, this);
        view.setVisibility(View.GONE);
    }

    /** Makes the field use this keyboard; the system keyboard stays hidden for it. */
    public void registerEditText(EditText editText) {
        // Stops the system keyboard from opening when the field takes focus.
        editText.setShowSoftInputOnFocus(false);
        // Losing focus hides the keyboard only while that field is still the target, so a field
        // that loses focus after another has taken over cannot hide the keyboard.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) show(editText);
            else if (target == editText) hide();
        });
        // A tap on a field that already has focus brings the keyboard back after done.
        editText.setOnClickListener(v -> show(editText));
    }

    public void show(EditText editText) {
        target = editText;
        // target is recorded before this check, so keys still reach the field when no activity is
        // there to host the view.
        if (activity == null) return;
        // Added only once; later calls only make it visible.
        if (view.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            // Full width, its own height, pinned to the bottom of the content frame.
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        view.setVisibility(View.VISIBLE);
        // Raised above siblings added to the content frame later; then the system keyboard is
        // dismissed in case it was already open.
        view.bringToFront();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    /** Handles a key code from the keyboard view: shift -1, delete -5, done -4, else a character. */
    public void onKey(int code) {
        if (code == Keyboard.KEYCODE_DONE) {
            // Done only hides the view; target stays set for the next show.
            hide();
            return;
        }
        if (code == Keyboard.KEYCODE_SHIFT) {
            shifted = !shifted;
            // Keeps the Keyboard's own shift flag in step; invalidate then redraws the labels in
            // the new case.
            keyboard.setShifted(shifted);
            view.invalidate();
            return;
        }
        if (target == null) return;
        Editable text = target.getText();
        // Selection indices are -1 when there is no selection, so both are clamped to 0.
        int a = Math.max(0, target.getSelectionStart()), b = Math.max(0, target.getSelectionEnd());
        // Sorted because a backward selection has its start after its end: a selection from 5 to 2
        // becomes 2..5.
        int start = Math.min(a, b), end = Math.max(a, b);
        if (code == Keyboard.KEYCODE_DELETE) {
            // Deletes the selection if there is one, otherwise the character before the caret:
            // caret 4 removes index 3, and caret 0 removes nothing.
            if (end > start) text.delete(start, end);
            else if (start > 0) text.delete(start - 1, start);
        } else {
            // The key code is taken as a UTF-16 char: code 97 gives a, or A when shifted; typed
            // text replaces any selection.
            String c = String.valueOf((char) code);
            text.replace(start, end, shifted ? c.toUpperCase() : c);
        }
    }
}
