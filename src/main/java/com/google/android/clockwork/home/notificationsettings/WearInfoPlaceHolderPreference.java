/*
 * Text box preference that, on every bind, hands its TextView and itself to a PlaceholderAligner
 * run on the UI executor, with half the screen height computed once in the constructor.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearTextBoxPreference;

import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.PlaceholderAligner;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Text box preference whose text is aligned on the executor using half of the screen height.
 */
public class WearInfoPlaceHolderPreference extends WearTextBoxPreference {
  private final ListeningExecutorService executor;
  public final int halfScreenHeight;

  public WearInfoPlaceHolderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    setLayoutResource(2131624276);
    setIconSpaceReserved(false);
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Integer division, fixed at construction: a display 455 pixels high gives 227.
    halfScreenHeight = metrics.heightPixels / 2;
    executor = ((ExecutorProvider)
        ExecutorManager.flags.get(context)).getUiExecutor();
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    // The bound layout's root view must be a TextView for this cast to work.
    TextView textView = (TextView) holder.itemView;
    // The aligner runs on the UI executor rather than inline here.
    executor.execute(new PlaceholderAligner(this, textView));
  }
}
