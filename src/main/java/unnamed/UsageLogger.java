package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.protobuf.GeneratedMessageLite;

import android.content.Context;
import com.google.common.base.Preconditions;

/**
 * Fields are typed Object because their use depends on the constructor and the method; each method
 * casts them as it needs.
 */
public final class UsageLogger {
    public final Object context;
    public Object session;
    public Object callbackOwner;

    /**
     * Create a log manager for a particular service.
     */
    public UsageLogger(Shim logger) {
        Preconditions.checkNotNull(logger);
        context = logger;
    }

    /** Sets a flag on the current session. */
    public void setFlag(boolean value) {
        // If you don't call startSession, this method shouldn't do anything.
        if (isNotStarted()) {
            return;
        }

        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) session;
        // The instance is copied before the first write whenever the sign bit of memoizedSerializedSize is
        // clear.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        EntryDisplay entry = (EntryDisplay) ((EntryDisplayBuilder) session).instance;
        // Each field written also sets its presence bit in bitField0; 0x100 marks consent.
        entry.bitField0 |= 0x100;
        entry.hasConsent = value;
    }

    /**
     * Sets the choice related to the current session.
     */
    public void setChoice(int choice) {
        // If you don't call startSession, this method shouldn't do anything.
        if (isNotStarted()) {
            return;
        }

        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) session;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        EntryDisplay entry = (EntryDisplay) ((EntryDisplayBuilder) session).instance;
        // Input is 1-indexed
        entry.consentSelection = choice - 1;
        // Marks the selection as present. Example: setChoice(3) stores 2.
        entry.bitField0 |= 2;
    }

    /** Ends the log session and posts the logged entry. */
    public void endSession(int settleType) {
        LogUtil.debugLoggable("WFPUsageLog", "Ending session");
        // If you don't call startSession, this method shouldn't do anything.
        if (isNotStarted()) {
            return;
        }

        Object current = session;
        // The callback is flushed and dropped before the entry is built and posted.
        releaseCallback();
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) current;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        EntryDisplay entry = (EntryDisplay) ((EntryDisplayBuilder) current).instance;
        entry.bitField0 |= 0x10;
        entry.settleType = settleType;

        CwSettingsBuilder wrapper = new CwSettingsBuilder();
        if ((wrapper.instance.memoizedSerializedSize & 0x80000000) == 0) {
            wrapper.copyOnWrite();
        }
        CwSettings preferences = (CwSettings) wrapper.instance;
        EntryDisplay e = (EntryDisplay) builder.build();
        // Throws NullPointerException if build returned null, before the entry is stored.
        e.getClass();
        preferences.consentConfig = e;
        preferences.bitField0 |= 0x20000;
        ((Shim) context).postNotification(wrapper, 2);
        // After this, every log method is a no-op until a new session starts.
        session = null;
    }

    /**
     * Creates the configuration from the context, the name and the callback.
     */
    public SupportSQLiteOpenHelper.Configuration build() {
        // Here session is read as the configuration name, and context must be a Context.
        Object callback = callbackOwner;
        if (callback == null) {
            throw new IllegalArgumentException(
                    "Must set a callback to create the configuration.");
        }

        return new SupportSQLiteOpenHelper.Configuration(
                (Context) context, (String) session, (SupportSQLiteOpenHelper.Callback) callback, false, false);
    }

    public void releaseCallback() {
        if (callbackOwner != null) {
            ((Shim) callbackOwner).flush();
            callbackOwner = null;
        }
    }

    public boolean isNotStarted() {
        if (session == null) {
            // The stack trace is logged so that callers who never started a session can be traced.
            LogUtil.warnWithThrowable(
                    "WFPUsageLog", new IllegalStateException(), "Log methods invoked in unstarted state.");
            return true;
        }
        return false;
    }

}
