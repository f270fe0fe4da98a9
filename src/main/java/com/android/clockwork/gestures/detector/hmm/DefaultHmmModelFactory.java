package com.android.clockwork.gestures.detector.hmm;

import android.content.Context;

import com.android.clockwork.gestures.R;

import java.io.IOException;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

/**
 * Factory that manufactures HMM models from included gesture resources.
 */
public final class DefaultHmmModelFactory implements HmmModelFactory {
  /**
   * A map from supported gestures to their corresponding
   * hidden Markov model (HMM) resource ids.
   */
  private static final Map GESTURES_BY_RESOURCE =
      ImmutableMap.builder()
          .put("GESTURE FLIP", R.raw.gesture_hmms_back_flip)
          .put("GESTURE FORWARD", R.raw.gesture_hmms_forward_move)
          .put("GESTURE UP", R.raw.gesture_hmms_up_flip)
          .put("GESTURE DOWN", R.raw.gesture_hmms_down_flip)
          .put("GESTURE SHAKE", R.raw.gesture_hmms_shake)
          .put("GESTURE IN FLIP", R.raw.gesture_hmms_in_flip)
          .put("GESTURE OUT FLIP", R.raw.gesture_hmms_out_flip)
          .put("GESTURE NONE", R.raw.gesture_hmms_none)
          .build();

  /** The application context. */
  private Context mContext;

  /**
   * Constructs a HmmModelFactory.
   *
   * @param context the application context
   */
  public DefaultHmmModelFactory(Context context) {
    // A null context is rejected here rather than later, when a model is first read from
    // resources.
    Preconditions.checkNotNull(context);

    mContext = context;
  }

  @Override
  public HmmModel createHmmModel(String gesture) {
    // An unknown gesture throws, while an unreadable resource yields null, so callers see two
    // different failure forms.
    if (!GESTURES_BY_RESOURCE.containsKey(gesture)) {
      throw new RuntimeException("The gesture is not supported!");
    }

    // The raw map returns Object, so the boxed resource id must be cast back to Integer.
    int resourceId = ((Integer) GESTURES_BY_RESOURCE.get(gesture)).intValue();
    try {
      return new HmmModelFromResource(mContext, resourceId);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
}
