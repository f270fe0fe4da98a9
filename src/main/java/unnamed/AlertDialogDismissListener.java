package unnamed;

/** A listener which can be set with an {@link AlertDialogFragment} */
public interface AlertDialogDismissListener {
  /** Called when the AlertDialogFragment is dismissed. */
  void onDismissed();
}
