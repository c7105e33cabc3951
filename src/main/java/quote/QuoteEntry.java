/*
 * Holds a quote's text and its author in two final fields, set once.
 */
package quote;

/** One quote and its author. */
public class QuoteEntry {
    public final String text;
    public final String author;

    public QuoteEntry(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
