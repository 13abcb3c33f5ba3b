/*
 * A horizontally scrolling row of text tabs that stays in step with a ViewPager. setViewPager
 * rebuilds one TextView per adapter page inside a SlidingTabStrip and registers an internal
 * page-change listener. That listener moves the strip's selection, scrolls the row so the current
 * tab is centred, and then forwards each event to the listener set through
 * setOnPageChangeListener. Tapping a tab looks up its index in the strip and selects that page.
 * All scroll requests share lastScrollX, so a request for the same target as the last one is
 * skipped.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    
    private final SlidingTabStrip tabStrip;
    
    private int lastScrollX;
    
    private ViewPager.OnPageChangeListener pageChangeListener;
    
    private ViewPager viewPager;
    
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to this view's full width when the tabs together are narrower than
        // it.
        setFillViewport(true);

        tabStrip = new SlidingTabStrip(context);
        tabStrip.setBackgroundColor(Color.TRANSPARENT);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
    
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so calling this again rebuilds the row from the new pager
        // instead of appending to it.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            final PagerAdapter adapter = this.viewPager.getAdapter();

            final TabClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                final Context context = getContext();
                final TextView tabView = new TextView(context);
                tabView.setBackgroundColor(Color.TRANSPARENT);
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tabView.setTextColor(Color.GRAY);

                // Padding is given in dp and converted to pixels: at density 2.0 this gives 48 px
                // horizontally and 18 px vertically.
                final int hPadding = (int) (24 * getResources().getDisplayMetrics().density);
                final int vPadding = (int) (9 * getResources().getDisplayMetrics().density);
                tabView.setPadding(hPadding, vPadding, hPadding, vPadding);
                // Each tab is at least a third of this view's current width, so three tabs fill
                // the row; before layout getWidth() returns 0 and no minimum applies.
                tabView.setMinWidth(getWidth() / 3);

                tabView.setText(adapter.getPageTitle(i));

                tabView.setOnClickListener(tabClickListener);

                // Only the first tab starts highlighted in white; the others start gray.
                if (i == 0) {
                    tabView.setTextColor(Color.WHITE);
                }

                tabStrip.addView(tabView);
            }
        }
    }
    
    public ViewPager getViewPager() {
        return viewPager;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            // The pager may already be on a later page, so the row scrolls to that tab once
            // attached, with no extra offset.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        // A measured width of zero means the tab has not been laid out yet, so its position cannot
        // be used and no scroll happens.
        if (selectedChild != null && selectedChild.getMeasuredWidth() != 0) {
            // Centres the tab: its left edge plus the offset, minus half this view's width, plus
            // half the tab's width. Example: left 300, tab width 200, view width 600 and offset 0
            // give 300 - 300 + 100 = 100.
            int targetScrollX = selectedChild.getLeft() + positionOffset - getWidth() / 2;
            targetScrollX += selectedChild.getWidth() / 2;

            // An unchanged target is skipped so repeated onPageScrolled calls do not restart the
            // smooth scroll.
            if (targetScrollX != lastScrollX) {
                smoothScrollTo(targetScrollX, 0);
                lastScrollX = targetScrollX;
            }
        }
    }
    
    class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }

            tabStrip.setSelectedPosition(position);

            View selectedTitle = tabStrip.getChildAt(position);
            int selectedWidth = (selectedTitle == null) ? 0 : selectedTitle.getWidth();
            View nextTitle = tabStrip.getChildAt(position + 1);
            // While swiping, the scroll shifts by half the sum of the current and next tab widths
            // times the swipe fraction, so the centre point glides between the two tabs. Example:
            // widths 200 and 100 at fraction 0.5 give 300 * 0.5 * 0.5 = 75 px. For the last tab
            // there is no next tab, so its width counts as 0.
            int extraOffset = (int) ((selectedWidth + (nextTitle != null ? nextTitle.getWidth() : 0)) * positionOffset * 0.5f);
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The selection is updated here only when the pager is idle, as after a setCurrentItem
            // jump; during a drag, onPageScrolled has already moved it.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setSelectedPosition(position);
                scrollToTab(position, 0);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked view is matched to its index in the strip, and setCurrentItem with that
            // index makes the pager fire the internal listener.
            for (int i = 0; i < tabStrip.getChildCount(); ++i) {
                if (v.equals(tabStrip.getChildAt(i))) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

    }
}
