// Stand-in for the Xiaomi ad mediation service's loaded template ad: shows a solid placeholder of
// the config's image size in the config's template container.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    private final Context mContext;
    private final MMAdConfig mConfig;

    MMTemplateAd(Context context, MMAdConfig config) {
        mContext = context;
        mConfig = config;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        View adView = new View(mContext);
        adView.setBackgroundColor(Color.rgb(67, 160, 71));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        mConfig.getTemplateContainer().addView(adView,
                new ViewGroup.LayoutParams(mConfig.imageWidth, mConfig.imageHeight));
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
