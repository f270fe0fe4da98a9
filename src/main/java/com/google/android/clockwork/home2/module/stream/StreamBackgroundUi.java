/*
 * Inflates the stream background layout, adds it to the given parent, and keeps its scrim and tray
 * views together with an accelerating interpolator for later use.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.wearable.app.R;

public final class StreamBackgroundUi {
  public final Context mContext;
  public final View mScrimView;
  public final Interpolator mInterpolator;
  public final View mRootView;
  public final View mTrayView;

  public StreamBackgroundUi(Context context, ViewGroup parent) {
    mContext = context;
    // Inflated without attaching so the parent's layout params are used, then added to the parent
    // explicitly on the next line.
    mRootView = LayoutInflater.from(mContext).inflate(R.layout.w2_stream_background, parent, false);
    parent.addView(mRootView);
    mScrimView = mRootView.findViewById(R.id.stream_background_scrim);
    mTrayView = mRootView.findViewById(R.id.stream_background_tray);
    mInterpolator = new AccelerateInterpolator();
  }

}
