/*
 * Process-wide static state: an initialization flag, four concurrent maps and a shared empty
 * value, all created when the class loads. The class defines no methods of its own, so callers
 * read and write these fields directly.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

public final class ExperimentTokenUtil extends CommonUtils {
    /**
     * Starts false; an AtomicBoolean lets callers flip it once with compare-and-set.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentMap primaryRegistry;
    public static final ConcurrentMap secondaryRegistry;
    public static final ConcurrentMap tertiaryRegistry;
    public static final ConcurrentMap quaternaryRegistry;
    public static final ServiceStarter2 emptyValue;

    static {
        primaryRegistry = new ConcurrentHashMap();
        secondaryRegistry = new ConcurrentHashMap();
        tertiaryRegistry = new ConcurrentHashMap();
        quaternaryRegistry = new ConcurrentHashMap();
        emptyValue = ServiceStarter2.INSTANCE;
    }
}
