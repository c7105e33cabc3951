/*
 * Builds the views for several ViewPager page sets and hands them to the pager, with the set
 * chosen by which constructor ran and recorded in pageType. Each constructor creates its page
 * views in advance and stores them in a list held elsewhere: the Launcher's pages, the pageViews
 * of a SettingsPager or AppearancePages, or the static SharedPages.views. instantiateItem later
 * attaches the view at the requested position to the pager's container, and destroyItem detaches
 * it again. Every override switches on pageType, so a list must be filled by its constructor
 * before the pager asks for any item.
 */
package app.pages;

import a8.NoOpClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;
import com.lw.ingeniouslauncher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.home.HomeLayoutBuilder;
import widget.TabIconView;
import widget.LabelView;
import widget.StatusIconView;

import java.util.ArrayList;

/**
 * Constructors set pageType to 0, 1, 4, 5 or 6. Type 6 has no case of its own and is served by the
 * default branch of each switch, which reads AppearancePages.pageViews.
 */
public final class MultiPageAdapter extends PagerAdapter {
    // selects which set of pages this adapter serves
    public final int pageType;
    /**
     * The runtime type must match pageType, because instantiateItem casts it: Launcher for 0,
     * SettingsPager for 1 and 4, AppearancePages for 3 and the default.
     */
    public final Object owner;

    /**
     * Builds the launcher's home pages by calling createPage once for each index below
     * layoutBuilder.pageCount.
     */
    public MultiPageAdapter(Launcher launcher) {
        super();
        this.pageType = 0;
        // owner has to be assigned before the loop, because createPage casts owner to Launcher for
        // every page it builds.
        this.owner = launcher;
        // Pages are rebuilt from scratch. lastPageIndex ends at pageCount - 1, and stays unchanged
        // when pageCount is 0.
        launcher.pages.clear();
        for (int i = 0; i < launcher.layoutBuilder.pageCount; i++) {
            launcher.pages.add(createPage(i));
            launcher.lastPageIndex = i;
        }
    }

    /**
     * Builds two settings pages into pages.pageViews. The first comes from SettingsPageFactory(0).
     * The second is a text size picker laid out here from the fields of a TextSizePage(3): a
     * header holding a sample text and a bottom divider, above a scrolling group of small, medium
     * and large radio buttons.
     */
    public MultiPageAdapter(r6.SettingsPager pages) {
        super();
        this.pageType = 1;
        this.owner = pages;
        pages.pageViews.clear();
        ArrayList arrayList = pages.pageViews;
        r6.SettingsPageFactory pageFactory = new r6.SettingsPageFactory(0);
        arrayList.add(pageFactory.createPage());
        r6.TextSizePage textSizePage = new r6.TextSizePage(3);
        // init runs before any field of textSizePage is read, and every size, color and font used
        // below comes from that object.
        textSizePage.init();
        RelativeLayout relativeLayout = new RelativeLayout(textSizePage.launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout linearLayout = new LinearLayout(textSizePage.launcher);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so backgroundColor, like the other
        // color fields prefixed with "#" here, must be six or eight hex digits or the call throws
        // IllegalArgumentException.
        linearLayout.setBackgroundColor(Color.parseColor("#" + textSizePage.backgroundColor));
        // Setting any click listener also makes the root clickable, so taps on empty areas of this
        // page are consumed here rather than passed to views behind it.
        linearLayout.setOnClickListener(new NoOpClickListener());
        relativeLayout.addView(linearLayout);
        RelativeLayout relativeLayout2 = new RelativeLayout(textSizePage.launcher);
        // The header is 15 percent of the screen height by integer arithmetic, for example 2000 px
        // gives 300 px.
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, (textSizePage.screenHeight * 15) / 100));
        relativeLayout2.setBackgroundColor(0);
        LinearLayout linearLayout2 = new LinearLayout(textSizePage.launcher);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        relativeLayout2.addView(linearLayout2);
        relativeLayout2.setPadding(textSizePage.padding, textSizePage.padding, textSizePage.padding, textSizePage.padding);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        textSizePage.sampleText = new TextView(textSizePage.launcher);
        textSizePage.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        linearLayout2.addView(textSizePage.sampleText);
        TextView textView = textSizePage.sampleText;
        int i10 = textSizePage.padding;
        int i11 = i10 * 2;
        // With a padding of 12 this gives 24 on the left and right, 36 on top and 24 at the
        // bottom.
        textView.setPadding(i11, i10 * 3, i11, i11);
        util.ViewUtils.setText(textSizePage.launcher, R.string.sample_text, textSizePage.sampleText);
        // The extra line spacing is 10 dp, scaled by a 0.8 multiplier.
        textSizePage.sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, textSizePage.launcher.getResources().getDisplayMetrics()), 0.8f);
        textSizePage.sampleText.setGravity(Gravity.CENTER);
        core.IconUtils.styleText(textSizePage.sampleText, 22, textSizePage.textSizeLevel, textSizePage.textColor, textSizePage.font, 0);
        textSizePage.sampleText.setMaxLines(Integer.MAX_VALUE);
        RelativeLayout relativeLayout3 = new RelativeLayout(textSizePage.launcher);
        // The divider spans screenWidth and is padding / 6 tall by integer division: a padding of
        // 12 gives 2 px, and any padding below 6 gives 0, so no divider shows.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(textSizePage.screenWidth, textSizePage.padding / 6);
        relativeLayout3.setLayoutParams(layoutParams);
        // The margin and the ALIGN_PARENT_BOTTOM rule added below are set on the params object
        // already attached to the divider, so they still apply, because the view keeps that same
        // instance.
        layoutParams.setMargins(0, textSizePage.padding * 3, 0, 0);
        relativeLayout3.setBackgroundColor(Color.parseColor("#" + textSizePage.dividerColor));
        relativeLayout2.addView(relativeLayout3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The header goes in at index 0 and the scroll area at index 1 further down, so the header
        // stays on top whatever order the views are built in.
        linearLayout.addView(relativeLayout2, 0);
        RelativeLayout relativeLayout4 = new RelativeLayout(textSizePage.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(textSizePage.screenWidth, -1);
        relativeLayout4.setBackgroundColor(0);
        relativeLayout4.setLayoutParams(layoutParams2);
        ScrollView scrollView = new ScrollView(textSizePage.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(textSizePage.screenWidth, -1));
        relativeLayout4.addView(scrollView);
        RelativeLayout relativeLayout5 = new RelativeLayout(textSizePage.launcher);
        relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(textSizePage.screenWidth, -1));
        relativeLayout5.setBackgroundColor(0);
        scrollView.addView(relativeLayout5);
        RadioGroup radioGroup = new RadioGroup(textSizePage.launcher);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(-2, -2));
        radioGroup.setX(textSizePage.padding * 3);
        relativeLayout5.addView(radioGroup);
        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(textSizePage.launcher);
        appCompatRadioButton.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
        appCompatRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizePage.textColor)));
        appCompatRadioButton.setChecked(false);
        appCompatRadioButton.setText(textSizePage.launcher.getResources().getString(R.string.small));
        appCompatRadioButton.setPadding(textSizePage.padding, 0, 0, 0);
        // The three labels pass 12, 14 and 16 to styleText, one per size they name. They pass
        // level 0, whereas the sample text passes the current textSizeLevel.
        core.IconUtils.styleText(appCompatRadioButton, 12, 0, textSizePage.textColor, textSizePage.font, 0);
        radioGroup.addView(appCompatRadioButton);
        AppCompatRadioButton appCompatRadioButton2 = new AppCompatRadioButton(textSizePage.launcher);
        RadioGroup.LayoutParams layoutParams3 = new RadioGroup.LayoutParams(-1, -2);
        // The 50 px top margin, in raw pixels rather than dp, separates the medium and large
        // buttons from the button above each.
        layoutParams3.setMargins(0, 50, 0, 0);
        appCompatRadioButton2.setLayoutParams(layoutParams3);
        appCompatRadioButton2.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizePage.textColor)));
        appCompatRadioButton2.setChecked(false);
        appCompatRadioButton2.setText(textSizePage.launcher.getResources().getString(R.string.medium));
        appCompatRadioButton2.setPadding(textSizePage.padding, 0, 0, 0);
        core.IconUtils.styleText(appCompatRadioButton2, 14, 0, textSizePage.textColor, textSizePage.font, 0);
        radioGroup.addView(appCompatRadioButton2);
        AppCompatRadioButton appCompatRadioButton3 = new AppCompatRadioButton(textSizePage.launcher);
        RadioGroup.LayoutParams layoutParams4 = new RadioGroup.LayoutParams(-1, -2);
        layoutParams4.setMargins(0, 50, 0, 0);
        appCompatRadioButton3.setLayoutParams(layoutParams4);
        appCompatRadioButton3.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textSizePage.textColor)));
        appCompatRadioButton3.setChecked(false);
        appCompatRadioButton3.setText(textSizePage.launcher.getResources().getString(R.string.large));
        appCompatRadioButton3.setPadding(textSizePage.padding, 0, 0, 0);
        core.IconUtils.styleText(appCompatRadioButton3, 16, 0, textSizePage.textColor, textSizePage.font, 0);
        radioGroup.addView(appCompatRadioButton3);
        // Exactly one button starts checked: SMALL checks the first, MEDIUM the second, and any
        // other level falls to the large button. These calls run before the listeners are
        // attached, so they do not reach TextSizeCheckListener.
        if (textSizePage.textSizeLevel == textSizePage.sizeConstants.SMALL) {
            appCompatRadioButton.setChecked(true);
        } else {
            if (textSizePage.textSizeLevel == textSizePage.sizeConstants.MEDIUM) {
                appCompatRadioButton2.setChecked(true);
            } else {
                appCompatRadioButton3.setChecked(true);
            }
        }
        // Each listener receives the page, the other two buttons and its own index: 0, 1 and 2 for
        // small, medium and large.
        appCompatRadioButton.setOnCheckedChangeListener(new r6.TextSizeCheckListener(textSizePage, appCompatRadioButton3, appCompatRadioButton2, 0));
        appCompatRadioButton2.setOnCheckedChangeListener(new r6.TextSizeCheckListener(textSizePage, appCompatRadioButton, appCompatRadioButton3, 1));
        appCompatRadioButton3.setOnCheckedChangeListener(new r6.TextSizeCheckListener(textSizePage, appCompatRadioButton, appCompatRadioButton2, 2));
        // A ColorStateList uses the first spec that matches, so the negated enabled state picks
        // disabledColor for a disabled button and the second spec picks textColor for an enabled
        // one.
        int[][] iArr = {new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}};
        int[] iArr2 = new int[2];
        iArr2[0] = util.ViewUtils.parseColor(new StringBuilder("#"), textSizePage.disabledColor);
        iArr2[1] = util.ViewUtils.parseColor(new StringBuilder("#"), textSizePage.textColor);
        ColorStateList colorStateList = new ColorStateList(iArr, iArr2);
        appCompatRadioButton3.setSupportButtonTintList(colorStateList);
        appCompatRadioButton.setSupportButtonTintList(colorStateList);
        appCompatRadioButton2.setSupportButtonTintList(colorStateList);
        linearLayout.addView(relativeLayout4, 1);
        // The text size page becomes the second of two entries, which matches the count of 2 that
        // getCount returns for this type.
        arrayList.add(relativeLayout);
    }

    /**
     * Builds two settings pages: SettingsPageFactory(1), then h7.PageFactory(0). The int argument
     * is never read; it only separates this overload from the one-argument SettingsPager
     * constructor.
     */
    public MultiPageAdapter(r6.SettingsPager pages, int _unused) {
        super();
        this.pageType = 4;
        this.owner = pages;
        pages.pageViews.clear();
        pages.pageViews.add(new r6.SettingsPageFactory(1).createPage());
        pages.pageViews.add(new h7.PageFactory(0).createPage());
    }

    /**
     * Builds two appearance pages into pages.pageViews. The first is a single-column vertical list
     * of pages.items with their itemExtras. The second is a container holding a preview above the
     * view returned by createOptionsView. As side effects it also sets pages.container and
     * pages.preview.
     */
    public MultiPageAdapter(u6.AppearancePages pages, int _unused) {
        super();
        this.pageType = 6;
        this.owner = pages;
        pages.pageViews.clear();
        ArrayList arrayList = pages.pageViews;
        Launcher launcher = pages.launcher;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        RecyclerView recyclerView = new RecyclerView(pages.launcher, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, 0);
        // setHasFixedSize tells RecyclerView that changes to adapter content do not change the
        // list's own size, so it can skip relaying out itself.
        recyclerView.setHasFixedSize(true);
        relativeLayout.addView(recyclerView);
        LinearLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(1);
        wrapContentGridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(wrapContentGridLayoutManager);
        ArrayList arrayList2 = pages.items;
        ArrayList arrayList3 = pages.itemExtras;
        recyclerView.setAdapter(new u6.ItemListAdapter(arrayList2, arrayList3, 1));
        arrayList.add(relativeLayout);
        Launcher launcher2 = pages.launcher;
        RelativeLayout relativeLayout2 = new RelativeLayout(launcher2);
        relativeLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // The 20 px top padding is raw pixels, not dp.
        relativeLayout2.setPadding(0, 20, 0, 0);
        Launcher launcher3 = pages.launcher;
        u6.AppearancePages target = pages;
        target.container = new LinearLayout(launcher3);
        int i = target.width;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i, -2);
        target.container.setLayoutParams(layoutParams2);
        target.container.setOrientation(LinearLayout.VERTICAL);
        target.container.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout linearLayout = target.container;
        // The preview is 90 percent of width, and its height is three and a quarter quarters of
        // that. For a width of 1000: i3 = 900, i4 = 225, i5 = 56 + 675 = 731.
        int i3 = (target.width * 90) / 100;
        int i4 = i3 / 4;
        int i5 = (i4 / 4) + (i4 * 3);
        Launcher launcher4 = target.launcher;
        ArrayList arrayList4 = target.previewItems;
        ArrayList arrayList5 = target.items;
        // get(0) requires pages.items to be non-empty; an empty list throws
        // IndexOutOfBoundsException before the preview is built.
        core.IconConfig firstConfig = (core.IconConfig) arrayList5.get(0);
        target.preview = new l7.PreviewView(launcher4, i3, i5, arrayList4);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i3, i5);
        ((l7.PreviewView) target.preview).setLayoutParams(layoutParams3);
        layoutParams3.setMargins(0, 0, 0, 0);
        ((l7.PreviewView) target.preview).setBackgroundColor(0);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The preview is inserted at index 0 and the options view at index 1, so the preview
        // always sits above the options.
        linearLayout.addView((l7.PreviewView) target.preview, 0);
        target.container.addView(target.createOptionsView(), 1);
        relativeLayout2.addView(target.container);
        arrayList.add(relativeLayout2);
    }

    /**
     * Builds two icon style pages into the static SharedPages.views: a page with a color grid
     * centered vertically inside a scroll view, then a page with an IconPaddingView set to the
     * current icon padding.
     */
    public MultiPageAdapter(u6.IconStylePages pages, int _unused) {
        super();
        this.pageType = 5;
        this.owner = pages;
        // This list is static and is cleared here, so building another adapter of this kind
        // discards the pages of the previous one. Branch 2 of instantiateItem reads the same list.
        ArrayList arrayList = e6.SharedPages.views;
        arrayList.clear();
        v6.SettingsPageLayout colorPage = new v6.SettingsPageLayout(pages.launcher, pages.parentView, 1);
        colorPage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        colorPage.setBackgroundColor(0);
        ScrollView scrollView = new ScrollView(pages.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        scrollView.setFillViewport(true);
        colorPage.addView(scrollView);
        scrollView.setBackgroundColor(0);
        LinearLayout linearLayout = new LinearLayout(pages.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top padding centers the grid vertically. For example, a height of 1600 and a
        // gridSize of 800 give 400.
        linearLayout.setPadding(0, (pages.height - pages.gridSize) / 2, 0, 0);
        linearLayout.setBackgroundColor(0);
        scrollView.addView(linearLayout);
        core.IconConfig iconConfig = pages.iconConfig;
        float f3 = pages.gridSize * 0.02f;
        // size is colors.size() / 7 by integer division, so 21 colors give 3 and 20 colors give 2.
        int size = iconConfig.colors.size() / 7;
        l7.ColorGridView colorGrid = new l7.ColorGridView(pages.launcher, pages.iconConfig, pages.gridSize);
        // The height allows size + 2 gaps of f3 and size + 1 cells of (gridSize - 8 * f3) / 7. For
        // gridSize 700: f3 = 14, cell = 84, and with size 3 the height is 14 * 5 + 4 * 84 = 406.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pages.gridSize,
                (int) (f3 * (size + 2) + (size + 1) * ((pages.gridSize - 8 * f3) / 7)));
        colorGrid.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorGrid.setBackgroundColor(0);
        linearLayout.addView(colorGrid);
        colorGrid.setOnColorSelectListener(new v5.ThemeColorListener(pages, 14));
        arrayList.add(colorPage);
        v6.SettingsPageLayout paddingPage = new v6.SettingsPageLayout(pages.launcher, pages.parentView, 1);
        paddingPage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        int g4 = core.IconUtils.dpToPx(20.0f);
        // The view spans the screen width minus 20 dp on each side. For example, if dpToPx(20) is
        // 60 and the screen is 1080, i is 960.
        int i = Launcher.instance.screenWidth - (g4 * 2);
        f6.IconPaddingView paddingView = new f6.IconPaddingView(pages.launcher);
        // The height is 16 percent of the width by integer arithmetic, so 960 gives 153.
        ViewGroup.MarginLayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i, (16 * i) / 100);
        layoutParams2.setMargins(g4, core.IconUtils.dpToPx(20), 0, 0);
        paddingView.setLayoutParams(layoutParams2);
        paddingPage.addView(paddingView);
        // The starting value is set before the change callback is attached, so that callback is
        // not yet registered when the value is applied.
        paddingView.setIconPaddingValue(pages.iconConfig.iconPadding);
        paddingView.setOnIconPaddingChange(new v5.SettingsCallback(pages, 5));
        arrayList.add(paddingPage);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object object) {
        switch (this.pageType) {
            case 0:
                viewGroup.removeView((View) object);
                return;
            case 1:
                viewGroup.removeView((View) object);
                return;
            case 2:
                viewGroup.removeView((View) object);
                return;
            case 3:
                viewGroup.removeView((View) object);
                return;
            case 4:
                viewGroup.removeView((View) object);
                return;
            case 5:
                viewGroup.removeView((View) object);
                return;
            default:
                viewGroup.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount() {
        // Each constructor other than the launcher one adds exactly two views to its list, which
        // is why every other type reports 2.
        switch (this.pageType) {
            case 0:
                // This count must match the size of launcher.pages, which the constructor fills
                // with exactly pageCount entries; otherwise instantiateItem indexes past the list.
                return ((Launcher) this.owner).layoutBuilder.pageCount;
            default:
                return 2;
        }
    }

    @Override
    public final int getItemPosition() {
        // -2 is PagerAdapter.POSITION_NONE, which tells a pager that the item is no longer
        // present.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.pageType) {
            case 0:
                RelativeLayout relativeLayout = (RelativeLayout) ((Launcher) this.owner).pages.get(i);
                viewGroup.addView(relativeLayout);
                // A new SwipeTouchListener is set each time the page is attached.
                // setOnTouchListener replaces any earlier one, so re-instantiating a page does not
                // stack listeners.
                relativeLayout.setOnTouchListener(new SwipeTouchListener(this, Launcher.instance, 1));
                return relativeLayout;
            case 1:
                RelativeLayout relativeLayout2 = ((r6.SettingsPager) this.owner).pageViews.get(i);
                viewGroup.addView(relativeLayout2);
                return relativeLayout2;
            case 2:
                // SharedPages.views is static, and both this branch and branch 5 read it; its
                // contents are whatever the last IconStylePages constructor stored.
                View view = e6.SharedPages.views.get(i);
                viewGroup.addView(view);
                return view;
            case 3:
                RelativeLayout relativeLayout3 = ((u6.AppearancePages) this.owner).pageViews.get(i);
                viewGroup.addView(relativeLayout3);
                return relativeLayout3;
            case 4:
                RelativeLayout relativeLayout4 = ((r6.SettingsPager) this.owner).pageViews.get(i);
                viewGroup.addView(relativeLayout4);
                return relativeLayout4;
            case 5:
                View view2 = e6.SharedPages.views.get(i);
                viewGroup.addView(view2);
                return view2;
            default:
                RelativeLayout relativeLayout5 = ((u6.AppearancePages) this.owner).pageViews.get(i);
                viewGroup.addView(relativeLayout5);
                return relativeLayout5;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.pageType) {
            case 0:
                return view == obj;
            case 1:
                return view == obj;
            case 2:
                return view == obj;
            case 3:
                return view == obj;
            case 4:
                return view == obj;
            case 5:
                return view == obj;
            default:
                return view == obj;
        }
    }

    /**
     * Returns the home page for one index, choosing by themeListType and then by the page indexes
     * stored in layoutBuilder. The dock and side themes special-case only index 0; every other
     * index goes through the shared checks further down.
     */
    public final RelativeLayout createPage(int index) {
        LayoutInflater layoutInflater = (LayoutInflater) ((Launcher) this.owner).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // themeListType must be non-null, since equals is called on it.
        if (((Launcher) this.owner).layoutBuilder.themeListType.equals("THEME_APP_LIST_TYPE_DOCK")) {
            if (index == 0) {
                RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
                Launcher launcher = (Launcher) this.owner;
                RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.findViewById(R.id.dockSeat);
                // The dock seat fills the width and is dockHeight tall.
                relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, launcher.dockHeight));
                Launcher launcher2 = Launcher.instance;
                ImageView imageView = new ImageView(launcher2);
                // The arrow is two units square and sits three units below the top, centered. For
                // a unitSize of 40 it is 80 px square with a 120 px top margin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Launcher.instance.unitSize * 2, Launcher.instance.unitSize * 2);
                layoutParams.setMargins(0, Launcher.instance.unitSize * 3, 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.arrow_down);
                // arrow_down rotated by 180 degrees is drawn pointing up.
                imageView.setRotation(180.0f);
                relativeLayout2.addView(imageView);
                launcher.slidingPanel = (SlidingUpPanelLayout) relativeLayout.findViewById(R.id.sliding_layout_base);
                // The collapsed panel height equals dockHeight, so the strip the collapsed panel
                // leaves visible matches the dock seat's height.
                launcher.slidingPanel.setPanelHeight(launcher.dockHeight);
                launcher.slidingPanel.setShadowHeight(0);
                SlidingUpPanelLayout slidingUpPanelLayout = launcher.slidingPanel;
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // slidingPanel, allAppsLayout and appListPanel on the launcher are assigned here,
                // so any launcher code that reads them depends on page 0 having been built. The
                // all-apps layout starts fully transparent.
                launcher.allAppsLayout = (RelativeLayout) relativeLayout.findViewById(R.id.slidingLayoutAllApps);
                launcher.allAppsLayout.setAlpha(0.0f);
                RelativeLayout relativeLayout3 = (RelativeLayout) relativeLayout.findViewById(R.id.fragmentHomeBase);
                SlidingUpPanelLayout slidingUpPanelLayout2 = launcher.slidingPanel;
                DockSlideListener dockSlideListener = new DockSlideListener(launcher, relativeLayout2);
                synchronized (slidingUpPanelLayout2.panelSlideListeners) {
                    slidingUpPanelLayout2.panelSlideListeners.add(dockSlideListener);
                }
                launcher.appListPanel = new w4.AppListPanel(launcher.allAppsLayout);
                // buildHomeLayout receives the dock seat, and its result goes into
                // fragmentHomeBase. Its SwipeTouchListener gets final argument 0, where
                // instantiateItem passes 1.
                View viewBuildHomeLayout = launcher.layoutBuilder.buildHomeLayout(relativeLayout2);
                relativeLayout3.addView(viewBuildHomeLayout);
                Launcher launcher3 = Launcher.instance;
                viewBuildHomeLayout.setOnTouchListener(new SwipeTouchListener(launcher, launcher3, 0));
                return relativeLayout;
            }
        }
        if (((Launcher) this.owner).layoutBuilder.themeListType.equals("THEME_APP_LIST_TYPE_SIDE")) {
            if (index == 0) {
                // For the side theme, page 0 is an empty full-size layout that is given to a new
                // AppListPanel, which is also stored on the launcher.
                Launcher launcher4 = Launcher.instance;
                RelativeLayout relativeLayout4 = new RelativeLayout(launcher4);
                util.LayoutUtils.setSize(-1, -1, relativeLayout4);
                ((Launcher) this.owner).appListPanel = new w4.AppListPanel(relativeLayout4);
                return relativeLayout4;
            }
        }
        // Reached for index 0 only when themeListType is neither the dock type nor the side type.
        if (index == 0) {
            return ((Launcher) this.owner).layoutBuilder.buildHomeLayout(null);
        }
        // The three index checks run in this order, so if across, quotesPageIndex and gridStyle
        // share a value, the earlier check wins. The across and gridStyle indexes store a
        // null entry in the page list.
        if (((Launcher) this.owner).layoutBuilder.across == index) {
            return null;
        }
        // The quotes page fills the screen. It has a status strip along the bottom holding a
        // two-tab TabLayout and a label, above a column with a nested ViewPager driven by
        // TabPagerAdapter.
        if (((Launcher) this.owner).layoutBuilder.quotesPageIndex == index) {
            Launcher launcher5 = Launcher.instance;
            int i = launcher5.screenWidth;
            int i3 = launcher5.screenHeight;
            // Each "#00" + colorHex below forms #AARRGGBB, so colorHex must be exactly six hex
            // digits or parseColor throws. With alpha 00, each of those colors is fully
            // transparent.
            String colorHex = launcher5.getThemeColor();
            int i4 = Launcher.instance.unitSize;
            HomeLayoutBuilder homeLayoutBuilder = ((Launcher) this.owner).layoutBuilder;
            Context context = homeLayoutBuilder.context;
            RelativeLayout relativeLayout5 = new RelativeLayout(context);
            relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(i, i3));
            relativeLayout5.setBackgroundColor(0);
            HomeLayoutBuilder homeLayoutBuilder2 = ((Launcher) this.owner).layoutBuilder;
            // The status strip is the full width and i / 6 tall, so a width of 1080 gives 180.
            StatusIconView statusIconView = new StatusIconView(i, i / 6, 1, homeLayoutBuilder2.context, colorHex);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i, i / 6);
            statusIconView.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            statusIconView.setBackgroundColor(0);
            relativeLayout5.addView(statusIconView);
            Launcher.homeState.registerView(statusIconView);
            LinearLayout linearLayout = new LinearLayout(context);
            // The column is i3 - i / 5 tall. For 1080 by 2000 that is 2000 - 216 = 1784.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(i, i3 - (i / 5)));
            linearLayout.setBackgroundColor(0);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            relativeLayout5.addView(linearLayout);
            AppBarLayout appBar = new AppBarLayout(homeLayoutBuilder.context);
            appBar.setLayoutParams(new RelativeLayout.LayoutParams(i / 3, i / 6));
            appBar.setBackgroundColor(Color.parseColor("#00" + colorHex));
            statusIconView.addView(appBar);
            ViewPager viewPager = new ViewPager(homeLayoutBuilder.context);
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
            viewPager.setId(View.generateViewId());
            viewPager.setBackgroundColor(Color.parseColor("#00" + colorHex));
            linearLayout.addView(viewPager);
            FragmentManager fragmentManager = ((FragmentActivity) homeLayoutBuilder2.context).host.getFragmentManager();
            app.home.TabPagerAdapter tabPagerAdapter = new app.home.TabPagerAdapter(fragmentManager);
            viewPager.setCurrentItem(0);
            // Keeps up to two pages on either side of the current one alive.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(tabPagerAdapter);
            TabLayout tabLayout = new TabLayout(homeLayoutBuilder2.context);
            tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(i / 3, i3 / 12));
            // setupWithViewPager creates one tab per adapter page. getTabAt returns null for a
            // missing position, so TabPagerAdapter must supply at least two pages for the
            // getTabAt(0) and getTabAt(1) calls below.
            tabLayout.setupWithViewPager(viewPager);
            appBar.addView(tabLayout);
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
            RelativeLayout relativeLayout6 = new RelativeLayout(homeLayoutBuilder2.context);
            relativeLayout6.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            relativeLayout6.setBackgroundColor(Color.parseColor("#00" + colorHex));
            // The tab content is moved down by one and a half units by integer arithmetic, so a
            // unitSize of 40 gives 60.
            relativeLayout6.setY(i4 * 3 / 2);
            tabLayout.getTabAt(0).setCustomView(relativeLayout6);
            RelativeLayout relativeLayout7 = new RelativeLayout(homeLayoutBuilder2.context);
            relativeLayout7.setLayoutParams(new RelativeLayout.LayoutParams(i / 9, i / 9));
            relativeLayout7.setBackgroundColor(Color.parseColor("#00" + colorHex));
            relativeLayout7.setY(i4);
            relativeLayout6.addView(relativeLayout7);
            // Each tab icon is i / 9 square, which is 120 px on a 1080 px wide screen.
            TabIconView quotesIcon = new TabIconView(i / 9, 1, homeLayoutBuilder2.context, colorHex);
            quotesIcon.setLayoutParams(new RelativeLayout.LayoutParams(i / 9, i / 9));
            quotesIcon.setBackgroundColor(0);
            relativeLayout7.addView(quotesIcon);
            Launcher.homeState.registerView(quotesIcon);
            RelativeLayout relativeLayout8 = new RelativeLayout(homeLayoutBuilder2.context);
            relativeLayout8.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            relativeLayout8.setBackgroundColor(0);
            relativeLayout8.setY(i4 * 3 / 2);
            tabLayout.getTabAt(1).setCustomView(relativeLayout8);
            RelativeLayout relativeLayout9 = new RelativeLayout(homeLayoutBuilder2.context);
            relativeLayout9.setLayoutParams(new RelativeLayout.LayoutParams(i / 9, i / 9));
            relativeLayout9.setBackgroundColor(Color.parseColor("#00" + colorHex));
            relativeLayout9.setX(0.0f);
            relativeLayout9.setY(i4);
            relativeLayout8.addView(relativeLayout9);
            TabIconView notesIcon = new TabIconView(i / 9, 0, homeLayoutBuilder2.context, colorHex);
            notesIcon.setLayoutParams(new RelativeLayout.LayoutParams(i / 9, i / 9));
            notesIcon.setBackgroundColor(0);
            relativeLayout9.addView(notesIcon);
            Launcher.homeState.registerView(notesIcon);
            // The label takes the width left of the i / 3 app bar and starts where that bar ends.
            // At 1080 it is 720 wide at x = 360.
            LabelView labelView = new LabelView(i - (i / 3), i / 6, 2, homeLayoutBuilder2.context, Launcher.instance.getTypeface());
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i - (i / 3), i / 6);
            labelView.setLayoutParams(layoutParams3);
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
            labelView.setBackgroundColor(0);
            labelView.setY(i4);
            labelView.setX(i / 3);
            statusIconView.addView(labelView);
            Launcher.homeState.registerView(labelView);
            viewPager.setCurrentItem(0);
            // The first tab's selection and both icon colors are set before the page change
            // listener is attached, so the initial state is in place before any page change is
            // handled.
            tabLayout.getTabAt(0).view.setSelected(true);
            quotesIcon.setColor(Launcher.instance.getThemeColor());
            notesIcon.setColor(Launcher.instance.getThemeColor());
            viewPager.addOnPageChangeListener(new app.home.TabChangeListener(quotesIcon, notesIcon, labelView));
            return relativeLayout5;
        }
        if (((Launcher) this.owner).layoutBuilder.gridStyle == index) {
            return null;
        }
        // Reached for a non-zero index that matches none of across, quotesPageIndex or gridStyle.
        Launcher launcher13 = Launcher.instance;
        RelativeLayout relativeLayout10 = new RelativeLayout(launcher13);
        // The fallback page is a plain opaque white layout.
        relativeLayout10.setBackgroundColor(Color.WHITE);
        return relativeLayout10;
    }
}
