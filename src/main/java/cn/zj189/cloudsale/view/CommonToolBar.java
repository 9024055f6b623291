/*
 * Custom title bar built by chaining setters. It inflates a layout with a title, a navigation slot
 * and two menu slots, and each slot has a text view and an icon view. The setters keep only one
 * view of each pair visible through toggleViews. setTheme applies colors from pairs of resource
 * ids, and listeners are stored in package-visible fields. build() ends a chain by showing the
 * bar, and reset() clears texts, icons and listeners.
 */
package cn.zj189.cloudsale.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

public class CommonToolBar extends FrameLayout {

    private TextView titleView;
    /**
     * title, navigationText, navigationIcon, menuText and menuIcon cache what the setters last
     * received. The getters return these values, not what the views show, and each is null or 0
     * until its setter runs.
     */
    private String title;

    private TextView navigationTextView;
    private String navigationText;
    private int navigationIcon;
    private ImageView navigationIconView;

    private ImageView menuIconView;
    private TextView menuTextView;

    /**
     * 0 means the menu slot shows text. setMenuText resets it to 0, and setMenuVisibility picks
     * its view by this value.
     */
    private int menuIcon;
    private String menuText;
    private ImageView menu2IconView;
    private TextView menu2TextView;
    private String menu2Text;
    private int menuIcon2;

    private Context context;

    /**
     * Kept so setNavigationColor can tint it, and it stays set after setNavigationDrawable(-1)
     * removes it from the view.
     */
    private Drawable navigationDrawable;

    /**
     * Color resource ids, not colors; each setter resolves them with UIHelper.getColor.
     */
    private final int defaultColor = R.color.primary_black;
    private final int highlightColor = R.color.primary_blue;

    /**
     * Package-visible and possibly null; reset() sets all four back to null.
     */
    NavigationClickListener navigationClickListener;
    MenuClickListener menuClickListener;
    Menu2ClickListener menu2ClickListener;
    IconClickListener iconClickListener;

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, which inflates with it.
        this.context = context;
        initViews();
    }

    private int dimenToPixel(@DimenRes int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }

    /**
     * 切换显示，将 hideView 设置为 gone; 将 showView 显示
     */
    private void toggleViews(View hideView, View showView) {
        // Null views are skipped. The shown view becomes VISIBLE even if setMenuVisibility had
        // hidden it.
        if (hideView != null) hideView.setVisibility(GONE);
        if (showView != null) showView.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    /**
     * Ends a chain of setters: shows the toolbar, which starts hidden on every screen.
     */
    public CommonToolBar build() {
        show();
        return this;
    }

    private void initViews() {
        // Inflated without a parent, then added with FrameLayout's default match-parent params, so
        // the layout root's own layout_ attributes are not used.
        View toolbar = View.inflate(context, R.layout.common_tool_bar, null);
        addView(toolbar);

        // These ids must exist in common_tool_bar, or the setOnClickListener calls below throw
        // NullPointerException.
        titleView = toolbar.findViewById(R.id.common_tool_bar_title);
        navigationTextView = toolbar.findViewById(R.id.common_tool_bar_navigation_text);
        navigationIconView = toolbar.findViewById(R.id.common_tool_bar_navigation_icon);
        menuTextView = toolbar.findViewById(R.id.common_tool_bar_menu_text);
        menu2TextView = toolbar.findViewById(R.id.common_tool_bar_menu2_text);
        menuIconView = toolbar.findViewById(R.id.common_tool_bar_menu_icon);
        menu2IconView = toolbar.findViewById(R.id.common_tool_bar_menu2_icon);

        titleView.setOnClickListener(new OnTitleClick(this));
        navigationTextView.setOnClickListener(new OnNavigationTextClick(this));
        navigationIconView.setOnClickListener(new OnNavigationIconClick(this));
        menuTextView.setOnClickListener(new OnMenuTextClick(this));
        menuIconView.setOnClickListener(new OnMenuIconClick(this));
        menu2TextView.setOnClickListener(new OnMenu2TextClick(this));
        menu2IconView.setOnClickListener(new OnMenu2IconClick(this));

    }

    /**
     * 设置预定义的主题
     *
     * @param which 0 - 默认主题; 1 - 主打色主题
     */
    public CommonToolBar setTheme(int which) {
        // 0 gives a container background with primary_black content, and 1 gives a primary_black
        // background with primary_blue content. Any other value leaves the bar unchanged.
        if (which == 0) {
            this.setBackgroundRes(R.color.container)
                    .setTitleColor(defaultColor)
                    .setNavigationColor(defaultColor)
                    .setMenuColor(defaultColor)
                    .setMenu2Color(defaultColor);
        } else if (which == 1) {
            this.setBackgroundRes(R.color.primary_black)
                    .setTitleColor(highlightColor)
                    .setNavigationColor(highlightColor)
                    .setMenuColor(highlightColor)
                    .setMenu2Color(highlightColor);
        }
        return this;
    }

    public CommonToolBar setNavigationDrawable(int resId) {
        // Guards only the drawable work; toggleViews below still runs and skips null views itself.
        if (navigationTextView != null) {
            // -1 removes the drawable. Any other id is loaded as a size_16 square left of the
            // text, with base_space padding on both sides. Either way the text slot is shown and
            // the icon view is hidden.
            if (resId != -1) {

                // The new drawable stays untinted until setNavigationColor runs, which
                // setDefaultNavigation does afterwards through setTheme(0).
                navigationDrawable = getResources().getDrawable(resId);
                navigationDrawable.setBounds(
                        0, 0,
                        dimenToPixel(R.dimen.size_16),
                        dimenToPixel(R.dimen.size_16)
                );

                navigationTextView.setCompoundDrawables(navigationDrawable, null, null, null);
                navigationTextView.setPadding(dimenToPixel(R.dimen.base_space), 0, dimenToPixel(R.dimen.base_space), 0);

            } else {
                navigationTextView.setCompoundDrawables(null, null, null, null);
            }
        }
        toggleViews(navigationIconView, navigationTextView);
        return this;
    }

    public CommonToolBar setTitleColor(@ColorRes int resId) {
        titleView.setTextColor(UIHelper.getColor(resId));
        return this;
    }

    public CommonToolBar setMenuColor(@ColorRes int resId) {
        // SRC_IN replaces the icon's colors with the given one while keeping its alpha shape.
        menuIconView.setColorFilter(UIHelper.getColor(resId), PorterDuff.Mode.SRC_IN);
        menuTextView.setTextColor(UIHelper.getColor(resId));
        return this;
    }

    public CommonToolBar setMenu2Color(@ColorRes int resId) {
        menu2IconView.setColorFilter(UIHelper.getColor(resId), PorterDuff.Mode.SRC_IN);
        menu2TextView.setTextColor(UIHelper.getColor(resId));
        return this;
    }

    public CommonToolBar setNavigationColor(@ColorRes int resId) {
        navigationIconView.setColorFilter(UIHelper.getColor(resId), PorterDuff.Mode.SRC_IN);
        navigationTextView.setTextColor(UIHelper.getColor(resId));
        // Only a drawable set before this call is tinted; one set later keeps its own colors until
        // this runs again.
        if (navigationDrawable != null) {
            navigationDrawable.setColorFilter(UIHelper.getColor(resId), PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    public CommonToolBar setBackgroundRes(@DrawableRes int resId) {
        setBackgroundResource(resId);
        return this;
    }

    public CommonToolBar setNavigationClickListener(NavigationClickListener listener) {
        this.navigationClickListener = listener;
        return this;
    }

    /**
     * 设置默认的返回导航及默认主题
     */
    public CommonToolBar setDefaultNavigation(NavigationClickListener navigationClickListener) {
        // Order matters: the text is set first so the slot shows the text view, and the drawable
        // must exist before setTheme(0) tints it.
        return this.setNavigationTextRes(R.string.back)
                .setNavigationDrawable(R.mipmap.back_dark)
                .setNavigationClickListener(navigationClickListener)
                .setTheme(0);
    }

    /**
     * Accepts null, which shows an empty title view.
     */
    public CommonToolBar setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
        titleView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Resolves the string and delegates, so a bad id throws Resources.NotFoundException.
     */
    public CommonToolBar setTitle(@StringRes int resId) {
        return setTitle(getResources().getString(resId));
    }

    /**
     * Puts the icon left of the title text; 0 removes it.
     */
    public CommonToolBar setTitleIcon(@DrawableRes int resId) {
        // Uses the drawable's intrinsic size, and the base_space gap is applied even when 0
        // removes the icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        titleView.setCompoundDrawablePadding(dimenToPixel(R.dimen.base_space));
        return this;
    }

    /**
     * Has the same effect as setTitle(int).
     */
    public CommonToolBar setTitleRes(@StringRes int resId) {
        this.title = getResources().getString(resId);
        titleView.setText(this.title);
        titleView.setVisibility(VISIBLE);
        return this;
    }

    public CommonToolBar setNavigationText(String text) {
        this.navigationText = text;
        navigationTextView.setText(this.navigationText);
        toggleViews(navigationIconView, navigationTextView);
        return this;
    }

    public CommonToolBar setNavigationTextRes(@StringRes int resId) {
        this.navigationText = getResources().getString(resId);
        navigationTextView.setText(this.navigationText);
        toggleViews(navigationIconView, navigationTextView);
        return this;
    }

    /**
     * Switches the slot to the icon; setNavigationText or setNavigationDrawable switch it back to
     * text.
     */
    public CommonToolBar setNavigationIconRes(@DrawableRes int resId) {
        this.navigationIcon = resId;
        navigationIconView.setImageResource(this.navigationIcon);
        toggleViews(navigationTextView, navigationIconView);
        return this;
    }

    public CommonToolBar setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
        return this;
    }

    /**
     * Clearing menuIcon makes setMenuVisibility target the text view from now on.
     */
    public CommonToolBar setMenuText(String menuText) {
        this.menuText = menuText;
        this.menuIcon = 0;
        menuTextView.setText(this.menuText);
        // Undoes any font from an earlier setMenuTextWithFont.
        menuTextView.setTypeface(Typeface.DEFAULT);
        toggleViews(menuIconView, menuTextView);
        return this;
    }

    /**
     * Loads the font from assets on every call, and a missing asset makes Typeface.createFromAsset
     * throw.
     */
    public CommonToolBar setMenuTextWithFont(String menuText, String fontPath) {
        this.menuText = menuText;
        this.menuIcon = 0;
        menuTextView.setText(this.menuText);
        menuTextView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontPath));
        toggleViews(menuIconView, menuTextView);
        return this;
    }

    /**
     * A nonzero id makes setMenuVisibility target the icon. Passing 0 sends it back to the text
     * view while the icon view stays shown.
     */
    public CommonToolBar setMenuIcon(@DrawableRes int resId) {
        this.menuIcon = resId;
        menuIconView.setImageResource(this.menuIcon);
        toggleViews(menuTextView, menuIconView);
        return this;
    }

    /**
     * Shows or hides the menu slot: its icon when one is set, otherwise its text.
     */
    public CommonToolBar setMenuVisibility(int visibility) {
        (menuIcon != 0 ? menuIconView : menuTextView).setVisibility(visibility);
        return this;
    }

    public CommonToolBar setMenu2ClickListener(Menu2ClickListener menu2ClickListener) {
        this.menu2ClickListener = menu2ClickListener;
        return this;
    }

    public CommonToolBar setMenu2Text(String text) {
        this.menu2Text = text;
        menu2TextView.setText(this.menu2Text);
        // Undoes any font from an earlier setMenu2TextWithFont.
        menu2TextView.setTypeface(Typeface.DEFAULT);
        toggleViews(menu2IconView, menu2TextView);
        return this;
    }

    public CommonToolBar setMenu2TextWithFont(String text, String fontPath) {
        this.menu2Text = text;
        menu2TextView.setText(this.menu2Text);
        menu2TextView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontPath));
        toggleViews(menu2IconView, menu2TextView);
        return this;
    }

    public CommonToolBar setIconClickListener(IconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getNavigationText() {
        return navigationText;
    }

    public int getNavigationIcon() {
        return navigationIcon;
    }

    public String getMenuText() {
        return menuText;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuText2() {
        return menu2Text;
    }

    public int getMenuIcon2() {
        return menuIcon2;
    }

    /**
     * 重置所有数据
     */
    public CommonToolBar reset() {
        // Leaves the title text and colors untouched. Empty strings keep the text views visible and
        // their icons hidden, and setNavigationDrawable(-1) keeps the last padding.
        return this
                .setNavigationDrawable(-1)
                .setNavigationText("")
                .setMenuText("")
                .setMenu2Text("")
                .setTitleIcon(0)
                .setIconClickListener(null)
                .setNavigationClickListener(null)
                .setMenuClickListener(null)
                .setMenu2ClickListener(null);
    }

    public interface NavigationClickListener {
        void onNavigationClick(View view);
    }

    public interface MenuClickListener {
        void onMenuClick(View view);
    }

    public interface Menu2ClickListener {
        void onClick2(View view);
    }

    public interface IconClickListener {
        void onClick(View view);
    }

}
