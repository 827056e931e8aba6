/*
 * Lays out a row of equal-width tabs inside a vertical container, tracks which tab is selected and
 * reports changes to a listener. addTab gives each tab its index from the container's child count
 * and installs the click handler. That handler is the only place selection changes, so
 * setCurrentItem works by posting a simulated click. The selected index lives in
 * currentItemPosition, which is saved through SavedState and applied again on restore. While the
 * user is logged out, clicking any tab other than index 0 starts a login flow instead of switching
 * tabs.
 */
package com.quasanix.jiyuncustomer.view.bottombar;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;

import app.util.AppUtils;
import app.util.LoginInterceptUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    public TabSelectedListener tabSelectedListener;
    public LinearLayout tabContainer;
    public LinearLayout.LayoutParams tabLayoutParams;
    public List<BottomBarTab> tabs;
    /**
     * Index of the selected tab. It starts at 0, which matches BottomBarTab.setTabPosition(0)
     * marking the first added tab as selected.
     */
    public int currentItemPosition;

    public Context context;


    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs = new ArrayList<>();
        currentItemPosition = 0;
        initView(context, attrs);
    }



    /**
     * The position comes from the child count before the tab is added, so tabs get 0, 1, 2 in the
     * order they are added. The tabs list and the container's children therefore share indexes,
     * and the click handler relies on this when it calls tabs.get(currentItemPosition). Returns
     * this so calls can be chained.
     */
    public BottomBar addTab(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing at all, not even move the highlight.
                if (tabSelectedListener == null) {
                    return;
                }
                int position = tab.getTabPosition();
                if (currentItemPosition == position) {
                    tabSelectedListener.onTabReselected(position);
                } else {
                    // When the user is logged out, the target index goes into a MainActivity
                    // intent under "position" and is handed to the login interceptor. Neither the
                    // highlight nor currentItemPosition changes.
                    if (!AppUtils.isLoggedIn() && position > 0) { //除首页外都需要登录
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("position", position);
                        LoginInterceptUtils.startActivityWithLogin(context, intent);
                        return;
                    }
                    // The new tab is reported and highlighted before the old one is reported and
                    // cleared. For example, moving from 0 to 2 calls onTabSelected(2, 0), then
                    // onTabUnselected(0), then stores 2.
                    tabSelectedListener.onTabSelected(position, currentItemPosition);
                    tab.setSelected(true);
                    tabSelectedListener.onTabUnselected(currentItemPosition);
                    tabs.get(currentItemPosition).setSelected(false);
                    currentItemPosition = position;
                }
            }
        });
        tab.setTabPosition(tabContainer.getChildCount());
        tab.setLayoutParams(tabLayoutParams);
        tabContainer.addView(tab);
        tabs.add(tab);
        return this;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void addTabs(ArrayList<BottomBarTab> list) {
        if (list == null) {
            return;
        }
        for (BottomBarTab t : list) {
            this.addTab(t);
        }
    }

    /**
     * Runs from the constructor before any tab exists. The single tabLayoutParams object is shared
     * by every tab: width 0 with weight 1, so N tabs split the width equally.
     */
    public final void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1.0f;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state is the SavedState produced by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The highlight is swapped only when the restored index differs, using the container's
        // children, so the tabs must already be added when restore runs.
        if (currentItemPosition != savedState.selectedPosition) {
            tabContainer.getChildAt(currentItemPosition).setSelected(false);
            tabContainer.getChildAt(savedState.selectedPosition).setSelected(true);
        }
        currentItemPosition = savedState.selectedPosition;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, currentItemPosition);

    }

    /**
     * Posted so the click runs on a later pass of the UI thread. Because it goes through
     * performClick, the same listener callbacks and login check apply, and position must be an
     * existing child index.
     */
    public void setCurrentItem(final int position) {

        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                tabContainer.getChildAt(position).performClick();
            }
        });

    }

    public void setOnTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface TabSelectedListener {
        void onTabSelected(int newPosition, int oldPosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }


    /**
     * Stores only the selected index on top of the superclass state. writeToParcel and the Parcel
     * constructor must write and read the int in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int selectedPosition;

        public SavedState(Parcel in) {
            super(in);
            this.selectedPosition = in.readInt();
        }

        public SavedState(Parcelable superState, int selectedPosition) {
            super(superState);
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedPosition);
        }
    }
}
