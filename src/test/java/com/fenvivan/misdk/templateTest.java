/*
 * Checks template: where its container sits in the activity and its padding, the messages sent to
 * Unity on load and show, hiding and showing again, and that a failed load or reload leaves
 * nothing shown. The xxhdpi qualifier fixes density at three pixels per dp, so the dp arguments
 * turn into known pixel counts.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class templateTest {
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private template loaded(String id, int position) {
        template ad = new template();
        ad.init(mActivity);
        // Every ad gets the values 1, 2, 3, 4, which loadsShowsAndCloses reads back as padding,
        // and a 300 by 100 size; only the id and position differ between tests.
        ad.loadAd(id, position, 1, 2, 3, 4, 300, 100);
        return ad;
    }

    /**
     * Each test loads one template, whose container is then child 0 of content.
     */
    private ViewGroup container(int index) {
        return (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void loadsShowsAndCloses() {
        template ad = loaded(sdkAdId.ad_template, 0);
        ViewGroup container = container(0);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // At three pixels per dp, 1, 2, 3 and 4 dp become 3, 6, 9 and 12 pixels of left, top,
        // right and bottom padding.
        assertEquals(Arrays.asList(3, 6, 9, 12), Arrays.asList(container.getPaddingLeft(),
                container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom()));
        // Loading alone sends only LoadSuccess, and the ad view is added only by showAd.
        assertEquals(Collections.singletonList("SDKListener.templateAdCallBack LoadSuccess"), unityLog.received());

        ad.showAd();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("SDKListener.templateAdCallBack LoadSuccess", "SDKListener.templateAdCallBack onAdLoaded",
                "SDKListener.templateAdCallBack onAdShow"), unityLog.received());

        ad.closeAd();
        assertEquals(View.GONE, container.getVisibility());
        // After closeAd, showAd alone makes the container visible again, with no new load.
        ad.showAd();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void otherPositionGoesToBottom() {
        loaded(sdkAdId.ad_template, 1);
        // Position 1 puts the container at the bottom, centred.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container(0).getLayoutParams()).gravity);
    }

    @Test
    public void loadErrorLeavesNothingToShow() {
        // After a failed load, showAd adds no view and sends nothing beyond LoadFail.
        loaded("", 0).showAd();
        assertEquals(Collections.singletonList("SDKListener.templateAdCallBack LoadFail"), unityLog.received());
        assertEquals(0, container(0).getChildCount());
    }

    @Test
    public void showRightAfterAFailingReloadShowsNothing() throws InterruptedException {
        final template ad = loaded(sdkAdId.ad_template, 0);
        // The failing reload and the show run on another thread, as Unity's calls would, right
        // after a successful load. The reload has to drop the earlier ad before showAd runs, so
        // that show adds nothing.
        Thread unity = new Thread(new Runnable() {
            @Override
            public void run() {
                ad.loadAd("", 0, 1, 2, 3, 4, 300, 100);
                ad.showAd();
            }
        });
        unity.start();
        unity.join();
        // Runs the work that the calls on the other thread posted to the main looper, before the
        // checks read the results.
        shadowOf(Looper.getMainLooper()).idle();
        // No onAdLoaded or onAdShow follows LoadFail, so the show found no ad.
        assertEquals(Arrays.asList("SDKListener.templateAdCallBack LoadSuccess", "SDKListener.templateAdCallBack LoadFail"), unityLog.received());
        assertEquals(0, container(0).getChildCount());
    }
}
