package com.norbelia.holoeverywhere.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.norbelia.holoeverywhere.AppInfo;
import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.SplashBackground;

import java.util.Calendar;

public class SplashActivity extends ActivityBase {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The current calendar year is passed as the format argument of splash_copyright.
        this.viewFinder.id(android.R.id.text2).getTextView().setText(
                getString(R.string.splash_copyright, Calendar.getInstance().get(Calendar.YEAR)));
        String channel = AppInfo.getUmengChannel(this);
        if (!TextUtils.isEmpty(channel)) {
            // getExtras can return null, so the intent must carry extras with the title string,
            // the icon resource id and a background id keyed by SplashBackground's simple class
            // name.
            Bundle localBundle = getIntent().getExtras();
            this.viewFinder.id(android.R.id.title).getTextView().setText(localBundle.getString("android.intent.extra.TITLE"));
            this.viewFinder.id(android.R.id.title).getTextView().setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(localBundle.getInt("android.intent.extra.shortcut.ICON")), null, null);
            getWindow().getDecorView().setBackgroundResource(localBundle.getInt(SplashBackground.class.getSimpleName()));
            Object exclusiveStarting = AppInfo.getMetaDataValue(this, "ExclusiveStarting");
            if ((null == exclusiveStarting) || (exclusiveStarting.toString().trim().equals("")))
                return;
            // Entries are not trimmed, so "a; b" splits into "a" and " b", and the second never
            // equals "b".
            for (String exclusiveChannel : exclusiveStarting.toString().split(";")) {
                if (channel.equals(exclusiveChannel)) {
                    return;
                }
            }
        }
    }

    /**
     * Empty body, so Back does nothing on this screen.
     */
    public void onBackPressed() {
    }
}
