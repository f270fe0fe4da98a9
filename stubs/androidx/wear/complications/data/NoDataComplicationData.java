// Stand-in for the androidx wear complications data library's NoDataComplicationData (not served by any registry).
package androidx.wear.complications.data;

/** Sent when the provider has no data to show. */
public final class NoDataComplicationData extends ComplicationData {
  public NoDataComplicationData() {
    super(ComplicationType.NO_DATA, null);
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {}
}
