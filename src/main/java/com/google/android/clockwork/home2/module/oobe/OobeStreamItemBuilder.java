/*
 * Holds the settings of one tutorial card, which OobeServiceState turns into a posted stream item;
 * the id decides which cards survive a state change. Defaults are dismissable, priority 1, and -1
 * for both button hint number and hint type, meaning no button hint.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemId;

public final class OobeStreamItemBuilder {
  public boolean mCanPeek;
  public boolean mDisableTaps;
  public Intent mIntent;
  public long mHintDelayMs;
  public int mHintType;
  public final Context mContext;
  public final StreamItemId mId;
  public int mButtonHintId;
  public CharSequence mContentText;
  public int mPriority;
  public boolean mDismissable;
  public CharSequence mTitle;

  OobeStreamItemBuilder(Context context, StreamItemId id) {
    mDismissable = true;
    mContext = context;
    mId = id;
    mButtonHintId = -1;
    mHintType = -1;
    mPriority = 1;
  }

  public final OobeStreamItemBuilder setShowButtonHint(int buttonNumber, int hintType, long hintDelayMs) {
    mButtonHintId = buttonNumber;
    mHintType = hintType;
    mHintDelayMs = hintDelayMs;
    return this;
  }
}
