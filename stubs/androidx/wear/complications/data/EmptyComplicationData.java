// Stand-in for the androidx wear complications data library's EmptyComplicationData (not served by any registry).
package androidx.wear.complications.data;

/** Sent when the complication should show nothing at all. */
public final class EmptyComplicationData extends ComplicationData {
  public EmptyComplicationData() {
    super(ComplicationType.EMPTY, null);
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {}
}
