/*
 * Builds the home-screen quote page in code: a transparent full-screen RelativeLayout holding
 * decorative theme shapes, a title label and a central glyph panel. It also holds long-lived box
 * views taken from HomeLayoutBuilder.musicHolder.binding, which carry the author portrait, quote
 * text, author name, and the share, copy, previous and next buttons. Screen size, spacing, theme
 * colour and typeface come from Launcher.instance, and the quote shown is the entry of
 * QuoteRepository.quotes at the index stored in HomeLayoutBuilder.prefs. The shapes, label, glyph
 * panel and icon views it creates are passed to Launcher.homeState.registerView. The box views
 * survive between builds, so each build detaches or empties them and then sets fresh layout params
 * and translations.
 */
package app.home;

import core.IconUtils;
import util.LayoutUtils;
import util.QuoteRepository;
import widget.GlyphView;
import widget.IconView;
import widget.LabelView;
import widget.ShapeView;
import widget.StatusIconView;
import quote.QuoteViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

/**
 * The fields are filled only inside onCreateView: context from getContext(), which is null while
 * the fragment is not attached, and spaceVar as a copy of Launcher.instance.spacing used for
 * margins, padding and offsets below.
 */
public class QuoteFragment extends Fragment {
    public Context context;
    public int spaceVar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs Launcher.instance, Launcher.homeState and HomeLayoutBuilder.prefs to be set, and
     * musicHolder.binding to be a QuoteViews, or the casts fail with ClassCastException. The
     * stored quote index must be valid for QuoteRepository.quotes. Every call returns a new
     * mainLayout sized to the screen, but it reuses the same box instances.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int width = Launcher.instance.screenWidth;
        int height = Launcher.instance.screenHeight;
        spaceVar = Launcher.instance.spacing;
        String iconTheme = Launcher.instance.getThemeColor();
        context = getContext();

        Typeface tf = Launcher.instance.getTypeface();
        // Read once here to pick the portrait; the quote text and author label further down read
        // getQuoteIndex() again.
        int qposition = HomeLayoutBuilder.prefs.getQuoteIndex();

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.setOnLongClickListener(new LongClickBlocker(1));

        /*Top shape*/
        ShapeView topLeftView = new ShapeView(width / 20, width / 5, 3, context, iconTheme);
        topLeftView.setLayoutParams(new RelativeLayout.LayoutParams(width / 20, width / 5));
        topLeftView.setBackgroundColor(Color.TRANSPARENT);
        // The integer division happens before the widening to float, so a 1080 px width gives 36,
        // not 36.0 plus a fraction; yv below gives 43 rather than 43.2.
        float ytl = width / 30;
        // setY on a view that has not been laid out yet works as a plain translation, because its
        // top is still 0.
        topLeftView.setY(ytl);
        mainLayout.addView(topLeftView);
        Launcher.homeState.registerView(topLeftView);

        /* Quote day title*/
        LabelView labelView = new LabelView(width / 2 - spaceVar*3, height / 10, 3, context, tf);
        labelView.setLayoutParams(new RelativeLayout.LayoutParams(width / 2 - spaceVar*3, height / 10));
        labelView.setBackgroundColor(Color.TRANSPARENT);
        float yv = width / 25;
        labelView.setY(yv);
        labelView.setX(spaceVar * 2);
        mainLayout.addView(labelView);
        Launcher.homeState.registerView(labelView);

        // Worked for a 1080 x 1920 screen: gvpos = 864 + 108 = 972 px wide and regvH = 1152 - 128
        // = 1024 px tall. Multiplication comes before division, so (width*4)/5 keeps precision.
        // Both values size the middle panel and the boxes placed over it.
        int gvpos = width * 4/5 + width/10;
        int regvH = height * 3/5 - height/15;

        /* Middle layout with quotes image*/
        GlyphView middleView = new GlyphView(gvpos, regvH, 2, context, iconTheme);
        RelativeLayout.LayoutParams rlmv = new RelativeLayout.LayoutParams(gvpos, regvH);
        middleView.setLayoutParams(rlmv);
        middleView.setVisibility(View.VISIBLE);
        middleView.setBackgroundColor(Color.TRANSPARENT);
        // The rule is added after setLayoutParams, and it still applies because the view holds
        // this same params object and reads it on the next layout pass. The same pattern is used
        // for the boxes below.
        rlmv.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.homeState.registerView(middleView);
        mainLayout.addView(middleView);

        //Set quotes full screen background view
        RelativeLayout quotesFullScreenBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuotesFullScreenBV();
        LayoutUtils.setSize(width, -1, quotesFullScreenBV);
        // The box views from HomeLayoutBuilder.musicHolder.binding outlive each view built here. A second
        // build would otherwise add a view that still has a parent, and addView throws
        // IllegalStateException for that. Detaching it first lets the same instance move into the
        // new mainLayout.
        if (((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuotesFullScreenBV().getParent() != null)
            ((ViewGroup) ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuotesFullScreenBV().getParent()).removeView(((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuotesFullScreenBV());
        mainLayout.addView(quotesFullScreenBV);

        //Add quotes image in box view
        ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getAuthorImageBV().removeAllViews();
        RelativeLayout quotesImgBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getAuthorImageBV();
        // Square box a quarter of the panel width, e.g. 972 / 4 = 243 px on a 1080 px screen.
        RelativeLayout.LayoutParams rlqIBV = new RelativeLayout.LayoutParams(gvpos / 4, gvpos / 4);
        quotesImgBV.setLayoutParams(rlqIBV);
        rlqIBV.addRule(RelativeLayout.CENTER_IN_PARENT);
        quotesImgBV.setBackgroundColor(Color.TRANSPARENT);
        float yiv = -(regvH / 2 - regvH / 8 - Launcher.instance.screenHeight / 60);
        // The boxes are reused and keep their last layout, so they move by translation: an offset
        // from the centred position, however often the page is built. For example, with regvH
        // 1024 and a height of 1920: -(512 - 128 - 32) = -352, which lifts the image box toward
        // the top of the middle view.
        quotesImgBV.setTranslationY(yiv);
        RelativeLayout quotesImgLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlAi = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        quotesImgLayout.setLayoutParams(rlAi);
        quotesImgBV.addView(quotesImgLayout);
        ImageView quotesImageView = new ImageView(context);
        RelativeLayout.LayoutParams rlm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlm.addRule(RelativeLayout.CENTER_IN_PARENT);
        quotesImageView.setLayoutParams(rlm);
        // The padding insets the portrait from the edges of its box by the launcher spacing on all
        // four sides.
        quotesImageView.setPadding(Launcher.instance.spacing, Launcher.instance.spacing, Launcher.instance.spacing, Launcher.instance.spacing);
        quotesImgLayout.addView(quotesImageView);

        // Author portrait, or a generic contact image for unknown authors
        String author = QuoteRepository.quotes.get(qposition).author;
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_apj);
        } else if ("William Shakespeare".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_william_shakespeare);
        } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_swami_vivekanand);
        } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_abraham_lincoln);
        } else if ("Buddha".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_buddha);
        } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_nelson_mandela);
        } else if ("Albert Einstein".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_albert_einstein);
        } else if ("Aristotle".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_aristotle);
        } else if ("Henry Ford".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_henry_ford);
        } else if ("Plato".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_plato);
        } else if ("Thomas Edison".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_thomas_edison);
        } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_oscar_wilde);
        } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_martin_luther);
        } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_gandhi);
        } else if ("Mother Teresa".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_mother_teresa);
        } else if ("Walt Whitman".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_walt_whitman);
        } else if ("Stephen King".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_stephen_king);
        } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_napoleon_hill);
        } else if ("Jim Rohn".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_jim_rohn);
        } else if ("Robert Frost".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_robert_frost);
        } else if ("Steve Jobs".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_steve_jobs);
        } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_benjamin_franklin);
        } else if ("Bruce Lee".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_bruce_lee);
        } else if ("Elon Musk".equalsIgnoreCase(author)) {
            quotesImageView.setImageResource(R.drawable.quote_elon_musk);
        } else {
            quotesImageView.setImageResource(R.drawable.contacts);
        }

        //Add quotes data Box View
        ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuoteDataBV().removeAllViews();
        RelativeLayout quotesDBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getQuoteDataBV();
        // Narrower than the panel, e.g. 972 * 4 / 5 = 777 px, with height following the wrapped
        // quote text.
        RelativeLayout.LayoutParams quotesLayoutParam = new RelativeLayout.LayoutParams(gvpos * 4/5, RelativeLayout.LayoutParams.WRAP_CONTENT);
        quotesDBV.setLayoutParams(quotesLayoutParam);
        // With regvH 1024 and a height of 1920: -(68) + 32 = -36, so the text block sits slightly
        // above the panel centre.
        float dv = -(regvH / 15) + (Launcher.instance.screenHeight / 60);
        quotesDBV.setTranslationY(dv);
        // parseColor reads "#AARRGGBB", so the 00 prefix gives zero alpha and a fully transparent
        // background. This only works if iconTheme holds exactly six hex digits; other text makes
        // parseColor throw IllegalArgumentException.
        quotesDBV.setBackgroundColor(Color.parseColor("#00" + iconTheme));
        quotesLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout quotDatLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlquotDatLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        quotDatLayout.setLayoutParams(rlquotDatLayout);
        quotesDBV.addView(quotDatLayout);
        TextView quoteText = new TextView(context);
        RelativeLayout.LayoutParams rlc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlc.setMargins(0, 0, 0, spaceVar);
        rlc.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteText.setLayoutParams(rlc);
        quoteText.setGravity(Gravity.CENTER_HORIZONTAL);
        // A bare number is taken as sp, so the text follows the user's font scale. Quotes longer
        // than five lines are cut off by setMaxLines.
        quoteText.setTextSize(16);
        quoteText.setMaxLines(5);
        quoteText.setBackgroundColor(Color.TRANSPARENT);
        quoteText.setTextColor(Color.WHITE);
        quoteText.setTypeface(Launcher.instance.getTypeface());
        // Adds 10 dp converted to pixels (20 px at a density of 2) between lines, and multiplies
        // the natural line height by 0.6.
        quoteText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.6f);
        quoteText.setText(QuoteRepository.quotes.get(HomeLayoutBuilder.prefs.getQuoteIndex()).text);
        quotDatLayout.addView(quoteText);

        ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getAuthorNameBV().removeAllViews();
        RelativeLayout quoteVBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getAuthorNameBV();
        RelativeLayout.LayoutParams quoteLayoutParam1 = new RelativeLayout.LayoutParams(gvpos, RelativeLayout.LayoutParams.WRAP_CONTENT);
        quoteVBV.setLayoutParams(quoteLayoutParam1);
        quoteLayoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Moves the author line below the centre: with regvH 1024 it is 512 - 204 = 308 px down.
        quoteVBV.setTranslationY(regvH / 2 - regvH/5);
        RelativeLayout quoteTextLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlquoteTextLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        quoteTextLayout.setLayoutParams(rlquoteTextLayout);
        quoteVBV.addView(quoteTextLayout);

        TextView quoteVText = new TextView(context);
        RelativeLayout.LayoutParams rlq = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlq.addRule(RelativeLayout.CENTER_IN_PARENT);
        quoteVText.setGravity(Gravity.END);
        // The text is right-aligned, so the right padding sets its distance from the edge. With
        // spaceVar 10 that is 30 px on the left and 35 px on the right, since 7/2 is applied after
        // the multiplication.
        quoteVText.setPadding(spaceVar * 3, 0, spaceVar * 7 / 2, 0);
        quoteVText.setLayoutParams(rlq);
        quoteVText.setText(QuoteRepository.quotes.get(HomeLayoutBuilder.prefs.getQuoteIndex()).author);
        IconUtils.styleText(quoteVText, 14, Launcher.instance.getTextScale(), "ffffff", Launcher.instance.getTypeface(), 0);
        quoteTextLayout.addView(quoteVText);

        /*Set shape to below quotes view*/
        ShapeView shapeView1 = new ShapeView(width / 20, width / 5, 3, context, iconTheme);
        RelativeLayout.LayoutParams rls = new RelativeLayout.LayoutParams(width / 20, width / 5);
        shapeView1.setLayoutParams(rls);
        rls.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rls.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shapeView1.setBackgroundColor(Color.TRANSPARENT);
        // Applied before layout, so it acts as a translation from the bottom-aligned spot: 1920 /
        // 30 = 64 px up from the bottom edge.
        shapeView1.setY(-(Launcher.instance.screenHeight / 30));
        shapeView1.setRotation(180f);
        mainLayout.addView(shapeView1);
        Launcher.homeState.registerView(shapeView1);

        //Share layer
        int sbnpos = width / 9;
        RelativeLayout shareButtonBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getShareButtonBV();
        // The share, copy, previous and next boxes are not emptied with removeAllViews. Each
        // reused box is instead passed to homeState.removeThemedViews before a fresh icon is added
        // to it and registered.
        Launcher.homeState.removeThemedViews(shareButtonBV);
        RelativeLayout.LayoutParams shareLayoutParam = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        shareButtonBV.setLayoutParams(shareLayoutParam);
        shareLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // From the bottom-right corner: -216 - spaceVar px horizontally and -(32 + 64) = -96 px
        // vertically on a 1080 x 1920 screen. This places share to the left of copy.
        shareButtonBV.setTranslationX(-width / 5 - spaceVar);
        shareButtonBV.setTranslationY(-(Launcher.instance.screenHeight / 60) - (Launcher.instance.screenHeight / 30));
        IconView shareIcon = new IconView(sbnpos, sbnpos, 1, context, iconTheme);
        RelativeLayout.LayoutParams rlsi = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        rlsi.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareIcon.setLayoutParams(rlsi);
        shareIcon.setBackgroundColor(Color.TRANSPARENT);
        shareButtonBV.addView(shareIcon);
        Launcher.homeState.registerView(shareIcon);

        // The share glyph is inset by one and a half spacings, slightly more than the copy glyph's
        // single spacing.
        int sppos = spaceVar * 3 / 2;
        ImageView sIcon = new ImageView(context);
        RelativeLayout.LayoutParams rlsIn = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        rlsIn.addRule(RelativeLayout.CENTER_IN_PARENT);
        sIcon.setLayoutParams(rlsIn);
        sIcon.setImageResource(R.drawable.set_share);
        sIcon.setPadding(sppos, sppos, sppos, sppos);
        shareIcon.addView(sIcon);

        /*Copy option layer*/
        RelativeLayout copyButtonBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getCopyButtonBV();
        Launcher.homeState.removeThemedViews(copyButtonBV);
        RelativeLayout.LayoutParams copyLayoutParam = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        copyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        copyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Only -90 px on a 1080 px screen, so copy sits nearer the right edge than share. Both
        // buttons use the same -96 px vertical offset.
        copyButtonBV.setTranslationX(-width / 12);
        copyButtonBV.setTranslationY(-(Launcher.instance.screenHeight / 60) - (Launcher.instance.screenHeight / 30));
        copyButtonBV.setLayoutParams(copyLayoutParam);
        copyButtonBV.setBackgroundColor(Color.TRANSPARENT);
        IconView copyIcon = new IconView(sbnpos, sbnpos, 1, context, iconTheme);
        RelativeLayout.LayoutParams cilp = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        cilp.addRule(RelativeLayout.CENTER_IN_PARENT);
        copyIcon.setLayoutParams(cilp);
        copyIcon.setBackgroundColor(Color.TRANSPARENT);
        copyButtonBV.addView(copyIcon);
        Launcher.homeState.registerView(copyIcon);
        ImageView cIcon = new ImageView(context);
        RelativeLayout.LayoutParams rlc1 = new RelativeLayout.LayoutParams(sbnpos, sbnpos);
        rlc1.addRule(RelativeLayout.CENTER_IN_PARENT);
        cIcon.setLayoutParams(rlc1);
        cIcon.setImageResource(R.drawable.copy);
        cIcon.setPadding(spaceVar, spaceVar, spaceVar, spaceVar);
        copyIcon.addView(cIcon);

        int npvpos = width / 9;

        // The previous and next boxes carry no horizontal rule, so setX below gives their
        // horizontal place directly from the left edge.
        RelativeLayout previousButtonBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getPreviousButtonBV();
        Launcher.homeState.removeThemedViews(previousButtonBV);
        RelativeLayout.LayoutParams rlpbv = new RelativeLayout.LayoutParams(npvpos, npvpos);
        previousButtonBV.setLayoutParams(rlpbv);
        previousButtonBV.setX(spaceVar);
        // Raises both buttons from the bottom edge by width / 7 less two spacings, e.g. -154 + 2 *
        // spacing on a 1080 px screen.
        previousButtonBV.setTranslationY(-(width / 7) + (Launcher.instance.spacing * 2));
        rlpbv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        StatusIconView musicButton = new StatusIconView(npvpos, npvpos, 0, context, iconTheme);
        RelativeLayout.LayoutParams rlm1 = new RelativeLayout.LayoutParams(npvpos, npvpos);
        musicButton.setLayoutParams(rlm1);
        musicButton.setBackgroundColor(Color.TRANSPARENT);
        previousButtonBV.addView(musicButton);
        Launcher.homeState.registerView(musicButton);

        RelativeLayout nextButtonBV = ((QuoteViews) HomeLayoutBuilder.musicHolder.binding).getNextButtonBV();
        Launcher.homeState.removeThemedViews(nextButtonBV);
        RelativeLayout.LayoutParams rlnbv = new RelativeLayout.LayoutParams(npvpos, npvpos);
        nextButtonBV.setLayoutParams(rlnbv);
        rlnbv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Puts next 216 px from the left on a 1080 px screen, while previous sits at spaceVar.
        nextButtonBV.setX(width / 5);
        nextButtonBV.setTranslationY(-(width / 7) + (Launcher.instance.spacing * 2));
        StatusIconView musicButton2 = new StatusIconView(npvpos, npvpos, 0, context, iconTheme);
        RelativeLayout.LayoutParams rlm2 = new RelativeLayout.LayoutParams(npvpos, npvpos);
        musicButton2.setLayoutParams(rlm2);
        musicButton2.setBackgroundColor(Color.TRANSPARENT);
        // The same StatusIconView kind as the previous button, turned 180 degrees so the pair
        // point in opposite directions.
        musicButton2.setRotation(180f);
        nextButtonBV.addView(musicButton2);
        Launcher.homeState.registerView(musicButton2);

        // The returned layout owns the new shapes, label and panel. The reused boxes now have this
        // layout, or in the full-screen box's case are children of it, until the next build takes
        // them over.
        return mainLayout;
    }

}
