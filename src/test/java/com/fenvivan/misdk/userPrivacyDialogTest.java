/*
 * Checks the privacy dialog. Each of its two statement links and two buttons calls its own
 * listener method, and the dialog can't be dismissed by touching outside, by pressing back or by
 * declining; only agreeing closes it.
 */
package com.fenvivan.misdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class userPrivacyDialogTest {

    @Test
    public void linksAndButtonsReachListenerAndOnlyAgreeCloses() {
        List<String> clicks = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setOnUserPrivacyClickListener returns the dialog, which lets construction and setting
        // the listener chain.
        userPrivacyDialog dialog = new userPrivacyDialog(activity).setOnUserPrivacyClickListener(new userPrivacyDialog.OnUserPrivacyClickListener() {
            @Override
            public void onAgreePrivacyClick() {
                clicks.add("agree");
            }

            @Override
            public void onDisagreePrivacyClick() {
                clicks.add("disagree");
            }

            @Override
            public void onServiceStatementClick() {
                clicks.add("service");
            }

            @Override
            public void onPrivacyStatementClick() {
                clicks.add("privacy");
            }
        });
        dialog.show();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.tv_user_service_statement).performClick();
        dialog.findViewById(R.id.tv_user_privacy_statement).performClick();
        dialog.findViewById(R.id.btn_disagree_privacy).performClick();
        // Pressing back leaves the dialog showing and calls no listener method, so it adds no
        // entry to clicks.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree_privacy).performClick();
        assertFalse(dialog.isShowing());
        // The clicks are recorded in the order they were made, and each reached only its own
        // method.
        assertEquals(Arrays.asList("service", "privacy", "disagree", "agree"), clicks);
    }
}
