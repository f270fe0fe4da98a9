/*
 * Forwards a header button click to the remote input activity held by the view holder, choosing
 * the input type from kind.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

/**
 * A header button of the remote input screen (split from ButtonClickListener, kinds 0 to 2): kind
 * 0 selects input option 2, kind 1 option 8, kind 2 option 4.
 */
public final class RemoteInputOptionClickListener implements View.OnClickListener {
  private final int kind;
  public final ActionViewHolder target;

  public RemoteInputOptionClickListener(ActionViewHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Any kind other than 0 or 1, not just 2, falls to the default and launches type 4.
    switch (this.kind) {
      case 0: {
        RemoteInputActivity remoteInput = this.target.remoteInput;
        // The activity is read from the holder at click time; while it is null, the click does
        // nothing.
        if (remoteInput != null) {
          remoteInput.launchForInputType(2);
        }
        return;
      }
      case 1: {
        RemoteInputActivity remoteInput = this.target.remoteInput;
        if (remoteInput != null) {
          remoteInput.launchForInputType(8);
        }
        return;
      }
      default: {
        RemoteInputActivity remoteInput = this.target.remoteInput;
        if (remoteInput != null) {
          remoteInput.launchForInputType(4);
        }
      }
    }
  }
}
