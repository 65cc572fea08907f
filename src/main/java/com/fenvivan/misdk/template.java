/*
 * Loads a template ad into a wrap-content FrameLayout pinned to the top or bottom centre of the
 * host Activity, then shows or hides it on request. Load and display events go as strings through
 * unityUtils.callUnity to "SDKListener" / "templateAdCallBack". init stores the Activity. loadAd
 * creates the container on its first call, clears it, sets the requested image size and starts the
 * load, keeping the first ad returned. showAd renders the kept ad into the container. closeAd only
 * hides the container, so a later showAd can make it visible again.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class template {

    private Activity mActivity;

    private MMAdTemplate mAdTemplate; // 创建信息流广告实例对象
    private MMTemplateAd mmTemplateAd;
    /**
     * Position and padding come only from the loadAd call that creates it. Later calls reuse it
     * and ignore their own position and padding arguments.
     */
    private FrameLayout templateContainer;
    private int mSize = 30;

    public void init(Activity context) {
        mActivity = context;
    }

    /**
     * A position of 0 pins the ad to the top; any other value pins it to the bottom. Paddings are
     * in dp and converted to pixels, while w and h go to the image size unconverted.
     */
    public void loadAd(String ID, int position, int paddingL, int paddingT, int paddingR, int paddingB, int w, int h) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);//主动请求权限时使用。
                    mAdTemplate = new MMAdTemplate(mActivity, ID);
                    mAdTemplate.onCreate();

                    if (templateContainer == null) {
                        templateContainer = new FrameLayout(mActivity);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // Both branches apply the same padding and differ only in gravity.
                        if (position == 0) {
                            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                            // For example, a paddingT of 10 on a screen with density 2.0 becomes
                            // 20 px of top padding.
                            templateContainer.setPadding(dp2px(mActivity, paddingL), dp2px(mActivity, paddingT), dp2px(mActivity, paddingR), dp2px(mActivity, paddingB));
                        } else {
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                            templateContainer.setPadding(dp2px(mActivity, paddingL), dp2px(mActivity, paddingT), dp2px(mActivity, paddingR), dp2px(mActivity, paddingB));
                        }
                        mActivity.addContentView(templateContainer, layoutParams);
                    }
                    // Clearing on every load removes the previous ad's views before the new ad is
                    // placed.
                    templateContainer.removeAllViews();
                    templateContainer.setVisibility(View.VISIBLE);
                    // 创建广告请求参数
                    MMAdConfig adConfig = new MMAdConfig();
                    adConfig.imageHeight = h;
                    adConfig.imageWidth = w;
                    adConfig.setTemplateContainer(templateContainer);
                    // Cleared before the load, so showAd does nothing until this load delivers an
                    // ad.
                    mmTemplateAd = null;
                    mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                        @Override
                        public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                            // Only the first ad in the list is kept. A null or empty list is
                            // reported as "LoadFail", like a load error.
                            if (list != null && list.size() > 0) {
                                mmTemplateAd = list.get(0);
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "LoadSuccess");
                            } else {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "LoadFail");
                            }
                        }

                        @Override
                        public void onTemplateAdLoadError(MMAdError error) {
                            androidUtils.log("加载信息流广告失败" + error.toString());
                            unityUtils.callUnity("SDKListener", "templateAdCallBack", "LoadFail");
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * applyDimension multiplies by the display density, and the cast truncates toward zero. For
     * example, 15 dp at density 1.5 gives 22.5, returned as 22.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    public void showAd() {
        // Checked again inside the runnable because a loadAd posted earlier may set it to null on
        // the UI thread before this step runs.
        if (mmTemplateAd != null) {
            try {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (templateContainer != null) {
                            // Undoes a previous closeAd so the ad shows in the same container.
                            templateContainer.setVisibility(View.VISIBLE);
                        }
                        if (mmTemplateAd == null) {
                            return;
                        }
                        mmTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdLoaded() {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onAdLoaded");
                            }

                            @Override
                            public void onAdRenderFailed() {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onAdRenderFailed");
                            }

                            @Override
                            public void onError(MMAdError error) {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onError");
                            }

                            @Override
                            public void onAdShow() {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onAdShow");
                            }

                            @Override
                            public void onAdClicked() {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onAdClicked");
                            }

                            @Override
                            public void onAdDismissed() {
                                unityUtils.callUnity("SDKListener", "templateAdCallBack", "onAdDismissed");
                            }

                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the container without removing its views or clearing the stored ad, so a later showAd
     * passes its check again.
     */
    public void closeAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (templateContainer == null) {
                    return;
                }
                templateContainer.setVisibility(View.GONE);
            }
        });
    }
}
