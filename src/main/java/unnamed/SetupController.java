/*
 * Handles a device setup protocol carried as DeviceSetupConfig messages. onMessage decodes each
 * message's type and either answers a command (status, system info, connection info, stop), writes
 * opt-in or status values through the StatusMonitor's content resolver, or forwards the event to
 * the DefaultConnection behind the ControllerTask. Replies are built with protobuf-lite builders
 * and sent through writeMessage. The last status code is kept in state, which isReady compares
 * with 4. start and stop pair up: start joins the StatusMonitor's controller list and stop leaves
 * it before closing the channel.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import com.google.protobuf.MessageLite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import android.content.ContentValues;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.api.common.setup.EnrollmentInfo;
import com.google.android.clockwork.common.setup.Optin;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import com.google.common.collect.ImmutableBiMap;

public final class SetupController extends ProtoCommController implements ReadyStateProvider {
   public static final AtomicLong nextId = new AtomicLong(0L);
   /**
    * Optional; when null, the status command replies unsupported, and opt-in and status writes are
    * skipped.
    */
   private final StatusMonitor store;
   /**
    * Last status code from a status message, kept in its 1-based decoded form with 1 as the
    * fallback; starts at 1, so isReady is false until a status arrives.
    */
   private int state = 1;
   /**
    * Optional; its delegate must be a HomeHelper, which supplies the SystemInfo for the
    * system-info command.
    */
   private final Shim systemInfoSource;
   /**
    * Optional; supplies the LockConfigurationRequest sent for the connection-info command.
    */
   private final Shim connectionSource;
   /**
    * Optional; every event handler casts its target to DefaultConnection, so it must be built
    * around one.
    */
   private final ControllerTask task;
   /**
    * Built around this controller; added to the store's controller list in start and removed in
    * stop.
    */
   private final MultiTargetHolder ambientController;

   // Wire numbers of the enums read here run from 0 to count - 1: message types 0-8, device types
   // 0-4 (idMap), system states 0-2, opt-in types 0-6 and states 0-3 (StatusMappings).
   private static final int MESSAGE_TYPES = 9;
   private static final int DEVICE_TYPES = 5;
   private static final int SYSTEM_STATES = 3;
   private static final int OPTIN_TYPES = 7;
   private static final int OPTIN_STATES = 4;

   /** The 1-based code of an enum's wire number, 0 for a number outside the enum. */
   private static int enumCode(int number, int count) {
      // For example enumCode(3, 9) returns 4 and enumCode(9, 9) or enumCode(-1, 9) returns 0;
      // callers then swap 0 for a fallback code and subtract 1 to get a wire value again.
      return number >= 0 && number < count ? number + 1 : 0;
   }

   public SetupController(ChannelIoProvider provider, StatusMonitor store, Shim systemInfoSource, Shim connectionSource, ControllerTask task) {
      // The same task goes to the superclass and is kept here for event delivery.
      super(provider, task);
      this.ambientController = new MultiTargetHolder(this);
      this.store = store;
      this.systemInfoSource = systemInfoSource;
      this.connectionSource = connectionSource;
      this.task = task;
   }

   @Override
   public final void onMessage(MessageLite message) {
      DeviceSetupConfig setupMessage = (DeviceSetupConfig) message;
      int fallbackCode = 1;
      Object[] typeArgs = new Object[1];
      // Out-of-range types log as 0: type 12 gives code 0, replaced by 1, then decremented to 0.
      int loggedType = enumCode(setupMessage.type, MESSAGE_TYPES);
      if (loggedType == 0) {
         loggedType = 1;
      }
      loggedType--;
      typeArgs[0] = loggedType;
      LogUtil.debugFormat("SetupController", "handleMessage - type: %d", typeArgs);
      int messageType = setupMessage.type;
      // Dispatch uses the same decoding, so an unknown type becomes 0, which has no case and ends
      // in the default branch as unhandled.
      int kind = enumCode(messageType, MESSAGE_TYPES);
      if (kind == 0) {
         kind = 1;
      }
      kind--;
      switch (kind) {
         case 1: {
            // A missing command reads as the default instance, so its type still decodes to a
            // code.
            SetupCommand command = setupMessage.command;
            if (command == null) {
               command = SetupCommand.defaultInstance;
            }
            Object[] commandArgs = new Object[1];
            // Decoded like the message type: a 0 code becomes 1 and is then decremented for
            // logging and dispatch.
            int loggedCommand = AnimatorResources.mapKindToCode(command.type);
            if (loggedCommand == 0) {
               loggedCommand = 1;
            }
            loggedCommand--;
            commandArgs[0] = loggedCommand;
            LogUtil.debugFormat("SetupController", "handleCommand - type: %d", commandArgs);
            int commandKind = AnimatorResources.mapKindToCode(command.type);
            if (commandKind == 0) {
               commandKind = 1;
            }
            switch (--commandKind) {
               case 0:
                  // Command code 0, which also covers unmapped command types, echoes the command
                  // token back in an unknown-command event.
                  writeMessage(WearUtils.buildSetupEvent(CommandType.UNKNOWN_COMMAND, command.token));
                  return;
               case 1:
                  if (this.store == null) {
                     // Without a store the reply is an unsupported-command event carrying the
                     // command token.
                     writeMessage(WearUtils.buildSetupEvent(CommandType.UNSUPPORTED_COMMAND, command.token));
                     return;
                  }
                  // Sends the store's status as a 1-based code; sendStatus throws
                  // NullPointerException if mapKindToCode returns 0.
                  sendStatus(AnimatorResources.mapKindToCode(this.store.readStatus()));
                  return;
               case 2: {
                  Shim systemInfoSource = this.systemInfoSource;
                  if (systemInfoSource != null) {
                     SystemInfo info = ((HomeHelper) systemInfoSource.delegate).getSystemInfo();
                     GeneratedMessageLite.Builder builder = new CapabilityConfigBuilder();
                     long platform = info.timestamp;
                     // Platform ids 1 to 4 map to 1 to 4, so platform 2 gives code 3 and wire
                     // value 2; a mapped value of 5 or more would fall back to code 2, wire value
                     // 1.
                     int deviceType = enumCode((Integer) SystemMappings.idMap.get(platform), DEVICE_TYPES);
                     if (deviceType == 0) {
                        deviceType = 2;
                     }
                     // Every field write below is preceded by this check: copyOnWrite runs when
                     // the top bit of the instance's memoizedState is clear.
                     if ((builder.instance.memoizedState & 0x80000000) == 0) {
                        builder.copyOnWrite();
                     }
                     CapabilityConfig config = (CapabilityConfig) builder.instance;
                     deviceType--;
                     config.deviceType = deviceType;
                     config.bitField0 |= 1;
                     List capabilityIds = info.primaryTypes;
                     int capabilityCount = capabilityIds.size();
                     // Capability ids for which DeviceCapability.fromNumber returns null are
                     // logged and skipped, so the reply still goes out with the known ones.
                     for (int index = 0; index < capabilityCount; index++) {
                        int capabilityId = (Integer) capabilityIds.get(index);
                        DeviceCapability capability = DeviceCapability.fromNumber((Integer) SystemMappings.capabilityMap.get(capabilityId));
                        if (capability == null) {
                           LogUtil.debugFormat("SystemMapping", "Unknown capability: %d", capabilityIds.get(index));
                        } else {
                           if ((builder.instance.memoizedState & 0x80000000) == 0) {
                              builder.copyOnWrite();
                           }
                           CapabilityConfig withCapability = (CapabilityConfig) builder.instance;
                           Internal.IntList capabilities = withCapability.capabilities;
                           // An unmodifiable list is replaced with a mutable copy before adding:
                           // capacity 10 when empty, otherwise twice the size, e.g. 3 entries give
                           // capacity 6.
                           if (!capabilities.isModifiable()) {
                              int size = capabilities.size();
                              withCapability.capabilities = capabilities.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                           }
                           withCapability.capabilities.addInt(capability.value);
                        }
                     }
                     // The Integer.MAX_VALUE bound accepts any non-negative value, so extraState 5
                     // gives code 6 and stored value 5.
                     int legacyType = enumCode(info.extraState, Integer.MAX_VALUE);
                     if ((builder.instance.memoizedState & 0x80000000) == 0) {
                        builder.copyOnWrite();
                     }
                     CapabilityConfig withLegacyType = (CapabilityConfig) builder.instance;
                     int legacyValue = legacyType - 1;
                     // A zero legacy code throws NullPointerException, so the decoded code must
                     // be nonzero here.
                     if (legacyType == 0) {
                        throw null;
                     }
                     withLegacyType.legacyType = legacyValue;
                     withLegacyType.bitField0 |= 0x10;
                     List setupCapabilityIds = info.secondaryTypes;
                     int setupCapabilityCount = setupCapabilityIds.size();
                     // Same log-and-skip handling as the capability loop, using SetupCapability
                     // and setupCapabilityMap.
                     for (int index = 0; index < setupCapabilityCount; index++) {
                        int setupCapabilityId = (Integer) setupCapabilityIds.get(index);
                        SetupCapability setupCapability = SetupCapability.fromNumber((Integer) SystemMappings.setupCapabilityMap.get(setupCapabilityId));
                        if (setupCapability == null) {
                           LogUtil.debugFormat("SystemMapping", "Unknown setup capability: %d", setupCapabilityIds.get(index));
                        } else {
                           if ((builder.instance.memoizedState & 0x80000000) == 0) {
                              builder.copyOnWrite();
                           }
                           CapabilityConfig withSetupCapability = (CapabilityConfig) builder.instance;
                           Internal.IntList setupCapabilities = withSetupCapability.setupCapabilities;
                           if (!setupCapabilities.isModifiable()) {
                              int size = setupCapabilities.size();
                              withSetupCapability.setupCapabilities = setupCapabilities.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                           }
                           withSetupCapability.setupCapabilities.addInt(setupCapability.value);
                        }
                     }
                     // signalLevel and networkFlags are copied unchanged into secondaryValue and
                     // primaryValue.
                     int secondaryValue = info.signalLevel;
                     if ((builder.instance.memoizedState & 0x80000000) == 0) {
                        builder.copyOnWrite();
                     }
                     CapabilityConfig withSecondary = (CapabilityConfig) builder.instance;
                     withSecondary.bitField0 |= 4;
                     withSecondary.secondaryValue = secondaryValue;
                     int primaryValue = info.networkFlags;
                     if ((builder.instance.memoizedState & 0x80000000) == 0) {
                        builder.copyOnWrite();
                     }
                     CapabilityConfig withPrimary = (CapabilityConfig) builder.instance;
                     withPrimary.bitField0 |= 8;
                     withPrimary.primaryValue = primaryValue;
                     int systemStateId = info.networkState;
                     // Unmapped network states fall back to 1 before decoding: state 2 gives code
                     // 3 and wire 2, while any unmapped state gives code 2 and wire 1.
                     int systemState = enumCode((Integer) MoreObjects.firstNonNull((Integer) SystemMappings.systemStateMap.get(systemStateId), 1), SYSTEM_STATES);
                     if ((builder.instance.memoizedState & 0x80000000) == 0) {
                        builder.copyOnWrite();
                     }
                     CapabilityConfig withState = (CapabilityConfig) builder.instance;
                     int stateValue = systemState - 1;
                     // With systemStateMap values of 1 and 2 plus the fallback 1, the decoded code
                     // is 2 or 3 and never 0 here.
                     if (systemState == 0) {
                        throw null;
                     }
                     withState.systemState = stateValue;
                     withState.bitField0 |= 2;
                     // The capability message is finished before it is placed in the envelope.
                     CapabilityConfig systemInfoMessage = (CapabilityConfig) builder.build();
                     LogUtil.debug("SetupController", "sending systemInfo");
                     GeneratedMessageLite.Builder envelopeBuilder = new DeviceSetupConfigBuilder();
                     if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
                        envelopeBuilder.copyOnWrite();
                     }
                     DeviceSetupConfig envelope = (DeviceSetupConfig) envelopeBuilder.instance;
                     // Type 4 is the type that onMessage reads capabilities from in its
                     // system-info branch.
                     envelope.type = 4;
                     envelope.bitField0 = 1 | envelope.bitField0;
                     if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
                        envelopeBuilder.copyOnWrite();
                     }
                     DeviceSetupConfig withSystemInfo = (DeviceSetupConfig) envelopeBuilder.instance;
                     // getClass() serves as a null check, throwing NullPointerException before the
                     // field is assigned.
                     systemInfoMessage.getClass();
                     withSystemInfo.capabilities = systemInfoMessage;
                     withSystemInfo.bitField0 |= 0x10;
                     writeMessage((DeviceSetupConfig) envelopeBuilder.build());
                     return;
                  }
                  // Without a system info source the command gets an unsupported-command reply
                  // with its token.
                  writeMessage(WearUtils.buildSetupEvent(CommandType.UNSUPPORTED_COMMAND, command.token));
                  return;
               }
               case 3:
                  // Tears this controller down in the order described at stop.
                  stop();
                  return;
               case 5: {
                  Shim connectionSource = this.connectionSource;
                  if (connectionSource != null) {
                     LockConfigurationRequest connection = connectionSource.getConnectionInfo();
                     LogUtil.debug("SetupController", "sendConnectionInfo");
                     GeneratedMessageLite.Builder envelopeBuilder = new DeviceSetupConfigBuilder();
                     if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
                        envelopeBuilder.copyOnWrite();
                     }
                     DeviceSetupConfig envelope = (DeviceSetupConfig) envelopeBuilder.instance;
                     // Type 7 is the type that onMessage reads connectionInfo from in its
                     // connection branch.
                     envelope.type = 7;
                     envelope.bitField0 = 1 | envelope.bitField0;
                     if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
                        envelopeBuilder.copyOnWrite();
                     }
                     DeviceSetupConfig withConnection = (DeviceSetupConfig) envelopeBuilder.instance;
                     connection.getClass();
                     withConnection.connectionInfo = connection;
                     withConnection.bitField0 |= 0x40;
                     writeMessage((DeviceSetupConfig) envelopeBuilder.build());
                     return;
                  }
                  // Without a connection source the command gets an unsupported-command reply with
                  // its token.
                  writeMessage(WearUtils.buildSetupEvent(CommandType.UNSUPPORTED_COMMAND, command.token));
                  return;
               }
               // Command code 4 and every code above 5 are ignored without a reply.
               default:
                  return;
            }
         }
         case 2: {
            // A missing event reads as the default instance.
            SetupStatus event = setupMessage.setupStatus_;
            if (event == null) {
               event = SetupStatus.defaultInstance;
            }
            Object[] eventArgs = new Object[1];
            // Unrecognised event numbers become TYPE_UNKNOWN for both logging and dispatch.
            CommandType loggedEventType = CommandType.forNumber(event.version_);
            eventArgs[0] = loggedEventType == null ? CommandType.TYPE_UNKNOWN : loggedEventType;
            LogUtil.debugFormat("SetupController", "handleEvent - type: %s", eventArgs);
            CommandType eventType = CommandType.forNumber(event.version_);
            // Dispatch switches on the enum ordinal, not the wire number, so reordering
            // CommandType constants changes which event reaches case 3.
            switch ((eventType == null ? CommandType.TYPE_UNKNOWN : eventType).ordinal()) {
               case 3: {
                  // Without a store the opt-in event is dropped silently.
                  StatusMonitor store = this.store;
                  if (store != null) {
                     DeviceAttributes optin = event.attributes_;
                     if (optin == null) {
                        optin = DeviceAttributes.defaultInstance;
                     }
                     // Opt-in type decodes with fallback 1: version_ 2 gives code 3, index 2, and
                     // the inverted identity optinTypeMap returns 2.
                     int optinType = enumCode(optin.version_, OPTIN_TYPES);
                     if (optinType == 0) {
                        optinType = 1;
                     }
                     ImmutableBiMap typeLookup = StatusMappings.optinTypeMap.inverse();
                     optinType--;
                     int mappedType = (Integer) typeLookup.get(optinType);
                     // State decodes with fallbackCode as the default: batteryLevel_ 3 gives code
                     // 4, index 3, and the inverted optinStateMap returns 3.
                     int optinState = enumCode(optin.batteryLevel_, OPTIN_STATES);
                     if (optinState != 0) {
                        fallbackCode = optinState;
                     }
                     ImmutableBiMap stateLookup = StatusMappings.optinStateMap.inverse();
                     fallbackCode--;
                     int mappedState = (Integer) stateLookup.get(fallbackCode);
                     // durationMillis_ is stored as the opt-in record's time.
                     long timestamp = optin.durationMillis_;
                     Optin record = new Optin(mappedType, mappedState, timestamp);
                     ContentValues values = new ContentValues();
                     values.put("optin_type", Integer.valueOf(record.type));
                     values.put("optin_state", Integer.valueOf(record.state));
                     values.put("timestamp", Long.valueOf(record.time));
                     // Writes one row of type, state and timestamp to the opt-ins URI, with null
                     // selection and arguments.
                     store.resolver.update(SetupUris.OPTINS_URI, values, null, null);
                     return;
                  }
                  return;
               }
               default: {
                  ControllerTask task = this.task;
                  // Without a task the failure event is dropped.
                  if (task == null) {
                     return;
                  }
                  IdHolder token = null;
                  long tokenValue = event.timestampMillis_;
                  // A zero token means none was given, so the task receives null instead of a
                  // IdHolder.
                  if (tokenValue != 0L) {
                     Long boxedToken = tokenValue;
                     token = new IdHolder(boxedToken);
                  }
                  // The failure is logged with the connection id, then passed to the connection's
                  // current task if one exists.
                  DefaultConnection.log("[id:%d] onRequestFailed - token: %s", ((DefaultConnection) task.target).id, token);
                  Task currentTask = ((DefaultConnection) task.target).currentTask;
                  if (currentTask != null) {
                     currentTask.onFailure(token);
                     return;
                  }
                  return;
               }
            }
         }
         case 3: {
            SetupStatus status = setupMessage.status;
            if (status == null) {
               status = SetupStatus.defaultInstance;
            }
            // The stored state keeps the 1-based code before the decrement; isReady compares that
            // stored code with 4.
            int newState = AnimatorResources.mapKindToCode(status.state);
            if (newState == 0) {
               newState = 1;
            }
            this.state = newState;
            newState--;
            LogUtil.debugFormat("SetupController", "handleStatus - %d", newState);
            ControllerTask task = this.task;
            if (task != null) {
               int reportedState = AnimatorResources.mapKindToCode(status.state);
               if (reportedState == 0) {
                  reportedState = 1;
               }
               reportedState--;
               Object target = task.target;
               Object[] statusArgs = new Object[2];
               statusArgs[0] = ((DefaultConnection) target).id;
               Integer boxedState = reportedState;
               statusArgs[1] = boxedState;
               DefaultConnection.log("[id:%d] onStatusUpdated - state: %d", statusArgs);
               // mapState inverts statusMap: wire state 3 returns 5, wire states 0 to 5 all map,
               // and other values give null and only a log line.
               Integer mappedState = StatusMappings.mapState(reportedState);
               if (mappedState == null) {
                  DefaultConnection.log("[id:%d] unknown state received: %d", ((DefaultConnection) task.target).id, boxedState);
               } else {
                  DefaultConnection connection = (DefaultConnection) task.target;
                  // A mapped status aborts any current task; the tag 17 runnable is posted only
                  // while the connection's transport reports ready.
                  if (connection.currentTask != null) {
                     DefaultConnection.log("[id:%d] sending status to task: %s", connection.id, ((DefaultConnection) task.target).currentTask);
                     Task currentTask = ((DefaultConnection) task.target).currentTask;
                     currentTask.onAbort();
                  } else {
                     DefaultConnection.log("[id:%d] no active task", connection.id);
                  }
                  if (((DefaultConnection) task.target).transport.isReady()) {
                     Object listener = task.target;
                     MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
                     ((SetupService) controller.a).handler.post(new TaggedRunnable(controller, (Connection) listener, 17));
                  }
               }
            }
            // The store write runs whether or not a task exists and recomputes the same mapped
            // status, starting fallbackCode at 1 so a 0 code decodes to wire state 0.
            StatusMonitor store = this.store;
            if (store != null) {
               int storedState = AnimatorResources.mapKindToCode(status.state);
               if (storedState != 0) {
                  fallbackCode = storedState;
               }
               fallbackCode--;
               Integer mappedStatus = StatusMappings.mapState(fallbackCode);
               // An unmapped status skips the store write.
               if (mappedStatus == null) {
                  return;
               }
               ContentValues values = new ContentValues();
               values.put("current_status", Integer.valueOf(mappedStatus));
               store.resolver.update(SetupUris.STATUS_URI, values, null, null);
               return;
            }
            break;
         }
         case 4: {
            CapabilityConfig config = setupMessage.capabilities;
            if (config == null) {
               config = CapabilityConfig.defaultInstance;
            }
            LogUtil.debug("SetupController", "handleSystemInfo");
            ControllerTask task = this.task;
            if (task != null) {
               List<Integer> capabilities = new ArrayList<>();
               // Reverses the outgoing system-info mapping: device type wire 2 gives code 3, index
               // 2, and the inverted idMap returns platform 2.
               int deviceType = enumCode(config.deviceType, DEVICE_TYPES);
               if (deviceType == 0) {
                  deviceType = 1;
               }
               ImmutableBiMap idLookup = SystemMappings.idMap.inverse();
               deviceType--;
               long platform = (Long) idLookup.get(deviceType);
               Internal.IntList capabilityIds = config.capabilities;
               Internal.ListAdapter.Converter capabilityConverter = CapabilityConfig.capabilityConverter;
               // Each stored int is adapted to DeviceCapability and mapped back through the
               // inverted capabilityMap, e.g. capability value 3 returns system id 4.
               for (DeviceCapability capability : (Iterable<DeviceCapability>) new Internal.ListAdapter(capabilityIds, capabilityConverter)) {
                  capabilities.add((Integer) SystemMappings.capabilityMap.inverse().get(Integer.valueOf(capability.value)));
               }
               // System state decodes with fallback code 1, so an out-of-range value becomes index
               // 0.
               int systemState = enumCode(config.systemState, SYSTEM_STATES);
               if (systemState == 0) {
                  systemState = 1;
               }
               systemState--;
               List<Integer> setupCapabilities = new ArrayList<>();
               Internal.IntList setupCapabilityIds = config.setupCapabilities;
               Internal.ListAdapter.Converter setupCapabilityConverter = CapabilityConfig.setupCapabilityConverter;
               for (SetupCapability setupCapability : (Iterable<SetupCapability>) new Internal.ListAdapter(setupCapabilityIds, setupCapabilityConverter)) {
                  setupCapabilities.add((Integer) SystemMappings.setupCapabilityMap.inverse().get(Integer.valueOf(setupCapability.value)));
               }
               int primaryValue = config.primaryValue;
               int secondaryValue = config.secondaryValue;
               int legacyType = enumCode(config.legacyType, Integer.MAX_VALUE);
               // A negative legacy type gives code 0, replaced by 1, so the value passed on is 0.
               int legacyCode = legacyType == 0 ? 1 : legacyType;
               new SystemInfo(platform, capabilities, systemState, primaryValue, secondaryValue, legacyCode - 1, setupCapabilities);
               DefaultConnection.log("[id:%d] onSystemInfo", ((DefaultConnection) task.target).id);
               return;
            }
            break;
         }
         case 5: {
            CompanionTimestamp time = setupMessage.time;
            if (time == null) {
               time = CompanionTimestamp.DEFAULT_INSTANCE;
            }
            LogUtil.debug("SetupController", "handleTime");
            ControllerTask task = this.task;
            if (task != null) {
               Object listener = task.target;
               // Time and time zone are handed to the service handler in a TimeUpdateRunnable.
               MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
               long timeMillis = time.timeMillis;
               String timeZone = time.timeZone;
               ((SetupService) controller.a).handler.post(new TimeUpdateRunnable(controller, (Connection) listener, timeZone, timeMillis));
               return;
            }
            break;
         }
         case 7: {
            LockConfigurationRequest connection = setupMessage.connectionInfo;
            if (connection == null) {
               connection = LockConfigurationRequest.DEFAULT_INSTANCE;
            }
            ControllerTask task = this.task;
            if (task != null) {
               ConnectionInfo connectionInfo = null;
               if (connection != null) {
                  LockConfigurationResult cellular = connection.result;
                  if (cellular == null) {
                     cellular = LockConfigurationResult.DEFAULT_INSTANCE;
                  }
                  CellularInfo cellularInfo = null;
                  if (cellular != null) {
                     ActionBuilder builder = new ActionBuilder();
                     // Each optional field is copied only when its presence bit in status is set:
                     // 2 for retryCount, 1 for errorCode, 4 for message.
                     if ((cellular.status & 2) != 0) {
                        builder.iconToken = cellular.retryCount;
                     }
                     if ((cellular.status & 1) != 0) {
                        builder.name = cellular.errorCode;
                     }
                     if ((cellular.status & 4) != 0) {
                        builder.action = cellular.message;
                     }
                     cellularInfo = builder.buildCellularInfo();
                  }
                  connectionInfo = WearUtils.toConnectionInfo(cellularInfo);
               }
               DefaultConnection.log("[id:%d] onConnectionInfo", ((DefaultConnection) task.target).id);
               Task currentTask = ((DefaultConnection) task.target).currentTask;
               if (currentTask != null) {
                  // The current task is started before the converted connection info is posted
                  // with tag 6.
                  currentTask.onStart();
               }
               Object listener = task.target;
               MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
               ((SetupService) controller.a).handler.post(new DispatchRunnable(controller, (Connection) listener, connectionInfo, 6));
               return;
            }
            break;
         }
         case 8: {
            EnrollmentInfo enrollment = setupMessage.enrollmentInfo;
            if (enrollment == null) {
               enrollment = EnrollmentInfo.DEFAULT_INSTANCE;
            }
            ControllerTask task = this.task;
            if (task != null) {
               // The enrollment intent string is posted with tag 7; only the connection id is
               // logged.
               String enrollmentData = enrollment.enrollmentIntent_;
               DefaultConnection.log("[id:%d] onEnrollmentInfo", ((DefaultConnection) task.target).id);
               Object listener = task.target;
               MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
               ((SetupService) controller.a).handler.post(new DispatchRunnable(controller, (Connection) listener, enrollmentData, 7));
               return;
            }
            break;
         }
         default: {
            Object[] unhandledArgs = new Object[1];
            // For example type 6 has no case: code 7, which is logged as 6.
            int unhandledType = enumCode(messageType, MESSAGE_TYPES);
            if (unhandledType != 0) {
               fallbackCode = unhandledType;
            }
            fallbackCode--;
            unhandledArgs[0] = fallbackCode;
            LogUtil.debugFormat("SetupController", "not handling message, type: %d", unhandledArgs);
            return;
         }
      }
   }

   /**
    * Takes a 1-based status code and sends wire value code minus 1 inside a type 3 envelope, e.g.
    * code 4 sends state 3; code 0 throws NullPointerException before anything is built.
    */
   public final void sendStatus(int status) {
      Object[] statusArgs = new Object[1];
      if (status == 0) {
         throw null;
      }
      int statusValue = status - 1;
      statusArgs[0] = statusValue;
      LogUtil.debugFormat("SetupController", "sendStatus - state: %d", statusArgs);
      GeneratedMessageLite.Builder envelopeBuilder = new DeviceSetupConfigBuilder();
      if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
         envelopeBuilder.copyOnWrite();
      }
      DeviceSetupConfig envelope = (DeviceSetupConfig) envelopeBuilder.instance;
      // Type 3 is the type onMessage reads status from.
      envelope.type = 3;
      envelope.bitField0 |= 1;
      GeneratedMessageLite.Builder statusBuilder = new CommandResultBuilder();
      if ((statusBuilder.instance.memoizedState & 0x80000000) == 0) {
         statusBuilder.copyOnWrite();
      }
      SetupStatus statusMessage = (SetupStatus) statusBuilder.instance;
      statusMessage.state = statusValue;
      statusMessage.bitField0 |= 1;
      if ((envelopeBuilder.instance.memoizedState & 0x80000000) == 0) {
         envelopeBuilder.copyOnWrite();
      }
      DeviceSetupConfig withStatus = (DeviceSetupConfig) envelopeBuilder.instance;
      SetupStatus builtStatus = (SetupStatus) statusBuilder.build();
      builtStatus.getClass();
      withStatus.status = builtStatus;
      withStatus.bitField0 |= 8;
      writeMessage((DeviceSetupConfig) envelopeBuilder.build());
   }

   @Override
   public final boolean isReady() {
      // True only while the last status code stored by onMessage is 4; it starts false because
      // state begins at 1.
      return this.state == 4;
   }

   @Override
   public final void start() {
      // The superclass starts first; the ambient controller is then added once, and the content
      // observer is registered only when the list goes from empty to one entry, so several
      // controllers share one observer.
      super.start();
      if (this.store != null) {
         StatusMonitor monitor = this.store;
         MultiTargetHolder controller = this.ambientController;
         if (!monitor.controllers.contains(controller)) {
            monitor.controllers.add(controller);
            if (monitor.controllers.size() == 1) {
               monitor.resolver.registerContentObserver(SetupUris.STATUS_URI, true, monitor.observer);
            }
         }
      }

   }

   @Override
   public final void stop() {
      // Leaves the store's list first, sends STOPPED with token 0 only while still running, then
      // closes the channel; a close failure is logged and not rethrown.
      if (this.store != null) {
         this.store.unregister(this.ambientController);
      }

      if (this.isRunning()) {
         this.writeMessage(WearUtils.buildSetupEvent(CommandType.STOPPED, 0L));
      }

      try {
         LogUtil.debug("SetupController", "closing io provider");
         // The close may throw IOException without declaring it.
         if (false) {
            throw (IOException) null;
         }
         this.comm.close();
      } catch (IOException e) {
         LogUtil.debug("SetupController", "failed to close io provider");
      }
   }

   @Override
   public final void onDisconnected() {
   }
}
