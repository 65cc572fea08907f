/*
 * Shows a splash ad inside a full-screen FrameLayout laid over the host Activity's content, and
 * sends each ad event as a string through unityUtils.callUnity to "SDKListener" /
 * "splashAdCallBack". init stores the Activity. requestAd then builds an MMAdSplash for the slot
 * ID, creates the container on the first call or clears and re-shows it on later calls, and starts
 * the load with the configured timeout. goDummyHomePage hides the container at once on an error.
 * After a skip or dismiss it hides it only once canJump has already been set by an earlier skip or
 * dismiss.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class splash {
    private Activity mActivity;
    private MMAdSplash mAdSplash;
    /**
     * Created once and then reused. addContentView places it above the Activity's existing
     * content.
     */
    private FrameLayout splashContainer;
    /**
     * Passed unchanged to splashAdTimeOut on every request.
     */
    private int timeout = 1000;//超时时间
    /**
     * Starts false and becomes true on the first skip or dismiss; nothing here resets it. For
     * example, skip then dismiss: the skip only sets the flag, and the dismiss hides the
     * container. From then on, every skip or dismiss hides the container at once, including on
     * later requests.
     */
    private boolean canJump = false;


    public void init(Activity context) {
        mActivity = context;
    }

    public void requestAd(String ID) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);//主动请求权限时使用。
                    mAdSplash = new MMAdSplash(mActivity, ID);
                    mAdSplash.onCreate();
                    // Reusing the container on later calls keeps one view in the hierarchy instead
                    // of stacking a new one per request.
                    if (splashContainer == null) {
                        splashContainer = new FrameLayout(mActivity);
                        // MATCH_PARENT in both directions makes the container cover the whole
                        // content area.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.gravity = Gravity.CENTER;
                        mActivity.addContentView(splashContainer, layoutParams);
                    } else {
                        splashContainer.removeAllViews();
                        splashContainer.setVisibility(View.VISIBLE);
                    }
                    MMAdConfig adConfig = new MMAdConfig();
                    adConfig.supportDeeplink = true;
                    adConfig.imageHeight = 1920;
                    adConfig.imageWidth = 1080;
                    adConfig.viewWidth = 1080;
                    adConfig.viewHeight = 1920;
                    adConfig.splashAdTimeOut = timeout;
                    adConfig.setSplashActivity(mActivity);
                    adConfig.setSplashContainer(splashContainer);
                    mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {

                        @Override
                        public void onAdSkip() {
                            if (canJump) {
                                goDummyHomePage();
                            } else {
                                canJump = true;
                            }
                            unityUtils.callUnity("SDKListener", "splashAdCallBack", "onAdSkip");

                        }

                        @Override
                        public void onError(MMAdError error) {
                            // An error hides the container at once, whatever canJump holds.
                            goDummyHomePage();
                            androidUtils.log("加载开屏广告失败" + error.toString());
                            unityUtils.callUnity("SDKListener", "splashAdCallBack", "onError");
                        }

                        @Override
                        public void onAdShow() {
                            unityUtils.callUnity("SDKListener", "splashAdCallBack", "onAdShow");
                        }

                        @Override
                        public void onAdClicked() {
                            unityUtils.callUnity("SDKListener", "splashAdCallBack", "onAdClicked");
                        }

                        @Override
                        public void onAdDismissed() {
                            if (canJump) {
                                goDummyHomePage();
                            } else {
                                canJump = true;
                            }
                            unityUtils.callUnity("SDKListener", "splashAdCallBack", "onAdDismissed");
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the container; its views and the SDK object stay in place. If requestAd never
     * ran, the container is null and the posted step does nothing.
     */
    private void goDummyHomePage() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (splashContainer == null) {
                        return;
                    }
                    splashContainer.setVisibility(View.GONE);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
