/*
 * Cross-fades a view's content when it changes: a short fade-out runs, then a longer fade-in.
 * Views take part by setting text through setTextAndMarkChanged, which tags them with a fresh
 * version number. captureValues records that version and the view's visibility under
 * class-prefixed keys. shouldAnimate then compares the start and end captures to decide whether
 * the content changed.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.content.Context;
import android.text.Spanned;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import java.util.Map;

import unnamed.EnterMotionInterpolator;
import unnamed.ExitMotionInterpolator;
import unnamed.LongContentFadeInTransition;
import unnamed.ShortContentFadeOutTransition;

public final class ContentChangeTransition extends TransitionSet {
   private static final String contentVersionKey;
   private static final Interpolator longInterpolator;
   private static final Interpolator shortInterpolator;
   private static final String tagPrefix;
   public static final String[] transitionKeys;
   private static final String visibilityKey;

   public ContentChangeTransition(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Ordering 1 is sequential, so the 150 ms fade-out finishes before the 300 ms fade-in
      // starts, 450 ms in total.
      this.setOrdering(1);
      ShortContentFadeOutTransition fadeOut = new ShortContentFadeOutTransition();
      fadeOut.setDuration(150L);
      fadeOut.setInterpolator(shortInterpolator);
      this.addTransition(fadeOut);
      LongContentFadeInTransition fadeIn = new LongContentFadeInTransition();
      fadeIn.setDuration(300L);
      fadeIn.setInterpolator(longInterpolator);
      this.addTransition(fadeIn);
   }

   static {
      // The class-name prefix keeps these keys from clashing with keys that other transitions put
      // into the same values map.
      tagPrefix = ContentChangeTransition.class.getName();
      contentVersionKey = String.valueOf(tagPrefix).concat(":content-version");
      visibilityKey = String.valueOf(tagPrefix).concat(":visibility");
      String[] keys = new String[2];
      keys[0] = visibilityKey;
      keys[1] = contentVersionKey;
      transitionKeys = keys;
      shortInterpolator = new ExitMotionInterpolator();
      longInterpolator = new EnterMotionInterpolator();
   }

   public static void captureValues(TransitionValues transitionValues) {
      View view = transitionValues.view;
      Integer tag = (Integer)view.getTag(2131428360);
      int version;
      if(tag == null) {
         // An untagged view gets a new generated id on every capture, so its start and end
         // versions differ and it animates whenever it is visible at both ends.
         version = View.generateViewId();
      } else {
         version = tag.intValue();
      }

      transitionValues.values.put(contentVersionKey, Integer.valueOf(version));
      java.util.Map values = transitionValues.values;
      String key = visibilityKey;
      boolean visible;
      if(view.getVisibility() == View.VISIBLE) {
         visible = true;
      } else {
         visible = false;
      }

      values.put(key, Boolean.valueOf(visible));
   }

   // Sets the text and tags a new content version only when the text actually changes.
   static void setTextAndMarkChanged(TextView view, CharSequence text) {
      CharSequence current = view.getText();
      // Skips the same object or equal plain text, so no version bump and no animation follow; a
      // Spanned value or a null on either side counts as changed without comparing.
      if(current != text && (current == null || text == null || current instanceof Spanned || text instanceof Spanned || !current.toString().contentEquals(text))) {
         view.setText(text);
         view.setTag(2131428360, Integer.valueOf(View.generateViewId()));
      }
   }

   public static boolean shouldAnimate(TransitionValues startValues, TransitionValues endValues) {
      java.util.Map startMap = startValues.values;
      java.util.Map endMap = endValues.values;
      boolean animate;
      if(startValues.view != endValues.view) {
         animate = false;
      } else {
         boolean visible1 = isVisible(startMap);
         boolean visible2 = isVisible(endMap);
         if(visible1 && visible2) {
            animate = true;
         } else {
            animate = false;
         }
         // This overwrites the visibility result: animate ends true only when both ends are
         // visible and the versions differ, for example versions 5 and 6 with the view visible
         // both times.
         if(animate && getContentVersion(startMap) != getContentVersion(endMap)) {
            animate = true;
         } else {
            animate = false;
         }
      }

      return animate;
   }

   static int getContentVersion(Map values) {
      Integer version = (Integer)values.get(contentVersionKey);
      int result;
      if(version == null) {
         // A missing version yields a fresh id, so it compares unequal to the other side's
         // version.
         result = View.generateViewId();
      } else {
         result = version.intValue();
      }

      return result;
   }

   static boolean isVisible(Map values) {
      Boolean visible = (Boolean)values.get(visibilityKey);
      boolean result;
      // A missing entry counts as not visible.
      if(visible != null && visible.booleanValue()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
