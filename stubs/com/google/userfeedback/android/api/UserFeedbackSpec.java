// Stand-in for the vendor feedback library's UserFeedbackSpec: what a feedback report is to
// contain. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackSpec {
    public final Context mContext;
    public final View mCurrentView;
    public final String mCategoryTag;
    public boolean mScreenshotEnabled;
    public String mCustomEndpoint;
    public boolean mRunningAppsEnabled = true;
    public boolean mSystemLogEnabled = true;
    public boolean mTelephonyDataEnabled = true;
    public boolean mAccountSelectionEnabled;
    public boolean mShouldShowPopupOnAnonymousSubmission;
    public boolean mShouldShowPopupOnEmptyDescription;
    public UserFeedbackCrashData mCrashData;
    public Bitmap mAlternateScreenshot;
    public String mLogFilter;
    public final List<ProductSpecificBinaryDataHolder> mProductBinaryData = new ArrayList<>();

    public UserFeedbackSpec(Context context, View currentView, String categoryTag,
            boolean screenshotEnabled, String customEndpoint) {
        this.mContext = context;
        this.mCurrentView = currentView;
        this.mCategoryTag = categoryTag;
        this.mScreenshotEnabled = screenshotEnabled;
        this.mCustomEndpoint = customEndpoint;
    }

    /**
     * The screenshot to attach: the alternate one if set, else the current view's drawing cache;
     * null when screenshots are off or there is nothing to draw.
     */
    public Bitmap getCurrentScreenshot() {
        if (!mScreenshotEnabled) {
            return null;
        }
        if (mAlternateScreenshot != null) {
            return mAlternateScreenshot;
        }
        if (mCurrentView == null) {
            return null;
        }
        mCurrentView.buildDrawingCache();
        return mCurrentView.getDrawingCache();
    }
}
