/*
 * Shows a horizontal slider built from a start icon, a fill bar and an end icon, whose value is
 * snapped to stepSize and clamped to minValue..maxValue. updateValue is the one path that changes
 * currentValue. It keeps an attached WearInlineSliderPreference in step and lets its change
 * listener veto a change. It then notifies a listener or the host fragment and animates the bar's
 * fill fraction. The range, step and separator setters only store the new field and post
 * updateRunnable. updateSliderState normalises the range and step, recomputes the separators and
 * forces a fill refresh, and the constructor calls it once after reading the styled attributes.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.slider;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearInlineSliderPreference;

import unnamed.AmbientScroller;
import unnamed.BasePreferenceFragment;
import unnamed.CheckOffBodyTimeoutTask;
import unnamed.CornerOutlineProvider;
import unnamed.OnChangeListener;
import unnamed.PreferenceHost;
import unnamed.ThemeAttrs;
import com.google.android.clockwork.home.common.math.MathUtil;

/** Wear material slider. */
public final class WearInlineSlider extends LinearLayout {
  private final AmbientScroller modeController;

  private final ImageView startIconView;
  private final ImageView endIconView;
  private final ImageView progressView;
  private final ObjectAnimator fillAnimator;

  /**
   * Holds the fill fraction, the colors and the separator count; fillAnimator animates its fill
   * amount.
   */
  private final SliderProgressDrawable progressDrawable;

  /**
   * Posted by scheduleUpdate, which keeps at most one copy pending.
   */
  private final Runnable updateRunnable;

  public float minValue;
  public float maxValue;
  public float stepSize;
  public float currentValue;

  private boolean showSeparators;
  private boolean endSeparatorEnabled;
  public WearInlineSliderPreference preference;


  private void updateValue(float newValue, boolean force) {
    boolean pendingUpdate;

    float oldValue = this.currentValue;

    // Snaps to the nearest step counted from minValue, then clamps; with min 0, max 10 and step
    // 2.5, a value of 6.4 is 2.56 steps, rounds to 3 and becomes 7.5.
    if (stepSize > 0.0f) {
      float adjustedValue = (newValue - minValue) / stepSize;
      int stepIndex = Math.round(adjustedValue);
      float snappedValue = ((float) stepIndex * this.stepSize + this.minValue);
      this.currentValue = MathUtil.clamp(snappedValue, this.minValue, this.maxValue);
    } else {
      // A step of zero or less means no snapping, only clamping.
      this.currentValue = MathUtil.clamp(newValue, this.minValue, this.maxValue);
    }

    pendingUpdate = this.currentValue != oldValue;
    // The preference is touched only when the slider value really changed and still differs from
    // the stored one.
    if (preference != null && pendingUpdate && preference.value != this.currentValue) {
      // If the listener vetoes, nothing is persisted and the slider goes back to the preference's
      // value by re-entering updateValue through setCurrentValue.
      if (preference.callChangeListener(this.currentValue)) {
        preference.persistFloat(this.currentValue, false);
      } else {
        this.setCurrentValue(preference.value);
      }

      OnChangeListener listener = preference.onChangeListener;
      PreferenceHost host = null;
      // The preference's own listener comes first; the host fragment is told only when no listener
      // is set.
      if (listener != null) {
        listener.onChange(preference);
      } else if ((host = preference.host) != null && host.fragment != null) {
        BasePreferenceFragment fragment = host.fragment;
        fragment.onPreferenceChanged(preference);
      }
    }

    // force lets updateSliderState refresh the fill after range or step changes even when the
    // value stayed the same.
    if (force || pendingUpdate) {
      float otherValue, fillAmount, divisor, quotient = 0.0f;

      otherValue = this.progressDrawable.getFillAmount();
      // With the end separator, the bar's zero point moves one step below minValue; with min 0,
      // max 10, step 2.5 and value 5 the fraction is 7.5 / 12.5 = 0.6 rather than 5 / 10 = 0.5.
      if (this.endSeparatorEnabled) {
        fillAmount = this.minValue - this.stepSize;
      } else {
        fillAmount = this.minValue;
      }

      divisor = this.currentValue - fillAmount;
      float difference = this.maxValue - fillAmount;
      // An empty range leaves the fraction at 0 rather than dividing by zero.
      if (difference != 0.0f) {
        quotient = divisor / difference;
      }

      if (otherValue != quotient) {
        // Before the first layout the fill is set at once; after it, any running animation is
        // cancelled and restarted from the current fill.
        if (this.isLaidOut()) {
          this.fillAnimator.cancel();
          this.fillAnimator.setFloatValues(new float[]{this.progressDrawable.getFillAmount(), quotient});
          this.fillAnimator.start();
        } else {
          this.progressDrawable.setFillAmount(quotient);
        }
      }
    }

    this.invalidate();
  }

  private void scheduleUpdate() {
    // Removing first means several setter calls within one frame lead to a single posted run.
    removeCallbacks(this.updateRunnable);
    this.post(this.updateRunnable);
  }

  public void setEndDescription(CharSequence description) {
    this.endIconView.setContentDescription(description);
  }

  public void setStartDescription(CharSequence description) {
    this.startIconView.setContentDescription(description);
  }

  public void setProgressDescription(CharSequence description) {
    this.progressView.setContentDescription(description);
  }

  public void setShowSeparators(boolean show) {
    if (this.showSeparators != show) {
      this.showSeparators = show;
      this.scheduleUpdate();
    }

  }

  public void setEndSeparatorEnabled(boolean enabled) {
    if (this.endSeparatorEnabled != enabled) {
      this.endSeparatorEnabled = enabled;
      this.scheduleUpdate();
    }

  }

  public void setStepSize(float newStepSize) {
    if (this.stepSize != newStepSize) {
      this.stepSize = newStepSize;
      this.scheduleUpdate();
    }

  }

  public void setCurrentValue(float value) {
    // Unlike the other setters, this one applies at once through updateValue rather than posting.
    if (this.currentValue != value) {
      this.updateValue(value, false);
    }

  }

  public void setMinValue(float newMinValue) {
    if (this.minValue != newMinValue) {
      this.minValue = newMinValue;
      this.scheduleUpdate();
    }

  }

  public void setMaxValue(float maxValueArg) {
    if (this.maxValue != maxValueArg) {
      this.maxValue = maxValueArg;
      this.scheduleUpdate();
    }
  }

  public void updateSliderState() {
    // A max below min is raised to min, which collapses the range.
    this.maxValue = Math.max(this.minValue, this.maxValue);
    // A step that is not positive or does not divide the range evenly becomes the whole range;
    // with min 0, max 10 and step 3, 10 % 3 = 1, so the step becomes 10.
    if (this.stepSize <= 0.0f || (this.maxValue - this.minValue) % this.stepSize > 0.0f) {
      this.stepSize = this.maxValue - this.minValue;
    }

    int increments = 0;
    if (this.showSeparators) {
      float valueStepDiff = this.maxValue - this.minValue;
      float incrementFloat = (valueStepDiff) / this.stepSize;
      // Separators are drawn only for at most 8 even steps, one per step plus one with the end
      // separator; min 0, max 10 and step 2.5 give 4, or 5 with the end separator.
      if (incrementFloat <= 8.0f && valueStepDiff % this.stepSize == 0.0f) {
        if (this.endSeparatorEnabled) {
          increments = (int) incrementFloat + 1;
        } else {
          increments = (int) incrementFloat;
        }
      }
    }

    // Forces the fill to match the range and step, which may have changed, even when currentValue
    // did not.
    this.updateValue(this.currentValue, true);
    this.progressDrawable.setIncrementSeparators(increments);
    this.modeController.stop();
  }

  public WearInlineSlider(Context context) {
    this(context, null);
  }

  public WearInlineSlider(Context context, AttributeSet attrs) {
    this(context, attrs, 2130969487);
  }

  public WearInlineSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 2132084183);
  }

  public WearInlineSlider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.progressDrawable = new SliderProgressDrawable();
    this.updateRunnable = new CheckOffBodyTimeoutTask(this, 17);
    this.setOrientation(LinearLayout.HORIZONTAL);
    this.setClipToOutline(true);

    Context viewContext = this.getContext();
    LayoutInflater.from(viewContext).inflate(2131624262, this, true);
    this.startIconView = (ImageView) this.findViewById(R.id.start_icon);
    this.endIconView = (ImageView) this.findViewById(R.id.end_icon);
    this.progressView = (ImageView) this.findViewById(R.id.progress_bar);

    int cornerRadius = viewContext.getResources().getDimensionPixelSize(2131165856);
    // Clips the progress bar to rounded corners, using the radius from a dimension resource.
    this.progressView.setOutlineProvider(new CornerOutlineProvider(cornerRadius));
    this.progressView.setClipToOutline(true);
    this.progressView.setImageDrawable(this.progressDrawable);
    this.modeController = new AmbientScroller(this.startIconView, this.endIconView);
    this.modeController.ambientController = new MultiTargetHolder(this);
    this.fillAnimator =
        (ObjectAnimator) AnimatorInflater.loadAnimator(viewContext, 2130837560);
    // The loaded animator drives the drawable directly, so updateValue only sets its start and end
    // values.
    this.fillAnimator.setTarget(this.progressDrawable);

    TypedArray attributes = viewContext.obtainStyledAttributes(attrs, ThemeAttrs.attrs, defStyleAttr, defStyleRes);
    this.modeController.flingEnabled = attributes.getBoolean(5, false);
    this.modeController.stop();
    // Range and step are stored before the current value, so setCurrentValue snaps and clamps
    // against them even though their own posted updates run later.
    this.setMinValue(attributes.getFloat(2, 0.0F));
    this.setMaxValue(attributes.getFloat(3, 1.0F));
    this.setStepSize(attributes.getFloat(1, 0.0F));
    this.setCurrentValue(attributes.getFloat(0, 0.0F));
    this.progressDrawable.setFilledBarColor(attributes.getColor(9, 0));
    this.progressDrawable.setSeparatorColor(attributes.getColor(13, 0));
    this.setShowSeparators(attributes.getBoolean(14, false));
    this.setEndSeparatorEnabled(attributes.getBoolean(15, false));
    this.startIconView.setImageDrawable(attributes.getDrawable(11));
    this.endIconView.setImageDrawable(attributes.getDrawable(8));
    this.progressDrawable.setBaseBarColor(attributes.getColor(6, 0));
    this.setEndDescription(attributes.getString(7));
    this.setStartDescription(attributes.getString(10));
    this.setProgressDescription(attributes.getString(12));
    attributes.recycle();
    // Normalises range and step and sets the separators straight away at the end of construction.
    this.updateSliderState();
  }
  /**
   *
   * @param instance      the slider to update
   * @param newValue      value that the slider should represent
   */
  public static void applyValue(WearInlineSlider instance, float newValue) {
    // Goes straight to updateValue without setCurrentValue's equality check; preference sync and
    // the fill still depend on whether the snapped value changed.
    instance.updateValue(newValue, false);
  }
}
