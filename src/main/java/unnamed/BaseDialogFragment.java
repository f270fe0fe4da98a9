package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/** Base dialog fragment for wear. */
public abstract class BaseDialogFragment extends DialogFragment {

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Back presses and outside touches cannot dismiss the dialog. It closes only from code.
    setCancelable(false);
    return dialog;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The container is inflated unattached. The content is attached into it, and because
    // attachToRoot is true, inflate returns the container.
    ViewGroup containerView = (ViewGroup) inflater.inflate(
        2131624246, container, /* attachToRoot= */ false);
    return inflater.inflate(getContentLayoutId(), containerView, /* attachToRoot= */ true);
  }

  /** Layout resource of the content inside the container layout. */
  protected abstract int getContentLayoutId();

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Only the style changes here (1 is STYLE_NO_TITLE). A theme of 0 leaves the theme alone, and
    // getTheme may still replace it with a theme argument.
    setStyle(1, 0);
  }
}
