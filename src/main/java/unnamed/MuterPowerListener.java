package unnamed;

/** Updates the muter's ambient state from battery change events. */
public final class MuterPowerListener {

  public final OffBodyAlertingMuter muter;

  public MuterPowerListener(OffBodyAlertingMuter muter) {
    this.muter = muter;
  }

  public void onBatteryStateChanged(BatteryChangeStateEvent evt) {
    // The plugged state is stored as ambientMode; muting is recomputed only on an actual change.
    if (muter.ambientMode != evt.plugged) {
      muter.ambientMode = evt.plugged;
      muter.updateMuting();
    }
  }
}
