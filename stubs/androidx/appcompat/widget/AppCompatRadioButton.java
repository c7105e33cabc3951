// Stand-in for the appcompat AppCompatRadioButton class: a radio button with a tintable button.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RadioButton;

public class AppCompatRadioButton extends RadioButton {
    public AppCompatRadioButton(Context context) {
        super(context);
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        setButtonTintList(tint);
    }
}
