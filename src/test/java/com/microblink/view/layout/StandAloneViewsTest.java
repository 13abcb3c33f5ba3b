/*
 * Tests two views that a host places in its own layouts, running under Robolectric. keyValue
 * builds a KeyValueLayout with two plain child views, measures it against an AT_MOST width and an
 * unspecified height, then lays it out at its measured size. The bounds helper can then read each
 * child's position. The tab test connects a 12-page ViewPager to a SlidingTabLayout inside an
 * activity's content view and runs the main looper. It then moves the pager both from code and by
 * clicking a tab.
 */
package com.microblink.view.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microblink.ocr.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The views a host puts in its own layouts. */
@RunWith(RobolectricTestRunner.class)
public class StandAloneViewsTest {

    /** A KeyValueLayout with a key and a value of the given sizes, measured within maxWidth and laid out. */
    private static KeyValueLayout keyValue(int padding, int keyWidth, int valueWidth, int maxWidth) {
        KeyValueLayout layout = new KeyValueLayout(RuntimeEnvironment.getApplication());
        layout.setPadding(padding, padding, padding, padding);
        // Child 0 is always the key, 20 high, and child 1 the value, 30 high, so a child's top and
        // bottom show which row it was placed in.
        layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(keyWidth, 20));
        layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(valueWidth, 30));
        // AT_MOST lets the layout choose any width up to maxWidth, and UNSPECIFIED height lets it
        // grow to a second row.
        layout.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Calling layout at 0,0 fills in the left and top values that bounds reads; after measure
        // alone they are still zero.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        return layout;
    }

    /**
     * Formats a view's frame relative to its parent as left,top-right,bottom, for example
     * 80,0-140,30.
     */
    private static String bounds(View view) {
        return view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom();
    }

    @Test
    public void keyValueLayoutPutsTheValueRightOfTheKeyOrBelowItWhenBothDoNotFit() {
        // 80 + 60 = 140 fits within 200, so the width wraps to 140 and the height is the taller
        // child's 30. The value starts where the key ends.
        KeyValueLayout oneRow = keyValue(0, 80, 60, 200);
        assertEquals("140x30", oneRow.getMeasuredWidth() + "x" + oneRow.getMeasuredHeight());
        assertEquals("0,0-80,20", bounds(oneRow.getChildAt(0)));
        assertEquals("80,0-140,30", bounds(oneRow.getChildAt(1)));

        // 120 + 100 = 220 is more than 200, so the value moves under the key and the height is 20
        // + 30 = 50. The layout takes the full 200, and the value sits against the right edge at
        // 200 - 100 = 100.
        KeyValueLayout twoRows = keyValue(0, 120, 100, 200);
        assertEquals("200x50", twoRows.getMeasuredWidth() + "x" + twoRows.getMeasuredHeight());
        assertEquals("100,20-200,50", bounds(twoRows.getChildAt(1)));

        // Padding is part of the size: a key and value that fit stay on one row inside it.
        KeyValueLayout padded = keyValue(10, 80, 60, 300);
        // Width is 10 + 80 + 60 + 10 = 160 and height is 10 + 30 + 10 = 50; both children are
        // offset by the padding of 10.
        assertEquals("160x50", padded.getMeasuredWidth() + "x" + padded.getMeasuredHeight());
        assertEquals("10,10-90,30", bounds(padded.getChildAt(0)));
        assertEquals("90,10-150,40", bounds(padded.getChildAt(1)));
    }

    @Test
    public void slidingTabLayoutFollowsThePagerAndPassesItsPageChangesOn() {
        // setup() takes the activity through create, start and resume so it can host the views
        // added below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        // The adapter uses each page view itself as the key object. That is why isViewFromObject
        // compares by identity and destroyItem casts the object back to a View.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 12;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Page number " + position;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        final List<Integer> selected = new ArrayList<>();
        // The listener is registered on the tabs, not on the pager. The selected list later shows
        // that selections reach it both from setCurrentItem and from a tab click.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        tabs.setViewPager(pager);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(tabs, new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(pager, new LinearLayout.LayoutParams(300, 200));
        activity.setContentView(column);
        // Robolectric queues main-looper work; idle runs those queued tasks before the tab strip
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the tabs is the strip, with one tab per page (12 here), each a
        // TextView titled by getPageTitle.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(12, strip.getChildCount());
        assertEquals("Page number 2", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals(0, tabs.getScrollX());

        // idleFor moves the looper clock ahead one second so any delayed work runs before scrollX
        // is read.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tab = strip.getChildAt(6);
        // The tabs scroll so that tab 6 is centred. For example, a tab at left 600, 100 wide, in
        // tabs 300 wide gives scrollX = 600 + 50 - 150 = 500.
        assertEquals(tab.getLeft() + tab.getWidth() / 2 - tabs.getWidth() / 2, tabs.getScrollX());

        // Clicking tab 1 moves the pager, and the listener records this second selection after the
        // earlier 6.
        strip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("[6, 1]", selected.toString());
    }
}
