package com.fenvivan.misdk;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Unity game's part: calls each class of the plug-in as the game's scripts do and
 * prints what reaches Unity. Run it with `mvn test -Dtest=UnityHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new userPrivacyDialog(activity).setOnUserPrivacyClickListener(new userPrivacyDialog.OnUserPrivacyClickListener() {
            @Override
            public void onAgreePrivacyClick() {
                System.out.println("隐私弹窗: 同意");
            }

            @Override
            public void onDisagreePrivacyClick() {
                System.out.println("隐私弹窗: 不同意");
            }

            @Override
            public void onServiceStatementClick() {
                System.out.println("隐私弹窗: 用户服务协议");
            }

            @Override
            public void onPrivacyStatementClick() {
                System.out.println("隐私弹窗: 隐私政策");
            }
        }).show();
        // Clicking agree prints the agree line; userPrivacyDialogTest expects only this button to
        // close the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree_privacy).performClick();

        splash splashAd = new splash();
        splashAd.init(activity);
        splashAd.requestAd(sdkAdId.ad_splash);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup adView = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        adView.getChildAt(0).performClick();

        template templateAd = new template();
        templateAd.init(activity);
        // Position 1 puts the container at the bottom, and the next four values become left, top,
        // right and bottom padding in dp, as templateTest checks; the last two are a width and a
        // height.
        templateAd.loadAd(sdkAdId.ad_template, 1, 0, 0, 0, 0, 1080, 300);
        templateAd.showAd();
        templateAd.closeAd();

        rewarded rewardedAd = new rewarded();
        rewardedAd.init(activity);
        rewardedAd.loadAd(sdkAdId.ad_rewardVideo);
        rewardedAd.showAd();

        // h5Activity reads the "url" and "title" extras; usePageTitle is left out here.
        Intent intent = new Intent(activity, h5Activity.class)
                .putExtra("url", "https://example.com/").putExtra("title", "活动页");
        Activity page = Robolectric.buildActivity(h5Activity.class, intent).setup().get();
        System.out.println("H5 url: " + shadowOf((android.webkit.WebView) page.findViewById(R.id.forum_context)).getLastLoadedUrl());
        System.out.println("H5 title: " + ((TextView) page.findViewById(R.id.tv_title)).getText());
    }
}
