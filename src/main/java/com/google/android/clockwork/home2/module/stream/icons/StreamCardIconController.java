package com.google.android.clockwork.home2.module.stream.icons;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamItem;

/** Top-level controller for the stream-card icon frames. */
public abstract class StreamCardIconController {
   
  public View mIcon;

  public StreamCardIconController(Context context, ViewStub stub) {
    mIcon = inflateSubviews(context, stub);
  }

  /** Inflate the subtree responsible for icons and add it to the card-frame view. */
  protected abstract View inflateSubviews(Context context, ViewStub stub);

  /** Clear any intermediate state that's tied to the card and cancel any pending load tasks. */
  public abstract void recycle();

  /** Called when the stream item is updated. */
  public abstract void onStreamItemChanged(StreamItem oldCard, StreamItem newCard);

  /** Called when the ambient state changes. */
  public abstract void setAmbientMode(boolean isAmbient, boolean animate);

  /** Returns the height of this view's icon to use as the card peek extent. */
  public int getPeekHeight() {
    return mIcon.getTop() + mIcon.getHeight();
  }

  /** An optional secondary icon. */
  public abstract View getSecondaryIconView();
}
