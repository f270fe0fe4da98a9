package unnamed;

/**
 * The watch face picker's tasks (split from TaskRunner, kind 19 and its default, the picker
 * layout's kind 20). Each kind casts target to one fixed type.
 */
public final class PickerTaskRunner implements Runnable {
  public final Object target;
  private final int kind;

  @Override
  public final void run() {
    switch (this.kind) {
      case 19:
        WatchFacePickerController controller = (WatchFacePickerController)((PickerControllerHolder)target).a;
        // Runs the picker task on the controller's main executor.
        controller.mainExecutor.execute(new HidePickerTask(controller, 0));
        return;
      // Also reached by any kind other than 19.
      default:
        LogUtil.debugLoggable("WFPEntryAnim", "Notified that view layouts have completed");
        ((PickerLayoutController)target).scrollHelper.setLayoutsCompleted(true);
        return;
    }
  }

  public PickerTaskRunner(PickerControllerHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public PickerTaskRunner(PickerLayoutController target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
