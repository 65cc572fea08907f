/*
 * Loads and shows one rewarded video ad for a host Activity and reports each stage as an event
 * string through unityUtils.callUnity, using target "SDKListener" and method
 * "rewardVideoAdCallBack". init must run first, because loadAd and showAd post their work to that
 * Activity's UI thread. loadAd drops any stored ad, builds an MMAdRewardVideo for the given slot
 * ID and starts a load. The listener field stores the loaded ad, and showAd acts only when an ad
 * is stored. Load outcomes are sent as "LoadSuccess" or "LoadFail", and playback events are sent
 * under their callback names.
 */
package com.fenvivan.misdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class rewarded {
    /**
     * Set by init. While it is null, the runOnUiThread calls throw inside their try blocks, so the
     * failure is only printed.
     */
    Activity activity;
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Holds the ad from the latest successful load. It is cleared at the start of each loadAd, so
     * showAd does nothing until that load reports back.
     */
    private MMRewardVideoAd mmRewardVideoAd;


    public void init(Activity _activity) {
        activity = _activity;
    }

    public void loadAd(String ID) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The clearing runs on the UI thread, so a showAd called just before the
                    // posted runnable runs can still pass its check with the old ad.
                    mmRewardVideoAd = null;
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);//主动请求权限时使用。
                    mAdRewardVideo = new MMAdRewardVideo(activity, ID);
                    mAdRewardVideo.onCreate();

                    // The image and view sizes are fixed at 1080 by 1920 whatever the screen size.
                    MMAdConfig adConfig = new MMAdConfig();
                    adConfig.supportDeeplink = true;
                    adConfig.imageHeight = 1920;
                    adConfig.imageWidth = 1080;
                    adConfig.viewWidth = 1080;
                    adConfig.viewHeight = 1920;
                    adConfig.setRewardVideoActivity(activity);
                    // The listener is a field initialised at construction, so it already exists
                    // when a load starts.
                    mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showAd() {
        // The ad is not cleared after showing, so a second showAd without a new loadAd passes this
        // check with the same ad object.
        if (mmRewardVideoAd != null) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh interaction listener is attached on each show, and each callback
                        // forwards its own name as the event string.
                        mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                            @Override
                            public void onAdShown(MMRewardVideoAd ad) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdShown");

                            }

                            @Override
                            public void onAdClicked(MMRewardVideoAd ad) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdClicked");

                            }

                            @Override
                            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdError");

                            }

                            @Override
                            public void onAdVideoComplete(MMRewardVideoAd ad) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdVideoComplete");

                            }

                            @Override
                            public void onAdClosed(MMRewardVideoAd ad) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdClosed");

                            }

                            @Override
                            public void onAdReward(MMRewardVideoAd ad, MMAdReward data) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdReward");
                            }

                            @Override
                            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "onAdVideoSkipped");

                            }
                        });
                        mmRewardVideoAd.showAd(activity);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A load callback with a null ad is reported as "LoadFail", the same string a load error
     * sends, so the receiver cannot tell the two apart.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd_) {
            if (mmRewardVideoAd_ != null) {
                mmRewardVideoAd = mmRewardVideoAd_;
                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "LoadSuccess");
            } else {
                unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "LoadFail");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            // The error text is logged before the failure event is sent.
            androidUtils.log("加载激励广告失败" + error.toString());
            unityUtils.callUnity("SDKListener", "rewardVideoAdCallBack", "LoadFail");
        }
    };

}
