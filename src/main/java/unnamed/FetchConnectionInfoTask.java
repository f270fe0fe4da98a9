/*
 * Task that sends a command of type 5 wrapped in a config message of type 1, carrying a fresh
 * request id from SetupController's counter. The id read back from the built message becomes the
 * task's token. onStart completes the task successfully at once, and all instances are equal.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.protobuf.GeneratedMessageLite;

/** Task to fetch remote connection info. */
public final class FetchConnectionInfoTask extends BaseTask {
    @Override
    public IdHolder createToken(MultiTargetHolder executorController) {
        ReadyStateProvider transport = ((DefaultConnection) executorController.a).transport;
        LogUtil.debugFormat("SetupController", "sendCommand - type: %d", 5);
        GeneratedMessageLite.Builder messageBuilder = new DeviceSetupConfigBuilder();
        // The builder copies its message before the first write.
        if ((messageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            messageBuilder.copyOnWrite();
        }
        DeviceSetupConfig message = (DeviceSetupConfig) messageBuilder.instance;
        message.type = 1;
        // Bit 1 of bitField0 marks type as set; bit 2, set below, marks the token on the command
        // and the nested command on the message.
        message.bitField0 |= 1;
        GeneratedMessageLite.Builder commandBuilder = new SetupCommandBuilder();
        if ((commandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            commandBuilder.copyOnWrite();
        }
        SetupCommand command = (SetupCommand) commandBuilder.instance;
        command.type = 5;
        command.bitField0 = 1 | command.bitField0;
        // incrementAndGet returns the updated value, so the first id issued is one above the
        // counter's starting value.
        long requestId = SetupController.nextId.incrementAndGet();
        if ((commandBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            commandBuilder.copyOnWrite();
        }
        SetupCommand commandWithId = (SetupCommand) commandBuilder.instance;
        commandWithId.bitField0 |= 2;
        commandWithId.token = requestId;
        if ((messageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            messageBuilder.copyOnWrite();
        }
        DeviceSetupConfig messageWithCommand = (DeviceSetupConfig) messageBuilder.instance;
        SetupCommand builtCommand = (SetupCommand) commandBuilder.build();
        // The command is built and attached first, then the outer message is built and written
        // through the transport.
        messageWithCommand.command = builtCommand;
        messageWithCommand.bitField0 |= 2;
        DeviceSetupConfig builtMessage = (DeviceSetupConfig) messageBuilder.build();
        ((ProtoCommController) transport).writeMessage(builtMessage);
        SetupCommand sentCommand = builtMessage.command;
        // A null command would fall back to the default instance's token, but the command was
        // attached above, so sentId is the requestId just issued.
        long sentId = (sentCommand == null ? SetupCommand.defaultInstance : sentCommand).token;
        return new IdHolder(sentId);
    }

    @Override
    public void onStart() {
        complete(true);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, and BaseTask's hashCode uses the constant toString, so they
        // also hash alike.
        return o instanceof FetchConnectionInfoTask;
    }

    @Override
    public String toString() {
        return "[FetchConnectionInfoTask]";
    }
}
