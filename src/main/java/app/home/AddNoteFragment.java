/*
 * Builds the add-note screen from views that live in a shared NotesViews holder, reached through
 * HomeLayoutBuilder.musicHolder.viewHolder. The same holder views are reused on every call, so
 * each is cleared before new children go in: removeAllViews for plain containers, and
 * Launcher.homeState.removeThemedViews where themed children were registered. New themed views are
 * handed to Launcher.homeState.registerView. The views set up are a full-screen background, an
 * add-note start button, a dialog with a themed backdrop, label and save button, title and
 * description fields, and a heading add button. Finally either the start button or the notes view
 * is made visible, depending on NotesStore.notes.
 */
package app.home;

import core.IconUtils;
import common.NotesStore;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;
import com.lw.ingeniouslauncher.customkeyboard.CustomKeyboard;

import util.LayoutUtils;
import util.MathUtils;
import notes.NotesViews;
import widget.IconView;
import widget.LabelView;
import widget.ShapeView;

/**
 * The two edit fields and the keyboard are public and reassigned on each onCreateView call. They
 * stay null until the first call, and keyboard also stays null whenever the custom keyboard is
 * off.
 */
public class AddNoteFragment extends Fragment {

    public EditText titleEditText;
    public EditText descriptionEditText;
    public Context context;
    public CustomKeyboard keyboard;
    public int screenWidth;


    /**
     * Only delegates to the superclass, so no state is restored from savedInstanceState.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Returns a root layout that holds only the full-screen background view. The other holder
     * views are resized and refilled in place and keep whatever parents they already have.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.screenWidth = Launcher.instance.screenWidth;
        // A sixth of the width is taken off the screen height; with a 1080x2340 screen the height
        // is 2340 - 180 = 2160.
        int height = Launcher.instance.screenHeight - screenWidth / 6;
        String color = Launcher.instance.getThemeColor();
        context = getContext();

        // The keyboard is built only under this flag. The later registerEditText calls test the
        // same flag, so keyboard is non-null whenever they run, provided the flag does not change
        // in between.
        if (IconUtils.useCustomKeyboard()) {
            FragmentHostCallback host = this.host;
            // A detached fragment has no host, in which case the keyboard is given a null
            // activity.
            FragmentActivity activity = host == null ? null : host.activity;

            keyboard = new CustomKeyboard(activity
                    , context
                    , R.xml.qwerty_layout);
        }

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, height));
        // Prefixing "#00" gives a fully transparent alpha, so only the background view shows. The
        // theme color must be six hex digits, or parseColor throws IllegalArgumentException.
        layout.setBackgroundColor(Color.parseColor("#00" + color));
        layout.setOnLongClickListener(new LongClickBlocker(0));

        View backgroundBV = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getNotesFullScreenBV();
        backgroundBV.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, height));

        // A view can have only one parent, and addView throws IllegalStateException if it already
        // has one. The view is therefore detached from the layout of an earlier call before being
        // added again.
        if (((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getNotesFullScreenBV().getParent() != null)
            ((ViewGroup) ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getNotesFullScreenBV().getParent()).removeView(((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getNotesFullScreenBV());
        layout.addView(backgroundBV);

        RelativeLayout startButton = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getAddNoteStartButtonBV();
        // The start button is a square 40% of the screen width, for example 432 px on a 1080 px
        // screen.
        int startButtonSize = screenWidth * 40 / 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(startButtonSize, startButtonSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        startButton.setLayoutParams(params);

        // Clears the children from an earlier call so the text and icon do not stack up.
        startButton.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
        int padding = Launcher.instance.basePadding;
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        startButton.addView(linearLayout);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(textParams);
        textView.setPadding(5, Launcher.instance.basePadding, 5, 5);
        textView.setText(context.getResources().getString(R.string.addnote));
        IconUtils.styleText(textView, 20, Launcher.instance.getTextScale(), Launcher.instance.getTextColor(), Launcher.instance.getTypeface(), 1);

        linearLayout.addView(textView);


        // The icon frame is 12% of the width (129 px at 1080) and holds a 10% image (108 px). The
        // CENTER_IN_PARENT rule is added after setLayoutParams, but it is the same params object,
        // so it still applies at the next layout pass.
        IconView iconLayout = new IconView(screenWidth * 12 / 100, screenWidth * 12 / 100, 1, context, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth * 12 / 100, screenWidth * 12 / 100);
        iconLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        linearLayout.addView(iconLayout);

        iconLayout.setBackgroundColor(0x00000000);

        // Registered so that homeState can find this themed view later, as it does in
        // removeThemedViews.
        Launcher.homeState.registerView(iconLayout);

        ImageView image = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setLayoutParams(imageParams);
        image.setImageResource(R.drawable.add);
        image.setPadding(padding,padding,padding,padding);

        iconLayout.addView(image);



        // The top bar height is a tenth of the screen height: 234 px at 2340. It sizes the label,
        // the save button and the rows of both edit fields.
        int topNavIconSize = Launcher.instance.screenHeight / 10;

        RelativeLayout dialog = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getAddNotesDialogBV();
        dialog.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
        dialog.setBackgroundColor(Color.BLACK);
        // The shape and label of an earlier call go, the dialog's own boxes stay.
        Launcher.homeState.removeThemedViews(dialog);

        // The full-screen shape is added before the label, so the label draws on top of it.
        ShapeView backgroundShape = new ShapeView(Launcher.instance.screenWidth, Launcher.instance.screenHeight, 2, context, Launcher.instance.getThemeColor());
        backgroundShape.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
        dialog.addView(backgroundShape);
        backgroundShape.setBackgroundColor(Color.TRANSPARENT);
        Launcher.homeState.registerView(backgroundShape);

        // The label width leaves room for the square save button at the right: 1080 - 234 = 846
        // px.
        LabelView label = new LabelView(Launcher.instance.screenWidth - topNavIconSize, topNavIconSize, 1, context, Launcher.instance.getTypeface());
        label.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth - topNavIconSize, topNavIconSize));
        label.setGravity(Gravity.CENTER_VERTICAL);
        padding = Launcher.instance.basePadding;
        label.setBackgroundColor(0x00000000);
        label.setPadding(padding, padding, padding, padding);
        dialog.addView(label);
        Launcher.homeState.registerView(label);


        // The save button is a square the height of the top bar, pinned to the right edge. Its old
        // check image is removed before a new one is added.
        RelativeLayout checkButton = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getSaveNoteButtonBV();
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(topNavIconSize, topNavIconSize);
        checkButton.setLayoutParams(buttonParams);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkButton.setBackgroundColor(Color.TRANSPARENT);
        checkButton.removeAllViews();

        ImageView check = new ImageView(context);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        check.setLayoutParams(checkParams);
        check.setImageResource(R.drawable.right_check);
        padding = Launcher.instance.basePadding;
        check.setPadding(padding, padding, padding, padding);
        checkButton.addView(check);


        ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getTitleEditTextBV().removeAllViews();
        // The title row sits one bar below the top (y = 234). The themed shape goes in at index 0,
        // and the EditText is placed inside that shape instead of directly in the row.
        RelativeLayout titleEditTextLayout = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getTitleEditTextBV();
        titleEditTextLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, topNavIconSize));
        titleEditTextLayout.setY(topNavIconSize);
        ShapeView backgroundView = new ShapeView(Launcher.instance.screenWidth, topNavIconSize, 2, context, Launcher.instance.getThemeColor());
        backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleEditTextLayout.addView(backgroundView, 0);
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.homeState.registerView(backgroundView);

        titleEditText = new EditText(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleEditText.setLayoutParams(titleParams);
        titleEditText.setHint(context.getResources().getString(R.string.title));
        titleEditText.setHintTextColor(Color.LTGRAY);
        titleEditText.setY(Launcher.instance.basePadding / 4f);
        titleEditText.setTypeface(Launcher.instance.getTypeface());
        titleEditText.setBackgroundColor(Color.TRANSPARENT);
        titleEditText.setGravity(Gravity.CENTER_VERTICAL);
        // Doubled padding, which stays in effect for the description field further down because
        // padding is not reset before then.
        padding = Launcher.instance.basePadding * 2;
        titleEditText.setPadding(padding, padding, padding, padding);
        titleEditText.setTextColor(Color.WHITE);
        backgroundView.addView(titleEditText, 0);
        if (IconUtils.useCustomKeyboard()) keyboard.registerEditText(titleEditText);


        ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getDescriptionEditTextBV().removeAllViews();
        RelativeLayout descriptionEditTextLayout = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getDescriptionEditTextBV();
        descriptionEditTextLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The description starts two bars down (y = 468) and is never shorter than two bars.
        descriptionEditTextLayout.setY(topNavIconSize * 2);
        descriptionEditTextLayout.setMinimumHeight(topNavIconSize * 2);
        // The computed size, less the height offset from IconUtils, becomes both the height of the
        // description backdrop and the maximum height of the EditText.
        int descriptionEditTextHeight = MathUtils.computeSize(Launcher.instance.screenWidth, 55, 100, Launcher.instance.screenHeight * 71 / 100) - IconUtils.getHeightOffset();
        RelativeLayout descriptionBackground = new RelativeLayout(context);
        LayoutUtils.setSize(ViewGroup.LayoutParams.MATCH_PARENT
                , descriptionEditTextHeight
                , descriptionBackground);

        descriptionEditTextLayout.addView(descriptionBackground, 0);
        descriptionBackground.setBackgroundColor(Color.TRANSPARENT);


        descriptionEditText = new EditText(context);
        RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        descriptionEditText.setLayoutParams(descriptionParams);
        descriptionEditText.setHint(context.getResources().getString(R.string.description));
        descriptionEditText.setTypeface(Launcher.instance.getTypeface());
        descriptionEditText.setHintTextColor(Color.LTGRAY);
        descriptionEditText.setBackgroundColor(Color.TRANSPARENT);
        descriptionEditText.setGravity(Gravity.START);
        // Uses the doubled padding set for the title field.
        descriptionEditText.setPadding(padding, padding, padding, padding);
        descriptionEditText.setTextColor(Color.WHITE);
        descriptionEditText.setMinimumHeight(topNavIconSize * 2);
        descriptionEditText.setMaxHeight(descriptionEditTextHeight);
        descriptionBackground.addView(descriptionEditText, 0);
        descriptionEditText.setBackgroundColor(Color.TRANSPARENT);


        if (IconUtils.useCustomKeyboard()) keyboard.registerEditText(descriptionEditText);


        topNavIconSize = Launcher.instance.screenHeight / 10;
        // The show-notes view is sized to the full screen.
        View backButton = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getShowNotesBV();
        backButton.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, Launcher.instance.screenHeight));
        // The checkButton variable is reused here for the heading add button; the save button
        // keeps the settings given to it above.
        checkButton = ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getAddNoteHeadingButtonBV();
        buttonParams = new RelativeLayout.LayoutParams(topNavIconSize, topNavIconSize);
        checkButton.setLayoutParams(buttonParams);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Themed children from an earlier call are removed before a new IconView is added, so
        // icons do not pile up.
        Launcher.homeState.removeThemedViews(checkButton);
        iconLayout = new IconView(topNavIconSize / 2, topNavIconSize / 2, 1, context, Launcher.instance.getThemeColor());
        layoutParams = new RelativeLayout.LayoutParams(topNavIconSize / 2, topNavIconSize / 2);
        iconLayout.setLayoutParams(layoutParams);
        // A negative x shifts the icon two paddings left of the right edge, and y moves it down
        // half a padding.
        iconLayout.setX(-Launcher.instance.basePadding * 2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkButton.addView(iconLayout);

        iconLayout.setBackgroundColor(0x00000000);

        iconLayout.setY(Launcher.instance.basePadding / 2);
        Launcher.homeState.registerView(iconLayout);

        image = new ImageView(context);
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setLayoutParams(addParams);
        image.setImageResource(R.drawable.add);
        padding = Launcher.instance.basePadding;
        image.setPadding(padding, padding, padding, padding);

        iconLayout.addView(image, 0);


        // If notes is null, neither view is touched. An empty list shows the start button, and a
        // non-empty list shows the notes view. Visibility is only ever set to VISIBLE here, so a
        // view made visible on an earlier call stays visible.
        if (NotesStore.notes != null) {
            if (NotesStore.notes.size() == 0) {
                ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
            } else {
                ((NotesViews) HomeLayoutBuilder.musicHolder.viewHolder).getShowNotesBV().setVisibility(View.VISIBLE);
            }
        }
        // The caller gets the root layout; everything else was changed in place on the shared
        // holder views.
        return layout;
    }


}
