/*
 * Common contract for the cards and the end element shown in the stream; StreamAdapter uses it to
 * get the view, bind an item, apply ambient flags, and handle detach and recycle.
 */
package com.google.android.clockwork.home2.module.stream;

import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;

public interface StreamElement {
  void detached();

  int getPeekHeight();

  View getView();

  boolean isCentered();

  void onTimeTick();

  void recycle();

  void setAmbientMode(boolean ambientMode, boolean lowBitAmbient);

  void setCentered(boolean centered, boolean eventTriggered);

  void setExpansion(float expansion, float widthRatio, float heightRatio, boolean relativeChange, boolean alphaSquared);

  void setStreamItem(StreamItem streamItem);
}
