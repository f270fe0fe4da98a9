/*
 * Creates a widget by looking up the "demo" entry in the map, whose value is a Provider3 yielding
 * a MultiTargetHolder; the holder's field a is another Provider3 that supplies the BaseWidget.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.wear.ambient.MultiTargetHolder;

import java.util.Map;

public final class MapWidgetProvider implements PresenterFactory {
    public final String key;
    public final Map widgets;

    public MapWidgetProvider(Map map) {
        this.widgets = map;
        this.key = "demo";
    }

    @Override
    public final BaseWidget createPresenter(LiveData cardContext) {
        Provider3 get = (Provider3) CompanionUtil.getNonNull(this.widgets, this.key);
        MultiTargetHolder r0 = (MultiTargetHolder) get.get();
        return (BaseWidget) ((Provider3) r0.a).get();
    }
}
