/*
 * Interface the layout code calls to read bounds, padding, decorated sizes, children and the flex
 * line list from its host, and to place views with their line and record new lines. The layout
 * code works only through these calls and never reaches the host directly.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** Layout host that provides its children, padding and flex lines. */
public interface OrientationHelper {
    int getStartBound();

    int getEndBound();

    int getDecoratedStart(int spec, int padding, int dimension);

    int getDecoratedEnd(int spec, int padding, int dimension);

    int getDecoratedMeasurement(View view);

    int getDecoratedMeasurementInOther(View view, int index, int position);

    int getTotalSpace();

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getVisibleStart();

    int getVisibleEnd();

    int getLayoutStart();

    int getLayoutEnd();

    int getMode();

    View getChildAt(int index);

    View getChildAtOffset(int index);

    /**
     * Returns a raw List, so element types are unchecked and callers must cast.
     */
    List getFlexLines();

    void layoutDecoratedWithLine(View view, int index, int position, FlexLine flexLine);

    void addFlexLine(FlexLine flexLine);

    void setFlexLines(List flexLines);

    void addViewAt(int index, View view);

    boolean isOrientationReversed();
}
