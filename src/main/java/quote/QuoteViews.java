/*
 * Binds the quote page's boxes and acts on the quote index kept in preferences. Previous and next
 * change that index and refresh the page, while copy and share read the quote at that index from
 * QuoteRepository.quotes. No index is kept in this object, so every action reads the stored one
 * afresh.
 */
package quote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;
import app.home.TabPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import util.QuoteRepository;

/**
 * View binding over res/layout/quote_views.xml: the box views of the quote page. QuoteFragment
 * fills the boxes; this class wires the previous, next, copy and share buttons.
 */
public class QuoteViews {
    public final RelativeLayout quotesFullScreenBV, authorImageBV, quoteDataBV, authorNameBV,
            shareButtonBV, copyButtonBV, previousButtonBV, nextButtonBV;

    public QuoteViews(View root) {
        quotesFullScreenBV = (RelativeLayout) root;
        authorImageBV = root.findViewById(R.id.author_image_bv);
        quoteDataBV = root.findViewById(R.id.quote_data_bv);
        authorNameBV = root.findViewById(R.id.author_name_bv);
        shareButtonBV = root.findViewById(R.id.share_button_bv);
        copyButtonBV = root.findViewById(R.id.copy_button_bv);
        previousButtonBV = root.findViewById(R.id.previous_button_bv);
        nextButtonBV = root.findViewById(R.id.next_button_bv);

        // Listeners take their context from the tapped view, so no context is held here.
        previousButtonBV.setOnClickListener(v -> move(-1));
        nextButtonBV.setOnClickListener(v -> move(1));
        copyButtonBV.setOnClickListener(v -> copy(v.getContext()));
        shareButtonBV.setOnClickListener(v -> share(v.getContext()));
    }

    public static QuoteViews inflate(LayoutInflater inflater) {
        return new QuoteViews(inflater.inflate(R.layout.quote_views, null, false));
    }

    public RelativeLayout getQuotesFullScreenBV() { return quotesFullScreenBV; }
    public RelativeLayout getAuthorImageBV() { return authorImageBV; }
    public RelativeLayout getQuoteDataBV() { return quoteDataBV; }
    public RelativeLayout getAuthorNameBV() { return authorNameBV; }
    public RelativeLayout getShareButtonBV() { return shareButtonBV; }
    public RelativeLayout getCopyButtonBV() { return copyButtonBV; }
    public RelativeLayout getPreviousButtonBV() { return previousButtonBV; }
    public RelativeLayout getNextButtonBV() { return nextButtonBV; }

    /** The quote at the stored index. */
    public static QuoteEntry current() {
        // Relies on the stored index being within QuoteRepository.quotes.
        return QuoteRepository.quotes.get(HomeLayoutBuilder.prefs.getQuoteIndex());
    }

    /**
     * Steps the stored quote index by step, wrapping at both ends, then shows that quote by
     * rebuilding the quote page (the page holding these boxes) through the tab pager's adapter.
     */
    public void move(int step) {
        int n = QuoteRepository.quotes.size();
        if (n == 0) return;
        // Java's % keeps the sign of the dividend, so n is added before the second %. With 10
        // quotes, index 0 and step -1 give (-1 % 10 + 10) % 10 = 9.
        int index = ((HomeLayoutBuilder.prefs.getQuoteIndex() + step) % n + n) % n;
        // The index is stored first, so anything that reads it during the rebuild sees the new
        // value.
        HomeLayoutBuilder.prefs.putInt(R.string.pref_key__quote_index, index);
        ViewParent page = quotesFullScreenBV.getParent();
        // The refresh only works when the page's parent sits directly inside a ViewPager.
        // Otherwise only the stored index changes.
        if (page != null && page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            if (pager.getAdapter() instanceof TabPagerAdapter)
                ((TabPagerAdapter) pager.getAdapter()).rebuild(pager, 0);
        }
    }

    /** Puts the quote text on the clipboard. */
    public void copy(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the text is copied, without the author. The clip label is "quote".
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", current().text));
    }

    /** Offers the quote and its author to any app that takes plain text. */
    public void share(Context context) {
        QuoteEntry quote = current();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Puts the text in double quotes, followed by a dash and the author.
        send.putExtra(Intent.EXTRA_TEXT, "\"" + quote.text + "\" - " + quote.author);
        // The chooser is always shown, even when only one app could take the text.
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share_quote)));
    }
}
