/*
 * Checks that splash puts a full-screen container over the activity's content and shows the ad in
 * it. It also checks that the container is hidden after a skip or a load error, with the matching
 * messages sent to Unity.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class splashTest {
    private Activity mActivity;
    private splash mSplash;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSplash = new splash();
        mSplash.init(mActivity);
    }

    /**
     * Nothing else is added to content in these tests, so its first child is the splash container.
     */
    private ViewGroup container() {
        return (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showsOverActivityAndHidesAfterSkip() {
        mSplash.requestAd(sdkAdId.ad_splash);
        ViewGroup container = container();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(Collections.singletonList("SDKListener.splashAdCallBack onAdShow"), unityLog.received());

        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("SDKListener.splashAdCallBack onAdShow", "SDKListener.splashAdCallBack onAdSkip",
                "SDKListener.splashAdCallBack onAdDismissed"), unityLog.received());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void loadErrorHidesContainer() {
        mSplash.requestAd("");
        assertEquals(View.GONE, container().getVisibility());
        assertEquals(Collections.singletonList("SDKListener.splashAdCallBack onError"), unityLog.received());
    }
}
