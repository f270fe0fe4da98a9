/*
 * Holds the activity-level pieces of the media screen that MediaControlsController reads: the view
 * references, the shared MediaButtonState and MediaUiResources, the album art view model and the
 * action controller. The constructor sets up the activity window immediately. rootView,
 * contentLayout, albumArtView, lifecycleOwner and mediaControlsView are not set by the
 * constructor. They must be assigned before setAlbumArt, inflateContent or the controller's
 * binding runs.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Optional;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.sysui.common.views.InterceptingFrameLayout;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

/** Hosts the media controls UI. */
public final class MediaControlsHost {
  public final Activity activity;
  public final Optional taskExecutor;
  public final MediaInteractionController mediaActions;
  public final ImageUriViewModel albumArtViewModel;
  public final MediaButtonState buttonState;
  public final Shim eventLogger;
  public final Provider2 viewModelFactory;
  public final MediaUiResources bindings;
  public InterceptingFrameLayout rootView;
  public ConstraintLayout contentLayout;
  public AmbientableTextView timeView;
  public LifecycleOwner lifecycleOwner;
  public final ActivityWindowHelper windowHelper;
  public ImageView albumArtView;
  public LongPressHelper longPressHelper;
  /**
   * Records which layout contentLayout holds; bindSessionInfo checks its type to decide whether to
   * reinflate.
   */
  public MediaControlsView mediaControlsView;

  public MediaControlsHost(Activity activity, MediaButtonState buttonState,
      Provider2 viewModelFactory, MediaUiResources bindings, MediaInteractionController mediaActions,
      ImageUriViewModel albumArtViewModel, Optional icon, Shim eventLogger) {
    this.activity = activity;
    this.buttonState = buttonState;
    this.viewModelFactory = viewModelFactory;
    this.bindings = bindings;
    this.mediaActions = mediaActions;
    this.albumArtViewModel = albumArtViewModel;
    this.taskExecutor = icon;
    this.eventLogger = eventLogger;
    this.windowHelper = new ActivityWindowHelper(activity);
    windowHelper.setUp();
  }

  /**
   * Null clears both the tint and the image; any drawable is tinted with a color resource before
   * it is shown.
   */
  public final void setAlbumArt(Drawable drawable) {
    if (drawable == null) {
      albumArtView.clearColorFilter();
      albumArtView.setImageDrawable(null);
      return;
    }
    albumArtView.setColorFilter(activity.getResources().getColor(2131101012, null));
    albumArtView.setImageDrawable(drawable);
  }

  public final void inflateContent(int resId) {
    // Removing the old children first makes the new layout replace the previous one instead of
    // stacking on it; inflate attaches the result to contentLayout.
    contentLayout.removeAllViewsInLayout();
    LayoutInflater.from(activity).inflate(resId, contentLayout);
  }
}
