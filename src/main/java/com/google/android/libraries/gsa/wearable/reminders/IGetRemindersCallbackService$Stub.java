/*
 * Receives the reply to a get-reminders request over Binder and hands it to an AsyncReplyCallback.
 * Transaction 1 carries a serialized reminder list. dispatchTransaction parses it, converts each
 * reminder field by field into a Task, wraps the tasks in a ReminderAppReminderList and sends the
 * bytes in a Bundle through the callback. Transaction 2 carries an int result code. That code is
 * either sent as a failure or, for one value, makes the backend's fallback retry the request with
 * the Messenger and data versions kept from construction. The four fields are the shared state,
 * set only by the four-argument constructor.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.reminders.AgsaReminderBackend;
import com.google.android.clockwork.home.reminders.AsyncReplyCallback;
import com.google.android.wearable.libraries.reminders.nano.Reminders$DueDate;
import com.google.android.wearable.libraries.reminders.nano.Reminders$DueDate$Time;
import com.google.android.wearable.libraries.reminders.nano.Reminders$Location;
import com.google.android.wearable.libraries.reminders.nano.Reminders$LocationGroup;
import com.google.android.wearable.libraries.reminders.nano.Reminders$Reminder;
import com.google.android.wearable.libraries.reminders.nano.Reminders$ReminderList;
import com.google.android.wearable.reminders.nano.ReminderProto$ReminderAppReminderList;
import com.google.caribou.tasks.CategoryInfo;
import com.google.caribou.tasks.DateTime;
import com.google.caribou.tasks.DateTime$DateRange;
import com.google.caribou.tasks.DateTime$Period;
import com.google.caribou.tasks.DateTime$Time;
import com.google.caribou.tasks.Location$LocationType;
import com.google.caribou.tasks.LocationAliasId;
import com.google.caribou.tasks.TaskId;
import com.google.caribou.tasks.nano.ChainInfo;
import com.google.caribou.tasks.nano.Location;
import com.google.caribou.tasks.nano.LocationGroup;
import com.google.caribou.tasks.nano.RecurrenceInfo;
import com.google.caribou.tasks.service.nano.Task;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * An instance made with the no-argument constructor has null fields, and every handled code
 * dereferences callback or backend.
 */
public final class IGetRemindersCallbackService$Stub extends BaseStub implements IInterface {
    /**
     * Its fallbackBackend receives the retried request when transaction 2 reports the hand-over
     * code.
     */
    private AgsaReminderBackend backend;
    /**
     * Receives either the converted list or a failure code; its actionId becomes the what value of
     * the success Message.
     */
    private AsyncReplyCallback callback;
    /**
     * Passed unchanged to the fallback's getReminders and read nowhere else.
     */
    private byte[] minDataVersions;
    /**
     * Passed with minDataVersions to the fallback only; the success path replies through callback
     * instead.
     */
    private Messenger replyTo;

    /**
     * Only registers the interface descriptor with BaseStub; the four-argument constructor chains
     * here first.
     */
    public IGetRemindersCallbackService$Stub() {
        super("com.google.android.libraries.gsa.wearable.reminders.IGetRemindersCallbackService");
    }

    /**
     * Returns false for any code other than 1 or 2, without writing to out. For both handled codes
     * it writes an empty exception header and returns true, whether the outcome was success,
     * failure or fallback. NullPointerException and IllegalArgumentException thrown during
     * conversion are not caught and leave the method before writeNoException.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        Bundle data;
        switch (code) {
            case 1:
                try {
                    ReminderProto$ReminderAppReminderList cwReminderList;
                    // createByteArray reads a length-prefixed byte array from the parcel;
                    // mergeFrom throws InvalidProtocolBufferNanoException on malformed bytes,
                    // which the catch below handles.
                    Reminders$ReminderList reminderList = (Reminders$ReminderList) MessageNano.mergeFrom(new Reminders$ReminderList(), in.createByteArray());
                    // One Task per reminder at the same index; an empty list gives an empty array
                    // and still produces a success reply.
                    Task[] reminderProtos = new Task[reminderList.reminders.length];
                    for (int i = 0; i < reminderProtos.length; i++) {
                        Reminders$Reminder gsaReminder = reminderList.reminders[i];
                        // Each source field is copied only when its presence bit is set, and the
                        // matching presence bit is then set on the Task. The bit positions differ
                        // between the two messages: a reminder with bitField0_ 3 (title and
                        // archived) yields a Task with bitField0_ 1 | 8 = 9.
                        Task reminderProto = new Task();
                        if ((gsaReminder.bitField0_ & 1) != 0) {
                            String title = gsaReminder.title_;
                            // A title marked present but null aborts the whole transaction with
                            // NullPointerException rather than skipping this reminder.
                            if (title == null) {
                                throw new NullPointerException();
                            }
                            reminderProto.bitField0_ |= 1;
                            reminderProto.title_ = title;
                        }
                        if ((gsaReminder.bitField0_ & 2) != 0) {
                            boolean archived = gsaReminder.archived_;
                            reminderProto.bitField0_ |= 8;
                            reminderProto.archived_ = archived;
                        }
                        // Source bit 4 becomes Task bit 64 and source bit 8 becomes Task bit 16,
                        // so the mapping is not positional.
                        if ((gsaReminder.bitField0_ & 4) != 0) {
                            boolean snoozed = gsaReminder.snoozed_;
                            reminderProto.bitField0_ |= 64;
                            reminderProto.snoozed_ = snoozed;
                        }
                        if ((gsaReminder.bitField0_ & 8) != 0) {
                            boolean deleted = gsaReminder.deleted_;
                            reminderProto.bitField0_ |= 16;
                            reminderProto.deleted_ = deleted;
                        }
                        if ((gsaReminder.bitField0_ & 16) != 0) {
                            // Obtains a builder from TaskId's default instance; the id is set
                            // through the builder, and build() yields the TaskId stored on the
                            // Task.
                            GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) TaskId.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                            String taskId = gsaReminder.clientAssignedId_;
                            // copyOnWrite must run before builder.instance is written so the write
                            // lands in the builder's own mutable copy; the same pattern precedes
                            // every builder write below.
                            builder.copyOnWrite();
                            TaskId taskIdProto = (TaskId) builder.instance;
                            if (taskId == null) {
                                throw new NullPointerException();
                            }
                            taskIdProto.bitField0_ |= 2;
                            taskIdProto.clientAssignedId_ = taskId;
                            // Only clientAssignedId, at TaskId bit 2, is filled; other TaskId
                            // fields keep their defaults.
                            reminderProto.taskId = (TaskId) ((GeneratedMessageLite) builder.build());
                        }
                        if ((gsaReminder.bitField0_ & 32) != 0) {
                            // Only the master flag is carried over, stored with RecurrenceInfo bit
                            // 1.
                            RecurrenceInfo recurrenceInfo = new RecurrenceInfo();
                            boolean isRecurrenceMaster = gsaReminder.recurrenceMaster_;
                            recurrenceInfo.bitField0_ |= 1;
                            recurrenceInfo.master_ = isRecurrenceMaster;
                            reminderProto.recurrenceInfo = recurrenceInfo;
                        }
                        Location locationProto;
                        // A missing location leaves Task.location null rather than an empty
                        // Location.
                        if (gsaReminder.location != null) {
                            Location cwLocation2 = new Location();
                            Reminders$Location gsaReminderLocation = gsaReminder.location;
                            if ((gsaReminderLocation.bitField0_ & 1) != 0) {
                                String name = gsaReminderLocation.name_;
                                if (name == null) {
                                    throw new NullPointerException();
                                }
                                // The name moves from source bit 1 to Location bit 4.
                                cwLocation2.bitField0_ |= 4;
                                cwLocation2.name_ = name;
                            }
                            if ((gsaReminderLocation.bitField0_ & 2) != 0) {
                                int type = gsaReminderLocation.type_;
                                Location$LocationType locationType;
                                // Maps the source int to the enum: 1 HOME, 2 WORK, 3 CUSTOM. Any
                                // other value, such as 0 or 4, throws IllegalArgumentException and
                                // fails the transaction.
                                switch (type) {
                                    case 1:
                                        locationType = Location$LocationType.HOME;
                                        break;
                                    case 2:
                                        locationType = Location$LocationType.WORK;
                                        break;
                                    case 3:
                                        locationType = Location$LocationType.CUSTOM;
                                        break;
                                    default:
                                        locationType = null;
                                        break;
                                }
                                if (locationType == null) {
                                    throw new IllegalArgumentException(new StringBuilder(42).append("Unknown LocationType constant: ").append(type).toString());
                                }
                                Integer valueOf;
                                if (locationType != null) {
                                    valueOf = Integer.valueOf(locationType.value);
                                } else {
                                    valueOf = null;
                                }
                                // Stored as the boxed enum value with presence bit 16; for
                                // example, source type 2 stores WORK's value, not the raw 2.
                                cwLocation2.locationType_ = valueOf;
                                cwLocation2.bitField0_ |= 16;
                            }
                            if ((gsaReminderLocation.bitField0_ & 4) != 0) {
                                // Builds a LocationAliasId holding only the alias id, at its bit
                                // 1.
                                GeneratedMessageLite.Builder builder2 = (GeneratedMessageLite.Builder) LocationAliasId.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                                String id = gsaReminderLocation.aliasId_;
                                builder2.copyOnWrite();
                                LocationAliasId locationAliasIdProto = (LocationAliasId) builder2.instance;
                                if (id == null) {
                                    throw new NullPointerException();
                                }
                                locationAliasIdProto.bitField0_ |= 1;
                                locationAliasIdProto.id_ = id;
                                cwLocation2.locationAliasId = (LocationAliasId) ((GeneratedMessageLite) builder2.build());
                            }
                            locationProto = cwLocation2;
                        } else {
                            locationProto = null;
                        }
                        reminderProto.location = locationProto;
                        // As with location, a missing group leaves Task.locationGroup null.
                        if (gsaReminder.locationGroup != null) {
                            LocationGroup cwLocationGroup = new LocationGroup();
                            Reminders$LocationGroup gsaReminderLocationGroup = gsaReminder.locationGroup;
                            if ((gsaReminderLocationGroup.bitField0_ & 1) != 0) {
                                // The category display name becomes CategoryInfo.displayName with
                                // bit 2.
                                GeneratedMessageLite.Builder builder3 = (GeneratedMessageLite.Builder) CategoryInfo.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                                String name2 = gsaReminderLocationGroup.categoryDisplayName_;
                                builder3.copyOnWrite();
                                CategoryInfo categoryInfoProto = (CategoryInfo) builder3.instance;
                                if (name2 == null) {
                                    throw new NullPointerException();
                                }
                                categoryInfoProto.bitField0_ |= 2;
                                categoryInfoProto.displayName_ = name2;
                                cwLocationGroup.categoryInfo = (CategoryInfo) ((GeneratedMessageLite) builder3.build());
                            }
                            if ((gsaReminderLocationGroup.bitField0_ & 2) != 0) {
                                // The chain name becomes ChainInfo.chainName with bit 1; category
                                // and chain can both be set on one group.
                                ChainInfo chainInfo = new ChainInfo();
                                String name3 = gsaReminderLocationGroup.chainName_;
                                if (name3 == null) {
                                    throw new NullPointerException();
                                }
                                chainInfo.bitField0_ |= 1;
                                chainInfo.chainName_ = name3;
                                cwLocationGroup.chainInfo = chainInfo;
                            }
                            reminderProto.locationGroup = cwLocationGroup;
                        } else {
                            reminderProto.locationGroup = null;
                        }
                        // Stays null when the reminder has no due date, so Task.dueDate is then
                        // null.
                        DateTime dueDate = null;
                        if (gsaReminder.dueDate != null) {
                            // All due-date fields are written into this one DateTime builder,
                            // which is built once after the last field.
                            GeneratedMessageLite.Builder builder4 = (GeneratedMessageLite.Builder) DateTime.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                            Reminders$DueDate cwDueDate = gsaReminder.dueDate;
                            // Year, month and day keep bit positions 1, 2 and 4. Later fields
                            // move: unspecifiedFutureTime from 8 to 128, allDay from 16 to 256,
                            // period from 64 to 16, absoluteTimeMs from 128 to 64. dateRange stays
                            // at 32, and time is stored at 8.
                            if ((cwDueDate.bitField0_ & 1) != 0) {
                                int year = cwDueDate.year_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto = (DateTime) builder4.instance;
                                dueDateProto.bitField0_ |= 1;
                                dueDateProto.year_ = year;
                            }
                            if ((cwDueDate.bitField0_ & 2) != 0) {
                                int month = cwDueDate.month_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto2 = (DateTime) builder4.instance;
                                dueDateProto2.bitField0_ |= 2;
                                dueDateProto2.month_ = month;
                            }
                            if ((cwDueDate.bitField0_ & 4) != 0) {
                                int day = cwDueDate.day_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto3 = (DateTime) builder4.instance;
                                dueDateProto3.bitField0_ |= 4;
                                dueDateProto3.day_ = day;
                            }
                            if ((cwDueDate.bitField0_ & 8) != 0) {
                                boolean unspecifiedFutureTime = cwDueDate.unspecifiedFutureTime_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto4 = (DateTime) builder4.instance;
                                dueDateProto4.bitField0_ |= 128;
                                dueDateProto4.unspecifiedFutureTime_ = unspecifiedFutureTime;
                            }
                            if ((cwDueDate.bitField0_ & 16) != 0) {
                                boolean allDay = cwDueDate.allDay_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto5 = (DateTime) builder4.instance;
                                dueDateProto5.bitField0_ |= 256;
                                dueDateProto5.allDay_ = allDay;
                            }
                            if ((cwDueDate.bitField0_ & 64) != 0) {
                                int period = cwDueDate.period_;
                                DateTime$Period k;
                                // Period 1 to 4 maps to MORNING, AFTERNOON, EVENING and NIGHT; any
                                // other value throws IllegalArgumentException. The enum's value is
                                // stored, not the source int.
                                switch (period) {
                                    case 1:
                                        k = DateTime$Period.MORNING;
                                        break;
                                    case 2:
                                        k = DateTime$Period.AFTERNOON;
                                        break;
                                    case 3:
                                        k = DateTime$Period.EVENING;
                                        break;
                                    case 4:
                                        k = DateTime$Period.NIGHT;
                                        break;
                                    default:
                                        k = null;
                                        break;
                                }
                                if (k == null) {
                                    throw new IllegalArgumentException(new StringBuilder(36).append("Unknown Period constant: ").append(period).toString());
                                }
                                builder4.copyOnWrite();
                                DateTime dateTime = (DateTime) builder4.instance;
                                if (k == null) {
                                    throw new NullPointerException();
                                }
                                dateTime.bitField0_ |= 16;
                                dateTime.period_ = k.value;
                            }
                            if ((cwDueDate.bitField0_ & 128) != 0) {
                                // Copied as a long with no unit conversion.
                                long absoluteTimeMs = cwDueDate.absoluteTimeMs_;
                                builder4.copyOnWrite();
                                DateTime dueDateProto6 = (DateTime) builder4.instance;
                                dueDateProto6.bitField0_ |= 64;
                                dueDateProto6.absoluteTimeMs_ = absoluteTimeMs;
                            }
                            if ((cwDueDate.bitField0_ & 32) != 0) {
                                int dateRange = cwDueDate.dateRange_;
                                DateTime$DateRange dateRange2;
                                // Only 1 is accepted, mapping to WEEKEND; every other value throws
                                // IllegalArgumentException.
                                switch (dateRange) {
                                    case 1:
                                        dateRange2 = DateTime$DateRange.WEEKEND;
                                        break;
                                    default:
                                        dateRange2 = null;
                                        break;
                                }
                                if (dateRange2 == null) {
                                    throw new IllegalArgumentException(new StringBuilder(39).append("Unknown DateRange constant: ").append(dateRange).toString());
                                }
                                builder4.copyOnWrite();
                                DateTime dateTime2 = (DateTime) builder4.instance;
                                if (dateRange2 == null) {
                                    throw new NullPointerException();
                                }
                                dateTime2.bitField0_ |= 32;
                                dateTime2.dateRange_ = dateRange2.value;
                            }
                            DateTime$Time time = null;
                            // Hour, minute and second are copied without checking any source
                            // presence bits, so all three are marked present whenever a time
                            // exists.
                            if (cwDueDate.time != null) {
                                GeneratedMessageLite.Builder builder5 = (GeneratedMessageLite.Builder) DateTime$Time.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
                                Reminders$DueDate$Time cwTimeReminder = cwDueDate.time;
                                int hour = cwTimeReminder.hour_;
                                builder5.copyOnWrite();
                                DateTime$Time timeReminder = (DateTime$Time) builder5.instance;
                                timeReminder.bitField0_ |= 1;
                                timeReminder.hour_ = hour;
                                int minute = cwTimeReminder.minute_;
                                builder5.copyOnWrite();
                                DateTime$Time timeTimeReminder2 = (DateTime$Time) builder5.instance;
                                timeTimeReminder2.bitField0_ |= 2;
                                timeTimeReminder2.minute_ = minute;
                                int second = cwTimeReminder.second_;
                                builder5.copyOnWrite();
                                DateTime$Time timeTimeReminder3 = (DateTime$Time) builder5.instance;
                                timeTimeReminder3.bitField0_ |= 4;
                                timeTimeReminder3.second_ = second;
                                // Built separately, then attached to the DateTime with bit 8.
                                time = (DateTime$Time) ((GeneratedMessageLite) builder5.build());
                            }
                            if (time != null) {
                                builder4.copyOnWrite();
                                DateTime dateTime3 = (DateTime) builder4.instance;
                                if (time == null) {
                                    throw new NullPointerException();
                                }
                                dateTime3.time_ = time;
                                dateTime3.bitField0_ |= 8;
                            }
                            dueDate = (DateTime) ((GeneratedMessageLite) builder4.build());
                        }
                        reminderProto.dueDate = dueDate;
                        // Stored at the same index as its source reminder, so input order is kept.
                        reminderProtos[i] = reminderProto;
                    }
                    // Wraps all converted tasks; the list is serialized with toByteArray under the
                    // Bundle key reminder-list.
                    cwReminderList = new ReminderProto$ReminderAppReminderList();
                    cwReminderList.task = reminderProtos;
                    data = new Bundle();
                    data.putByteArray("reminder-list", ReminderProto$ReminderAppReminderList.toByteArray(cwReminderList));
                    // The Message has the callback's actionId as what, arg1 0, arg2 -1, and the
                    // Bundle as obj.
                    this.callback.send(Message.obtain(null, this.callback.actionId, 0, -1, data));
                    break;
                } catch (InvalidProtocolBufferNanoException e) {
                    // A parse failure is reported with code 13 and no Bundle; other exceptions are
                    // not caught here.
                    this.callback.sendFailure(13);
                    break;
                }
            case 2:
                // The int written by the remote side; any code other than 20 goes unchanged to
                // sendFailure.
                int resultCode = in.readInt();
                // Result code 20 hands the request over to the fallback backend.
                if (resultCode != 20) {
                    this.callback.sendFailure(resultCode);
                    break;
                } else {
                    // The fallback gets the original replyTo and minDataVersions so it answers the
                    // same requester; in that case this stub sends nothing through callback.
                    this.backend.fallbackBackend.getReminders(this.replyTo, this.minDataVersions);
                    break;
                }
            default:
                return false;
        }
        // Reached for both handled codes after success, failure or fallback.
        out.writeNoException();
        return true;
    }

    /**
     * Captures the state dispatchTransaction reads; replyTo and minDataVersions matter only on the
     * fallback path.
     */
    public IGetRemindersCallbackService$Stub(AgsaReminderBackend backend, AsyncReplyCallback callback, Messenger replyTo, byte[] minDataVersions) {
        // Registers the descriptor first through the no-argument constructor.
        this();
        this.backend = backend;
        this.callback = callback;
        this.replyTo = replyTo;
        this.minDataVersions = minDataVersions;
    }
}
