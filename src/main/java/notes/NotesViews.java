/*
 * Binds the notes page's views and moves the page between two states: the add-note dialog, opened
 * from the start or heading button, and the list of saved notes. save reads the two text fields
 * found inside their box views, adds a note to NotesStore, clears the fields and redraws the list
 * from NotesStore.notes. Each note there holds its title at index 0 and its description at index
 * 1.
 */
package notes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.ingeniouslauncher.R;

import common.NotesStore;

/**
 * View binding over res/layout/notes_views.xml: the box views of the notes page. AddNoteFragment
 * fills the boxes; this class wires the start, "+" and save buttons and lists the notes.
 */
public class NotesViews {
    public final RelativeLayout notesFullScreenBV, addNoteStartButtonBV, showNotesBV, addNoteHeadingButtonBV,
            addNotesDialogBV, saveNoteButtonBV, titleEditTextBV, descriptionEditTextBV;
    public final LinearLayout notesList;

    public NotesViews(View root) {
        // The inflated root must itself be a RelativeLayout, since it serves as the full-screen
        // box.
        notesFullScreenBV = (RelativeLayout) root;
        addNoteStartButtonBV = root.findViewById(R.id.add_note_start_button_bv);
        showNotesBV = root.findViewById(R.id.show_notes_bv);
        addNoteHeadingButtonBV = root.findViewById(R.id.add_note_heading_button_bv);
        addNotesDialogBV = root.findViewById(R.id.add_notes_dialog_bv);
        saveNoteButtonBV = root.findViewById(R.id.save_note_button_bv);
        titleEditTextBV = root.findViewById(R.id.title_edit_text_bv);
        descriptionEditTextBV = root.findViewById(R.id.description_edit_text_bv);
        notesList = root.findViewById(R.id.notes_list);

        // Both the start and heading buttons open the same dialog.
        addNoteStartButtonBV.setOnClickListener(v -> openDialog());
        addNoteHeadingButtonBV.setOnClickListener(v -> openDialog());
        saveNoteButtonBV.setOnClickListener(v -> save());
        // Lists the notes already in NotesStore, which is why inflate loads the store before
        // building this object.
        listNotes();
    }

    /** Loads the saved notes, then inflates the views. Needs HomeLayoutBuilder.prefs. */
    public static NotesViews inflate(LayoutInflater inflater) {
        NotesStore.load();
        return new NotesViews(inflater.inflate(R.layout.notes_views, null, false));
    }

    public RelativeLayout getNotesFullScreenBV() { return notesFullScreenBV; }
    public RelativeLayout getAddNoteStartButtonBV() { return addNoteStartButtonBV; }
    public RelativeLayout getShowNotesBV() { return showNotesBV; }
    public RelativeLayout getAddNoteHeadingButtonBV() { return addNoteHeadingButtonBV; }
    public RelativeLayout getAddNotesDialogBV() { return addNotesDialogBV; }
    public RelativeLayout getSaveNoteButtonBV() { return saveNoteButtonBV; }
    public RelativeLayout getTitleEditTextBV() { return titleEditTextBV; }
    public RelativeLayout getDescriptionEditTextBV() { return descriptionEditTextBV; }

    public void openDialog() {
        addNoteStartButtonBV.setVisibility(View.GONE);
        showNotesBV.setVisibility(View.GONE);
        addNotesDialogBV.setVisibility(View.VISIBLE);
    }

    /** Stores the typed note (unless both fields are empty), clears the fields and shows the list. */
    public void save() {
        EditText title = findEditText(titleEditTextBV);
        EditText description = findEditText(descriptionEditTextBV);
        // A missing field counts as empty text.
        String t = title == null ? "" : title.getText().toString().trim();
        String d = description == null ? "" : description.getText().toString().trim();
        // After trimming, input of only whitespace counts as empty. A title of spaces with a blank
        // description stores nothing, but the fields are still cleared and the dialog still
        // closes.
        if (t.length() > 0 || d.length() > 0) NotesStore.add(t, d);
        for (EditText field : new EditText[]{title, description}) {
            if (field == null) continue;
            field.setText("");
            field.clearFocus();
        }
        // The list is rebuilt from the store rather than appended to, so it always matches
        // NotesStore.notes.
        listNotes();
        addNotesDialogBV.setVisibility(View.GONE);
        addNoteStartButtonBV.setVisibility(View.GONE);
        showNotesBV.setVisibility(View.VISIBLE);
    }

    /** Fills the list with every note: its title in bold, its description below. */
    public void listNotes() {
        // Clearing first keeps repeated calls from duplicating rows.
        notesList.removeAllViews();
        for (String[] note : NotesStore.notes) {
            addLine(note[0], 18, Typeface.DEFAULT_BOLD);
            addLine(note[1], 14, Typeface.DEFAULT);
        }
    }

    public void addLine(String text, int sizeSp, Typeface typeface) {
        TextView line = new TextView(notesList.getContext());
        // Converts 8 dp to pixels. At density 2.0, pad is 16, which gives 32 px at the sides and 8
        // px above and below.
        int pad = (int) (8 * line.getResources().getDisplayMetrics().density);
        line.setText(text);
        line.setTextSize(sizeSp);
        line.setTypeface(typeface);
        line.setTextColor(Color.WHITE);
        line.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        notesList.addView(line);
    }

    /** The first EditText inside a box view, or null. */
    public static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
