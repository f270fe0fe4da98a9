/*
 * A text-box preference with a layout chosen in its constructor; each time its view is bound, it
 * posts a MaxHeightRunnable for the bound TextView to the shared task executor. The runnable gets
 * this preference, whose public maxHeight is half the display height, fixed when the object is
 * built.
 */
package com.google.android.clockwork.wcs.notificationsettings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearTextBoxPreference;

import unnamed.BoundItemHolder;
import unnamed.ExecutorProvider;
import unnamed.ExecutorsHolder;
import unnamed.MaxHeightRunnable;
import com.google.common.util.concurrent.ListeningExecutorService;

public class WearInfoPlaceHolderPreference extends WearTextBoxPreference {
  public final int maxHeight;
  private final ListeningExecutorService executor;

  public WearInfoPlaceHolderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    B = 2131624077;
    U();
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Integer division rounds down; for example, a 455-pixel-tall display gives 227.
    this.maxHeight = displayMetrics.heightPixels / 2;
    // The executor is looked up once, so every bind reuses it.
    this.executor = ((ExecutorProvider)ExecutorsHolder.INSTANCE.get(context)).getTaskExecutor();
  }

  @Override public final void a(BoundItemHolder holder) {
    super.a(holder);
    // The cast assumes the bound item view is itself a TextView.
    final TextView info = (TextView) holder.itemView;
    MaxHeightRunnable maxHeightRunnable =
            new MaxHeightRunnable(this, info);
    // The runnable runs on the task executor, not inside this bind call.
    executor.execute(maxHeightRunnable);
  }
}
