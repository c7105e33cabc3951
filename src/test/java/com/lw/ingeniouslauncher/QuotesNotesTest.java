/*
 * Robolectric tests start the Launcher activity and drive the quotes and notes tabs on its second
 * page. They use the same view handles the app uses: HomeLayoutBuilder.musicHolder, the inner
 * pager's TabPagerAdapter and its AddNoteFragment. Several values live in statics or in the
 * "launcher_prefs" shared preferences: SelectedTab.position, NotesStore.notes and
 * HomeLayoutBuilder.prefs. A test that needs one of these values at startup must set it before
 * calling start(). The helpers walk the view tree: findAll collects views of a type, text flattens
 * their text, and tapKey turns a key code into a pair of touches on the custom keyboard.
 */
package com.lw.ingeniouslauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.home.AddNoteFragment;
import app.home.HomeLayoutBuilder;
import app.home.SelectedTab;
import app.home.TabPagerAdapter;
import com.lw.ingeniouslauncher.customkeyboard.CustomKeyboard;
import common.NotesStore;
import notes.NotesViews;
import quote.QuoteViews;
import util.QuoteRepository;
import widget.TabIconView;
import widget.LabelView;

/**
 * The qualifiers fix one display size and density, so the measured positions, heights and bottoms
 * in the asserts all come from the same screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class QuotesNotesTest {
    /**
     * Kept so a test can pause, stop and destroy the activity and then call start() again for a
     * fresh instance.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper for 500
     * ms then runs posted work, so views are built before any assert reads them. Every other
     * helper here needs this to have run first.
     */
    private void start() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The walk is depth-first, with a parent before its children and children in index order, so
     * get(0) means the first match in tree order. The same list is filled on every level and then
     * returned.
     */
    private static <T> ArrayList<T> findAll(View v, Class<T> type, ArrayList<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * Takes the first ViewPager under launcher.pages.get(1), which holds the quotes and notes
     * tabs.
     */
    private ViewPager innerPager() {
        return findAll(launcher.pages.get(1), ViewPager.class, new ArrayList<>()).get(0);
    }

    /**
     * Each TextView adds its text plus '\n'. A box with one TextView showing "abc" gives "abc\n",
     * which is why the expected strings end in "\n". An empty TextView adds just "\n".
     */
    private static String text(View box) {
        StringBuilder sb = new StringBuilder();
        for (TextView tv : findAll(box, TextView.class, new ArrayList<>())) sb.append(tv.getText()).append('\n');
        return sb.toString();
    }

    /**
     * Every key whose first code matches is tapped, by a down at time t and an up 50 ms later.
     * Both touches land on the key's centre in kb.view coordinates; for example, a key with x 10
     * and width 40 is hit at x 30.
     */
    private static void tapKey(CustomKeyboard kb, int code) {
        for (Keyboard.Key k : kb.keyboard.getKeys()) {
            if (k.codes[0] != code) continue;
            long t = SystemClock.uptimeMillis();
            float x = k.x + k.width / 2f, y = k.y + k.height / 2f;
            kb.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            kb.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    // Job 1: the notes tab selects page 1, relabels and recolours the tab icons.
    @Test
    public void tabsSwitchBetweenQuotesAndNotes() {
        // The static outlives a Launcher in the same JVM, so it is set to 1 here; the assert that
        // follows shows that startup resets it to 0.
        SelectedTab.position = 1; // left on the notes tab by an earlier Launcher
        start();
        View page = launcher.pages.get(1);
        ViewPager pager = innerPager();
        TabLayout tabs = findAll(page, TabLayout.class, new ArrayList<>()).get(0);
        LabelView label = null;
        // Among LabelViews, variant 2 is the tab label. Among TabIconViews, variant 1 is the
        // quotes icon and any other is the notes icon.
        for (LabelView l : findAll(page, LabelView.class, new ArrayList<>())) if (l.variant == 2) label = l;
        TabIconView quotesIcon = null, notesIcon = null;
        for (TabIconView v : findAll(page, TabIconView.class, new ArrayList<>())) if (v.variant == 1) quotesIcon = v; else notesIcon = v;
        String theme = launcher.getThemeColor();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, SelectedTab.position);
        assertEquals("Quotes", label.text);
        assertEquals(theme, quotesIcon.color);
        assertEquals("FFFFFF", notesIcon.color);
        // The click updates the pager, the static, the label and both icon colours without idling,
        // so the asserts read their new values at once.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, SelectedTab.position);
        assertEquals("Notes", label.text);
        assertEquals(theme, notesIcon.color);
        assertEquals("FFFFFF", quotesIcon.color);
        assertTrue(tabs.getTabAt(1).view.isSelected());
    }

    // Job 2: the stored quote is shown; next/previous step it; copy and share hand out its text.
    @Test
    public void quoteOfTheDayStepsCopiesAndShares() {
        // commit() writes before start(), so the new Launcher reads index 3 when it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE)
                .edit().putInt("pref_key__quote_index", 3).commit();
        start();
        // The quotes views come from musicHolder.binding, while the notes tests read
        // musicHolder.viewHolder.
        QuoteViews q = (QuoteViews) HomeLayoutBuilder.musicHolder.binding;
        // The quotes full-screen box sits two levels below the inner pager.
        assertSame(innerPager(), q.getQuotesFullScreenBV().getParent().getParent());
        assertEquals(QuoteRepository.quotes.get(3).text + "\n", text(q.getQuoteDataBV()));
        assertEquals(QuoteRepository.quotes.get(3).author + "\n", text(q.getAuthorNameBV()));
        ViewGroup[] boxes = {q.getAuthorImageBV(), q.getQuoteDataBV(), q.getAuthorNameBV(), q.getShareButtonBV(), q.getCopyButtonBV(), q.getPreviousButtonBV(), q.getNextButtonBV()};
        // Values are interleaved: box i stores its x at 2*i and its centre y at 2*i+1.
        float[] at = new float[boxes.length * 2];
        for (int i = 0; i < boxes.length; i++) { at[2 * i] = boxes[i].getX(); at[2 * i + 1] = boxes[i].getY() + boxes[i].getHeight() / 2f; }
        q.getNextButtonBV().performClick();
        // Idling lets the rebuild and its layout pass finish before positions are compared, within
        // a tolerance of 0.5 px.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The rebuilt page keeps the quote, its author and the buttons where they were (x, centre y).
        for (int i = 0; i < boxes.length; i++) assertArrayEquals(new float[]{at[2 * i], at[2 * i + 1]}, new float[]{boxes[i].getX(), boxes[i].getY() + boxes[i].getHeight() / 2f}, 0.5f);
        // Next moves the stored index from 3 to 4.
        assertEquals(4, HomeLayoutBuilder.prefs.getQuoteIndex());
        assertEquals(QuoteRepository.quotes.get(4).text + "\n", text(q.getQuoteDataBV()));
        // The step rebuilt the page: each button box holds one icon, not the old one too.
        for (int i = 3; i < boxes.length; i++) assertEquals(1, boxes[i].getChildCount());
        assertSame(innerPager(), q.getQuotesFullScreenBV().getParent().getParent());
        q.getPreviousButtonBV().performClick();
        q.getPreviousButtonBV().performClick();
        // Two previous clicks go from 4 to 3 to 2.
        assertEquals(2, HomeLayoutBuilder.prefs.getQuoteIndex());
        assertEquals(QuoteRepository.quotes.get(2).author + "\n", text(q.getAuthorNameBV()));
        String shown = QuoteRepository.quotes.get(2).text;
        q.getCopyButtonBV().performClick();
        ClipboardManager clip = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clip.getPrimaryClip().getItemAt(0).getText().toString());
        q.getShareButtonBV().performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent. The test only requires the text
        // extra to contain the quote.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(shown));
    }

    // Rule: previous from the first quote wraps to the last, next from the last wraps to the first.
    @Test
    public void quoteIndexWrapsAtBothEnds() {
        start();
        QuoteViews q = (QuoteViews) HomeLayoutBuilder.musicHolder.binding;
        // No index is stored, so it starts at 0. Previous gives size-1, and next from there
        // returns to 0.
        int last = QuoteRepository.quotes.size() - 1;
        assertEquals(0, HomeLayoutBuilder.prefs.getQuoteIndex());
        q.getPreviousButtonBV().performClick();
        assertEquals(last, HomeLayoutBuilder.prefs.getQuoteIndex());
        assertEquals(QuoteRepository.quotes.get(last).text + "\n", text(q.getQuoteDataBV()));
        q.getNextButtonBV().performClick();
        assertEquals(0, HomeLayoutBuilder.prefs.getQuoteIndex());
        assertEquals(QuoteRepository.quotes.get(0).text + "\n", text(q.getQuoteDataBV()));
    }

    // Job 3: start button opens the dialog; save stores the note and lists it; "+" reopens the dialog.
    @Test
    public void notesAreAddedAndListed() {
        start();
        NotesViews n = (NotesViews) HomeLayoutBuilder.musicHolder.viewHolder;
        // Slot 1 of the adapter's fragments is the AddNoteFragment whose edit texts are read when
        // save is clicked.
        AddNoteFragment f = (AddNoteFragment) ((TabPagerAdapter) innerPager().getAdapter()).fragments[1];
        assertEquals(View.VISIBLE, n.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.GONE, n.getAddNotesDialogBV().getVisibility());
        n.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, n.getAddNotesDialogBV().getVisibility());
        f.titleEditText.setText("Groceries");
        f.descriptionEditText.setText("milk and eggs");
        n.getSaveNoteButtonBV().performClick();
        assertEquals(1, NotesStore.notes.size());
        assertEquals(View.GONE, n.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, n.getShowNotesBV().getVisibility());
        assertEquals("Groceries\nmilk and eggs\n", text(n.notesList));
        n.getAddNoteHeadingButtonBV().performClick();
        assertEquals(View.VISIBLE, n.getAddNotesDialogBV().getVisibility());
        assertEquals(View.GONE, n.getShowNotesBV().getVisibility());
        // Reopening the dialog clears the title field.
        assertEquals("", f.titleEditText.getText().toString());
        // A rebuilt notes page: the shared boxes get new views in place of the old, which leave the theme list.
        View oldIcon = n.getAddNoteHeadingButtonBV().getChildAt(0);
        ((TabPagerAdapter) innerPager().getAdapter()).rebuild(innerPager(), 1);
        assertEquals(5, n.getAddNotesDialogBV().getChildCount());
        assertEquals(1, n.getSaveNoteButtonBV().getChildCount());
        assertEquals(1, n.getAddNoteHeadingButtonBV().getChildCount());
        assertFalse(Launcher.homeState.themedViews.contains(oldIcon));
    }

    // Rule: an empty note is not stored; a saved note is read back from the prefs after a restart.
    @Test
    public void notesSurviveRestartAndEmptyNotesAreSkipped() {
        start();
        NotesViews n = (NotesViews) HomeLayoutBuilder.musicHolder.viewHolder;
        AddNoteFragment f = (AddNoteFragment) ((TabPagerAdapter) innerPager().getAdapter()).fragments[1];
        n.getAddNoteStartButtonBV().performClick();
        // A title of only spaces with an empty description counts as an empty note.
        f.titleEditText.setText("   ");
        n.getSaveNoteButtonBV().performClick();
        assertEquals(0, NotesStore.notes.size());
        n.getAddNoteHeadingButtonBV().performClick();
        f.descriptionEditText.setText("call home");
        n.getSaveNoteButtonBV().performClick();
        // Clearing the in-memory list before the restart means the count checked after start() can
        // only come from the stored prefs.
        NotesStore.notes = new ArrayList<>();
        // This is the first start's controller; start() then replaces it.
        controller.pause().stop().destroy();
        start();
        n = (NotesViews) HomeLayoutBuilder.musicHolder.viewHolder;
        assertEquals(1, NotesStore.notes.size());
        assertEquals(View.VISIBLE, n.getShowNotesBV().getVisibility());
        assertEquals(View.GONE, n.getAddNoteStartButtonBV().getVisibility());
        // The note has an empty title, so the flattened text begins with a bare "\n".
        assertEquals("\ncall home\n", text(n.notesList));
    }

    // Job 4: with the custom keyboard on, focusing the title shows it at the bottom; keys type; done hides it.
    @Test
    public void customKeyboardTypesIntoTitle() {
        // The pref turns the custom keyboard on and is committed before the Launcher reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("pref_key__custom_keyboard", true).commit();
        start();
        NotesViews n = (NotesViews) HomeLayoutBuilder.musicHolder.viewHolder;
        AddNoteFragment f = (AddNoteFragment) ((TabPagerAdapter) innerPager().getAdapter()).fragments[1];
        CustomKeyboard kb = f.keyboard;
        // The notes tab is selected before the title is focused.
        innerPager().setCurrentItem(1);
        n.getAddNoteStartButtonBV().performClick();
        assertTrue(f.titleEditText.requestFocus());
        // Idling lets the keyboard view be added to the content frame and laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup content = launcher.findViewById(android.R.id.content);
        assertSame(content, kb.view.getParent());
        assertEquals(View.VISIBLE, kb.view.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) kb.view.getLayoutParams()).gravity);
        // A bottom equal to the content's height means the keyboard sits flush with the bottom
        // edge.
        assertEquals(content.getHeight(), kb.view.getBottom());
        assertTrue(kb.view.getHeight() > 0);
        // The char is widened to its int key code.
        tapKey(kb, 'h');
        tapKey(kb, 'i');
        assertEquals("hi", f.titleEditText.getText().toString());
        assertEquals("", f.descriptionEditText.getText().toString());
        // The done key hides the keyboard view rather than removing it.
        tapKey(kb, Keyboard.KEYCODE_DONE);
        assertEquals(View.GONE, kb.view.getVisibility());
    }
}
