/*
 * Runs one queued watch face action chosen by kind. Kinds 14 and 16 refresh an AmbientController's
 * visibility, and 15 runs its restore task on the UI executor. Kind 17 refreshes through a WSL
 * engine's ambient controller.
 */
package unnamed;

/**
 * The watch face tasks (split from TaskRunner, kinds 14 to 17; its picker kinds are
 * PickerTaskRunner). Each kind casts target to one fixed type.
 */
public final class WatchFaceTaskRunner implements Runnable {
  public final Object target;
  private final int kind;

  @Override
  public final void run() {
    // Any other kind does nothing.
    switch (this.kind) {
      case 14:
        ((AmbientController)target).updateVisibility();
        return;
      case 15:
        // The restore task is handed to the UI executor rather than run on the calling thread.
        AmbientController ambientController = (AmbientController)target;
        ((ExecutorProvider)ambientController.executorsProvider.get()).getUiExecutor().execute(ambientController.restoreTask);
        return;
      case 16:
        ((AmbientController)target).updateVisibility();
        return;
      case 17:
        // The engine may have no ambient controller; then nothing is updated.
        AmbientControllerHolder ambientController2 = ((WslWatchFaceEngine)target).ambientController;
        if (ambientController2 != null) {
          ((AmbientController)ambientController2.a).updateVisibility();
          return;
        }
        return;
    }
  }

  public WatchFaceTaskRunner(AmbientController target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public WatchFaceTaskRunner(WslWatchFaceEngine target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
