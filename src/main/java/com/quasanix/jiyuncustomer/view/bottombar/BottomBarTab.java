/*
 * Builds one tab cell in code: a centered vertical stack holding a 24dp tinted icon and a 10sp
 * title, with a hidden badge overlaid in the same frame. setSelected switches the icon tint and
 * title color between the selected and unselected colors. When alwaysUnselected is set,
 * setSelected instead clears the icon tint and uses the plain text color. BottomBar assigns the
 * tab's index through setTabPosition and calls setSelected on clicks. The badge is shown and
 * hidden through the two setUnreadCount overloads, and getUnreadCount reads it back from the badge
 * text.
 */
package com.quasanix.jiyuncustomer.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.quasanix.jiyuncustomer.R;

public class BottomBarTab extends FrameLayout {


    public TextView badgeView;
    public TextView titleView;
    public ImageView iconView;


    public Context context;

    /**
     * Stays -1 until BottomBar assigns the tab's index when adding it.
     */
    public int tabPosition = -1;

    public String title;

    /**
     * When true, selection no longer changes the styling, although the View's own selected state
     * is still updated.
     */
    public boolean alwaysUnselected = false;

    /**
     * title must not be null, since toString is called on it both here and in initTab.
     */
    public BottomBarTab(Context context, @DrawableRes int iconResId, CharSequence title) {
        this(context, null, iconResId, title);
        this.title = title.toString();
    }

    public BottomBarTab(Context context, AttributeSet attrs, int iconResId, CharSequence title) {
        this(context, attrs, 0, iconResId, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int iconResId, CharSequence title) {
        super(context, attrs, defStyleAttr);
        initTab(context, iconResId, title);
    }

    public final void initTab(Context context, int iconResId, CharSequence title) {
        this.context = context;
        this.title = title.toString();
        // Uses the theme's borderless selectable background as the click feedback. The TypedArray
        // is recycled once the drawable has been read.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable selectItemBackground = ta.getDrawable(0);
        setBackground(selectItemBackground);
        ta.recycle();

        LinearLayout orientationLayout = new LinearLayout(context);
        orientationLayout.setOrientation(LinearLayout.VERTICAL);
        orientationLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        orientationLayout.setLayoutParams(layoutParams);


        iconView = new ImageView(context);
        // 24dp converted to pixels for the screen density; for example, a density of 3.0 gives
        // 72px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconSizeLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconView.setImageResource(iconResId);
        iconView.setLayoutParams(iconSizeLayoutParams);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselected));
        orientationLayout.addView(iconView);


        titleView = new TextView(context);
        titleView.setText(title);
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // A plain number passed to setTextSize is read as sp.
        titleView.setTextSize(10);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected));
        titleView.setLayoutParams(titleViewLayoutParams);
        orientationLayout.addView(titleView);
        this.addView(orientationLayout);


        // 14dp is both the badge height and its minimum width, so a badge with little text is
        // never narrower than it is tall.
        int badgeWidth = dpToPx(context, 14);
        int badgePadding = dpToPx(context, 5);


        // 设置红点
        badgeView = new TextView(context);
        badgeView.setBackgroundResource(R.drawable.bg_msg_bubble);
        badgeView.setMinWidth(badgeWidth);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setPadding(badgePadding, 0, badgePadding, 0);
        badgeView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, badgeWidth);
        // With centered gravity in the frame, the left margin moves the badge 14dp right and the
        // bottom margin moves it 16dp up from the tab's center.
        badgeLp.gravity = Gravity.CENTER;
        badgeLp.leftMargin = dpToPx(context, 14);
        badgeLp.bottomMargin = dpToPx(context, 16);
        badgeView.setLayoutParams(badgeLp);
        badgeView.setVisibility(GONE);
        addView(badgeView);


    }

    /**
     * Assigning index 0 marks the tab as selected, so the first tab added is highlighted without a
     * click, matching BottomBar's starting position of 0.
     */
    public void setTabPosition(int position) {
        tabPosition = position;
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setAlwaysUnselected(boolean alwaysUnselected) {
        this.alwaysUnselected = alwaysUnselected;
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the View's selected state, which the alwaysUnselected branch leaves
        // in place even though it ignores it for styling.
        super.setSelected(selected);
        if (alwaysUnselected) {
            iconView.setColorFilter(null);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            return;
        }
        if (selected) {
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.tab_selected));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_selected));
        } else {
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselected));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected));

        }
    }


    /**
     * dp转px
     *
     * @param context to get resource
     * @param dp      dp
     * @return px
     */
    public final int dpToPx(Context context, float dp) {
        // For example, 14dp at density 2.0 gives 28px; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置未读消息数量
     *
     * @param unreadCount 未读数
     */
    public void setUnreadCount(int unreadCount) {
        // Zero or a negative count clears the text and hides the badge; any positive count shows
        // it.
        if (unreadCount <= 0) {
            badgeView.setText("");
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            if (unreadCount > 99) {
                badgeView.setText("");
            } else {
                badgeView.setText("");
            }
        }
    }

    /**
     * 返回未读消息数量
     */
    public int getUnreadCount() {
        // The count is read back from the badge text. Empty text gives 0, and text that does not
        // parse as an integer also gives 0.
        if (TextUtils.isEmpty(badgeView.getText())) return 0;
        if (badgeView.getText().toString().equals("99+")) return 99;

        int unreadCount;
        try {
            unreadCount = Integer.valueOf(badgeView.getText().toString());
        } catch (Exception e) {
            unreadCount = 0;
        }

        return unreadCount;
    }

    /**
     * 设置未读消息
     *
     * @param visible visible
     */
    public void setUnreadCount(boolean visible) {
        // Dot mode shows the badge with empty text, so getUnreadCount reports 0 even while the
        // badge is visible. Hiding leaves the text as it is.
        if (visible) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setText("");
        } else {
            badgeView.setVisibility(GONE);
        }
    }

}
