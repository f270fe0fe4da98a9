// Stand-in for the androidx wear complications data library's toApiComplicationData extension (not served
// by any registry): Kotlin callers import it as a top-level function; the conversion is DataKt's.
@file:JvmName("ApiComplicationDataKt")

package androidx.wear.complications.data

/** This wire (support library) data as the library's data. */
fun android.support.wearable.complications.ComplicationData.toApiComplicationData(): ComplicationData =
  DataKt.toApiComplicationData(this)
