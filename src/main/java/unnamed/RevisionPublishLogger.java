/*
 * Logs each attached model as a published revision dump, but only when debug logging is enabled
 * for its tag. The model must be a RevisionEvent, because the revision number is read through a
 * cast.
 */
package unnamed;

import java.io.StringWriter;

public final class RevisionPublishLogger implements StreamModelAware {
    @Override
    public void attachModel(StreamModel streamModel) {
        if (LogUtil.isDebuggable("DatabaseEventLogger")) {
            StringWriter sw = new StringWriter();
            IndentingPrinter printer = new IndentingPrinter(sw);
            printer.println("*** Published revision " + ((RevisionEvent) streamModel).revisionNumber);
            printer.increaseIndent();
            streamModel.dump2(printer);
            printer.decreaseIndent();
            LogUtil.debugLoggable("DatabaseEventLogger", sw.toString());
        }
    }
}
