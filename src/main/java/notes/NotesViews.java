package notes;

import android.content.Context;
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
        notesFullScreenBV = (RelativeLayout) root;
        addNoteStartButtonBV = root.findViewById(R.id.add_note_start_button_bv);
        showNotesBV = root.findViewById(R.id.show_notes_bv);
        addNoteHeadingButtonBV = root.findViewById(R.id.add_note_heading_button_bv);
        addNotesDialogBV = root.findViewById(R.id.add_notes_dialog_bv);
        saveNoteButtonBV = root.findViewById(R.id.save_note_button_bv);
        titleEditTextBV = root.findViewById(R.id.title_edit_text_bv);
        descriptionEditTextBV = root.findViewById(R.id.description_edit_text_bv);
        notesList = root.findViewById(R.id.notes_list);

        addNoteStartButtonBV.setOnClickListener(v -> openDialog());
        addNoteHeadingButtonBV.setOnClickListener(v -> openDialog());
        saveNoteButtonBV.setOnClickListener(v -> save());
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
        String t = title == null ? "" : title.getText().toString().trim();
        String d = description == null ? "" : description.getText().toString().trim();
        if (t.length() > 0 || d.length() > 0) NotesStore.add(t, d);
        for (EditText field : new EditText[]{title, description}) {
            if (field == null) continue;
            field.setText("");
            field.clearFocus();
        }
        listNotes();
        addNotesDialogBV.setVisibility(View.GONE);
        addNoteStartButtonBV.setVisibility(View.GONE);
        showNotesBV.setVisibility(View.VISIBLE);
    }

    /** Fills the list with every note: its title in bold, its description below. */
    public void listNotes() {
        notesList.removeAllViews();
        Context context = notesList.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (String[] note : NotesStore.notes) {
            TextView title = new TextView(context);
            title.setText(note[0]);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.WHITE);
            title.setPadding(pad * 2, pad, pad * 2, 0);
            notesList.addView(title);
            TextView description = new TextView(context);
            description.setText(note[1]);
            description.setTextSize(14);
            description.setTextColor(Color.LTGRAY);
            description.setPadding(pad * 2, 0, pad * 2, pad);
            notesList.addView(description);
        }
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
