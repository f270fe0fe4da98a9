// Stand-in for the wearable support library's TimeDependentText (not served by any registry).
package android.support.wearable.complications;

import android.content.Context;
import android.os.Parcelable;

/** Text whose value may depend on the time it is shown at. */
public interface TimeDependentText extends Parcelable {
  CharSequence getText(Context context, long dateTimeMillis);

  boolean returnsSameText(long firstDateTimeMillis, long secondDateTimeMillis);

  long getNextChangeTime(long fromTime);
}
