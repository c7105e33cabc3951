/*
 * A static in-memory list of notes mirrored to a JSON string in the preferences. load rebuilds the
 * list from the stored string. add appends one note and then rewrites the whole string, so load
 * must run before the first add, or the stored notes are replaced by the new ones alone.
 */
package common;

import com.lw.ingeniouslauncher.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeLayoutBuilder;

/**
 * The saved notes, oldest first, each a {title, description} pair. They are kept in
 * HomeLayoutBuilder.prefs under R.string.pref_key__notes as a JSON array of [title, description]
 * arrays, so they survive a restart.
 */
public final class NotesStore {
    public static List<String[]> notes = new ArrayList<>();

    /** Reads the notes back from the prefs. */
    public static void load() {
        notes = new ArrayList<>();
        try {
            // A missing key reads as an empty array, which gives no notes.
            JSONArray all = new JSONArray(HomeLayoutBuilder.prefs.getString(R.string.pref_key__notes, "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONArray note = all.getJSONArray(i);
                // optString gives an empty string for a missing title or description.
                notes.add(new String[]{note.optString(0), note.optString(1)});
            }
        } catch (JSONException e) {
            // Unreadable data: keep the notes read so far.
        }
    }

    /** Adds a note and writes all notes to the prefs. */
    public static void add(String title, String description) {
        notes.add(new String[]{title, description});
        JSONArray all = new JSONArray();
        // Each note becomes a two-element array, so the full list, such as [[t1,d1],[t2,d2]], is
        // stored again on every add.
        for (String[] note : notes) all.put(new JSONArray().put(note[0]).put(note[1]));
        HomeLayoutBuilder.prefs.putString(R.string.pref_key__notes, all.toString());
    }
}
