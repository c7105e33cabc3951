/*
 * Loads the quotes once, when the class is first used, reading the raw resource line by line as
 * UTF-8 and splitting each line at its last '|'. If Launcher.instance is still null at that
 * moment, quotes becomes an empty list and nothing here reloads it.
 */
package util;

import android.content.Context;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import quote.QuoteEntry;

/** The quotes in res/raw/quotes.txt ("text|author" a line), read through Launcher.instance on first use. */
public final class QuoteRepository {
    public static List<QuoteEntry> quotes = load(Launcher.instance);

    public static List<QuoteEntry> load(Context context) {
        List<QuoteEntry> list = new ArrayList<>();
        if (context == null) return list;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.quotes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Splitting at the last bar lets the text hold '|': "a|b|c" gives text "a|b" and
                // author "c".
                int bar = line.lastIndexOf('|');
                // bar > 0 skips lines with no bar or an empty text part; an empty author is kept.
                if (bar > 0) list.add(new QuoteEntry(line.substring(0, bar).trim(), line.substring(bar + 1).trim()));
            }
        } catch (IOException e) {
            // Keep the quotes read so far.
        }
        return list;
    }
}
