/*
 * A dispatcher whose selector picks what apply does with its argument; the selector is fixed by
 * one of four shared instances, 7 to 10. Case 7 maps a scalar's string value, cases 8 and 9 run a
 * mapping source through the same two transforms, and case 10 copies a complication provider entry
 * into a builder and builds a provider option from it. Any other selector returns null.
 */
package unnamed;

import androidx.collection.ArraySet;
import android.content.ComponentName;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry;
import com.google.common.collect.ImmutableList;
import java.util.Optional;
import java.util.function.Function;

/**
 * The SwitchFunction instances that nothing uses (selectors 7 to 10; 16 went back to SwitchFunction, which the agenda uses) with their apply
 * bodies, whose types are declared nowhere (split from it). Out of the build.
 */
public final class SwitchFunctionOrphans {
    public static final SwitchFunctionOrphans function7 = new SwitchFunctionOrphans(7);
    public static final SwitchFunctionOrphans function8 = new SwitchFunctionOrphans(8);
    public static final SwitchFunctionOrphans function9 = new SwitchFunctionOrphans(9);
    public static final SwitchFunctionOrphans function10 = new SwitchFunctionOrphans(10);
    private final int selector;

    private SwitchFunctionOrphans(int selector) {
        this.selector = selector;
    }

    public final Object apply(Object param) {
        switch(this.selector) {
            case 7: {
                ScalarValue holder = (ScalarValue)param;
                // A holder whose value case is not 1 gets the default string value, so map is
                // always given a string value's field and never another kind cast to it.
                StringValue caseOne = holder.valueCase == 1 ? (StringValue)holder.value : StringValue.DEFAULT_INSTANCE;
                return ValueMapper.map(caseOne.value);
            }
            case 8: {
                MappingSource source = (MappingSource)param;
                TransformConfig config = TransformDefaults.DEFAULT;
                // Cases 8 and 9 run the same code, and each returns whatever transform returns.
                return source.transform(FirstTransform.INSTANCE, SecondTransform.INSTANCE);
            }
            case 9: {
                MappingSource source = (MappingSource)param;
                TransformConfig config = TransformDefaults.DEFAULT;
                return source.transform(FirstTransform.INSTANCE, SecondTransform.INSTANCE);
            }
            case 10: {
                ProviderEntry appInfo = (ProviderEntry) param;
                ProviderOptionBuilder builder = new ProviderOptionBuilder();
                // Static read kept only for its class-loading side effect.
                int ignored = jdt.d;
                // Items start as a default list and are replaced by the entry's supported types
                // further down.
                builder.setItems(AccountsState2.DEFAULT_ITEMS);
                builder.label = appInfo.packageName();
                builder.subtitle = appInfo.className();
                String providerName = appInfo.providerName();
                // A null provider name throws here, before any build check runs.
                if(providerName == null) {
                    throw new NullPointerException("Null providerName");
                }
                builder.description = providerName;
                builder.contentDescription = appInfo.appName();
                builder.icon = appInfo.icon();
                builder.action = appInfo.configAction();
                builder.type = appInfo.type();
                // flags set to 1 marks the type as given; the build check below and the list of
                // missing properties read it.
                builder.flags = 1;
                builder.setItems(appInfo.supportedTypes());
                builder.extras = appInfo.extras();
                // The option is built only when flags is 1 and both description and items are
                // non-null; otherwise the code falls through to name what is missing.
                if(builder.flags == 1) {
                    String description = builder.description;
                    if(description != null) {
                        ImmutableList newTypes = builder.items;
                        if(newTypes != null) {
                            return new ProviderOption(builder.label, builder.subtitle, description, builder.contentDescription, builder.icon, builder.action, builder.type, newTypes, builder.extras);
                        }
                    }
                }

                // Names each missing property. For example, a set description and flags of 1 with
                // null items gives "Missing required properties: supportedTypes".
                StringBuilder sb = new StringBuilder();
                if(builder.description == null) {
                    sb.append(" providerName");
                }
                if(builder.flags == 0) {
                    sb.append(" type");
                }
                if(builder.items == null) {
                    sb.append(" supportedTypes");
                }
                throw new IllegalStateException("Missing required properties:" + sb.toString());
            }
        }
        // Reached for any selector outside 7 to 10.
        return null;
    }
}
