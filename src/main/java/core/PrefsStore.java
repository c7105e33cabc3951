/*
 * A wrapper over one private SharedPreferences file. Each key is the text of a string resource,
 * looked up through the context on every access. The init methods seed a default only when the key
 * is absent, the get methods fall back to a default the caller gives, and the put methods write
 * one value at a time. The weather and quote getters read fixed keys, with defaults of 0, C and
 * Clear.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.ingeniouslauncher.R;

/**
 * The app's preferences, each keyed by the string resource that names its key. Nothing in the app
 * fetches weather: the weather getters return what is stored (temperatures in Celsius).
 */
public final class PrefsStore {
    public final Context context;
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.context = context;
        // Every read and write goes to the single launcher_prefs file.
        prefs = context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE);
    }

    public String key(int resId) {
        // The resource text is the stored key, so changing that text leaves values saved under the
        // old key unreachable.
        return context.getString(resId);
    }

    public void initInt(int resId, int value) {
        // Writes only when the key is absent, so a value the user has changed survives later init
        // calls.
        if (!prefs.contains(key(resId))) putInt(resId, value);
    }

    public void initString(int resId, String value) {
        if (!prefs.contains(key(resId))) putString(resId, value);
    }

    public void initBoolean(int resId, boolean value) {
        if (!prefs.contains(key(resId))) putBoolean(resId, value);
    }

    public void initColor(int resId, String colorHex) {
        // Colours are stored as plain hex strings.
        initString(resId, colorHex);
    }

    public int getInt(int resId, int def) {
        // A key stored as another type makes SharedPreferences throw ClassCastException.
        return prefs.getInt(key(resId), def);
    }

    public String getString(int resId, String def) {
        return prefs.getString(key(resId), def);
    }

    public boolean getBoolean(int resId, boolean def) {
        return prefs.getBoolean(key(resId), def);
    }

    public void putInt(int resId, int value) {
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // already sees the new value.
        prefs.edit().putInt(key(resId), value).apply();
    }

    public void putString(int resId, String value) {
        prefs.edit().putString(key(resId), value).apply();
    }

    public void putBoolean(int resId, boolean value) {
        prefs.edit().putBoolean(key(resId), value).apply();
    }

    public String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public int getTemp() {
        // Temperatures come back as stored, in Celsius, and are 0 until one is written.
        return getInt(R.string.pref_key__temp, 0);
    }

    public int getHighestTemp() {
        return getInt(R.string.pref_key__highest_temp, 0);
    }

    public int getHighestFutureTemp() {
        return getInt(R.string.pref_key__highest_future_temp, 0);
    }

    public int getLowestTemp() {
        return getInt(R.string.pref_key__lowest_temp, 0);
    }

    public int getLowestFutureTemp() {
        return getInt(R.string.pref_key__lowest_future_temp, 0);
    }

    public String getConditionText() {
        return getString(R.string.pref_key__temp_condition, "Clear");
    }

    public int getQuoteIndex() {
        // 0 until an index is stored.
        return getInt(R.string.pref_key__quote_index, 0);
    }
}
