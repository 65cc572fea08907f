/*
 * Checks that rewarded passes a loaded video's events on to Unity in order, and that a show with
 * no loaded ad sends nothing. Each test gets a new rewarded bound to a fresh activity. Robolectric
 * resets ShadowLog between tests, so unityLog.received() holds only that test's messages.
 */
package com.fenvivan.misdk;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class rewardedTest {
    private rewarded mRewarded;

    @Before
    public void setUp() {
        mRewarded = new rewarded();
        mRewarded.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void loadsAndPlays() {
        mRewarded.loadAd(sdkAdId.ad_rewardVideo);
        mRewarded.showAd();
        assertEquals(Arrays.asList("SDKListener.rewardVideoAdCallBack LoadSuccess", "SDKListener.rewardVideoAdCallBack onAdShown",
                "SDKListener.rewardVideoAdCallBack onAdVideoComplete", "SDKListener.rewardVideoAdCallBack onAdReward",
                "SDKListener.rewardVideoAdCallBack onAdClosed"), unityLog.received());
    }

    @Test
    public void showsNothingWithoutLoadedAd() {
        mRewarded.showAd();
        assertEquals(Collections.emptyList(), unityLog.received());
        mRewarded.loadAd("");
        mRewarded.showAd();
        assertEquals(Collections.singletonList("SDKListener.rewardVideoAdCallBack LoadFail"), unityLog.received());
    }
}
