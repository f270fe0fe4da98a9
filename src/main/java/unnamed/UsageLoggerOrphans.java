package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.google.protobuf.GeneratedMessageLite;
import android.content.Context;
import com.google.common.base.Preconditions;

/**
 * Members of UsageLogger that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class UsageLoggerOrphans {

    public UsageLoggerOrphans(Context context) {
        ParameterChecks.checkNotNull(context, "context");
        this.context = context;
    }
}
