/*
 * A modal privacy-consent dialog with two statement links and agree/disagree buttons, each
 * forwarding its click to an optional OnUserPrivacyClickListener. Touches outside the dialog and
 * the back key do not close it. Only the agree button dismisses the dialog, after the listener
 * runs, while disagree only notifies. Each click reads the listener when it happens, so the
 * chainable setter can be called before or after show().
 */
package com.fenvivan.misdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class userPrivacyDialog extends Dialog {

    /**
     * May be null; each click handler checks it before calling.
     */
    public OnUserPrivacyClickListener onUserPrivacyClickListener;

    private Context mContext;
    private TextView tv_user_service_statement, tv_user_privacy_statement;
    private Button btn_disagree_privacy, btn_agree_privacy;

    public userPrivacyDialog(Context context) {

        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_privacy);
        // Together with the empty onBackPressed, this leaves the buttons as the only way to
        // respond.
        setCanceledOnTouchOutside(false);
        initview();
    }

    protected void initview() {

        tv_user_service_statement = findViewById(R.id.tv_user_service_statement);
        tv_user_privacy_statement = findViewById(R.id.tv_user_privacy_statement);
        btn_disagree_privacy = findViewById(R.id.btn_disagree_privacy);
        btn_agree_privacy = findViewById(R.id.btn_agree_privacy);

//        获取屏幕宽度像素
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        tv_user_privacy_statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserPrivacyClickListener != null) {
                    onUserPrivacyClickListener.onPrivacyStatementClick();
                }
            }
        });
        tv_user_service_statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserPrivacyClickListener != null) {
                    onUserPrivacyClickListener.onServiceStatementClick();
                }
            }
        });
        btn_agree_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserPrivacyClickListener != null) {
                    onUserPrivacyClickListener.onAgreePrivacyClick();
                }
                // The dialog closes after the listener returns, and it closes even when no
                // listener is set.
                dismiss();
            }
        });
        btn_disagree_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree leaves the dialog open; closing it is left to the listener.
                if (onUserPrivacyClickListener != null) {
                    onUserPrivacyClickListener.onDisagreePrivacyClick();
                }
            }
        });
    }

    /**
     * Returns this so calls can chain, for example new
     * userPrivacyDialog(ctx).setOnUserPrivacyClickListener(l).show().
     */
    public userPrivacyDialog setOnUserPrivacyClickListener(OnUserPrivacyClickListener onUserPrivacyClickListener) {
        this.onUserPrivacyClickListener = onUserPrivacyClickListener;
        return this;
    }

    //	不允许返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * One callback per clickable view; only the agree callback is followed by dismissal.
     */
    public interface OnUserPrivacyClickListener {
        void onAgreePrivacyClick();

        void onDisagreePrivacyClick();

        void onServiceStatementClick();

        void onPrivacyStatementClick();
    }
}
