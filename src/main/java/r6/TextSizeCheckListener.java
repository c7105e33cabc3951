/*
 * Keeps three text-size radio buttons exclusive by hand. Each button has its own listener holding
 * the other two. Checking one unchecks those two, saves the chosen level to prefs and restyles the
 * page's sample text with the page's colour and font.
 */
package r6;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;

/**
 * A text-size radio button (index 0 Small, 1 Medium, 2 Large): when checked it unchecks the other
 * two, stores the level and restyles the sample text.
 */
public final class TextSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextSizePage page;
    public final RadioButton other1, other2;
    public final int index;

    public TextSizeCheckListener(TextSizePage page, RadioButton other1, RadioButton other2, int index) {
        this.page = page;
        this.other1 = other1;
        this.other2 = other2;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecking other1 and other2 below fires their listeners with false, and this return
        // keeps those calls from saving or recursing.
        if (!checked) {
            return;
        }
        other1.setChecked(false);
        other2.setChecked(false);
        TextSizePage.Sizes sizes = page.sizeConstants;
        // The stored level differs from the index for two buttons: 0 stores SMALL 0, 1 stores
        // MEDIUM 2, and 2 stores LARGE 1.
        int level = index == 0 ? sizes.SMALL : index == 1 ? sizes.MEDIUM : sizes.LARGE;
        page.textSizeLevel = level;
        HomeLayoutBuilder.prefs.putInt(R.string.pref_key__text_size, level);
        core.IconUtils.styleText(page.sampleText, 22, level, page.textColor, page.font, 0);
    }
}
