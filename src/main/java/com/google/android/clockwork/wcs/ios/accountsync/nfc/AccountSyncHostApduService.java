/*
 * Card-emulation service that serves one NDEF message to an NFC reader as a small file system.
 * onStartCommand builds a URI record from the "ndefMessage" extra and stores its bytes and a
 * length prefix. processCommandApdu walks readStep through its states: selecting the application
 * resets it to INITIAL, and selecting the capability container moves it to CC_READ, where reads
 * return the container. Selecting the NDEF file moves it to NDEF_LEN_READ_STEP, where one read
 * returns a size, and later reads return slices of the length prefix followed by the message.
 * Parse failures and commands that do not fit the current state return an error response.
 */
package com.google.android.clockwork.wcs.ios.accountsync.nfc;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.Arrays;

import com.google.common.io.BaseEncoding;
import com.google.common.primitives.Bytes;

import unnamed.ApduCommand;
import unnamed.ApduParseException;
import unnamed.ApduResponse;
import unnamed.Log2;
import unnamed.NdefReadStep;
import unnamed.StringFormatting;

public final class AccountSyncHostApduService extends HostApduService {
    /**
     * Each instance starts in INITIAL, and only the select branches and the length-read branch
     * change it.
     */
    private NdefReadStep readStep = NdefReadStep.INITIAL;
    /**
     * Both arrays must be set by onStartCommand before a reader reaches the NDEF length or read
     * steps, since those branches dereference them.
     */
    private byte[] ndefMessageBytes;
    private byte[] ndefLength;

    @Override
    public final void onDeactivated(int reason) {
        Log2.info("AccountSyncHostApdu", StringFormatting.formatWithInt(reason, "Service deactivated with reason: "));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NdefRecord ndefRecord;
        if (intent.hasExtra("ndefMessage")) {
            ndefRecord = NdefRecord.createUri(Uri.parse(intent.getStringExtra("ndefMessage")));
        } else {
            Log2.warn("AccountSyncHostApdu", "NDEF message not provided. Empty message will be returned.");
            // Without the extra, an empty record with type-name-format 0 is served.
            ndefRecord = new NdefRecord((short) 0, null, null, null);
        }
        NdefMessage message = new NdefMessage(ndefRecord);
        byte[] bytes = message.toByteArray();
        this.ndefMessageBytes = bytes;
        // BigInteger writes the minimal two's-complement big-endian form, so the prefix width
        // varies. A 20-byte message gives {0x14}, and a 200-byte message gives {0x00, (byte) 0xC8}
        // because a sign byte is added.
        this.ndefLength = BigInteger.valueOf(bytes.length).toByteArray();
        Log2.info("AccountSyncHostApdu", "Starting service with NDEF message: ".concat(message.toString()));
        // START_NOT_STICKY: the system does not recreate the service after killing it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public final byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        byte expectedLength;
        byte[] data;
        ApduResponse response;
        Log2.debugFormat("AccountSyncHostApdu", "Received command: %s. Next NdefReadStep: %s", BaseEncoding.base16().lowerCase().encode(commandApdu), this.readStep);
        try {
            byte[] ccFileId = ApduCommand.CC_FILE_ID;
            // Both checks throw ApduParseException, which the catch below turns into an error
            // response without changing readStep.
            if (commandApdu.length < 5) {
                throw new ApduParseException("Expected command to at least have length 5. Received: ".concat(BaseEncoding.base16().lowerCase().encode(commandApdu)));
            } else if (commandApdu[0] != 0) {
                throw new ApduParseException("Expected class byte to match 0. Received command with unsupported class: " + commandApdu[0]);
            } else {
                byte instruction = commandApdu[1];
                byte param1 = commandApdu[2];
                expectedLength = 0;
                byte param2 = commandApdu[3];
                data = new byte[0];
                if (instruction == -92) {
                    // For instruction -92, byte 4 is read unsigned as the data length. If the
                    // command is shorter than 5 plus that length, copyOfRange pads data with zero
                    // bytes.
                    data = Arrays.copyOfRange(commandApdu, 5, (commandApdu[4] & 0xFF) + 5);
                } else if (instruction == -80) {
                    // For instruction -80, byte 4 is the expected length, kept as a signed byte;
                    // values of 0x80 and above are negative here.
                    expectedLength = commandApdu[4];
                }
                // The application select is accepted in any state and always restarts the sequence
                // from INITIAL.
                if (ApduCommand.isSelect(instruction) && param1 == 4 && param2 == 0) {
                    if (Arrays.equals(data, ApduCommand.APP_NAME)) {
                        response = ApduResponse.success();
                        Log2.debugFormat("AccountSyncHostApdu", "Received select application command. Response: %s", response);
                        this.readStep = NdefReadStep.INITIAL;
                        return response.toBytes();
                    }
                }
                // The container select is honoured only in INITIAL; in other states it falls
                // through to the later checks.
                if (ApduCommand.matchesSelect(ApduCommand.CC_FILE_ID, instruction, param1, param2, data) && this.readStep == NdefReadStep.INITIAL) {
                    response = ApduResponse.success();
                    Log2.debugFormat("AccountSyncHostApdu", "Received select capability container command. Response: %s", response);
                    this.readStep = NdefReadStep.CC_READ;
                    return response.toBytes();
                } else if (ApduCommand.isReadBinary(instruction) && this.readStep == NdefReadStep.CC_READ) {
                    // The read length must equal the integer value of DEFAULT_STATUS. Otherwise
                    // the reply carries status bytes 108 and DEFAULT_STATUS[1], and readStep stays
                    // CC_READ.
                    if (ApduCommand.readLength(instruction, expectedLength) != ApduResponse.bytesToInt(ApduResponse.DEFAULT_STATUS)) {
                        response = new ApduResponse(new byte[0], new byte[]{108, ApduResponse.DEFAULT_STATUS[1]});
                        Log2.notice("AccountSyncHostApdu", "Received read capability container command with wrong length. Response: ".concat(response.toString()));
                        return response.toBytes();
                    }
                    // readStep is not advanced, so the container can be read again before the NDEF
                    // file is selected.
                    response = new ApduResponse(Bytes.concat(ApduResponse.DEFAULT_STATUS, new byte[0], ApduCommand.NDEF_FILE_ID, new byte[0]), ApduResponse.SUCCESS_STATUS);
                    Log2.debugFormat("AccountSyncHostApdu", "Received read capability container command. Response: %s", response);
                    return response.toBytes();
                } else if (!ApduCommand.matchesSelect(ApduCommand.NDEF_FILE_ID, instruction, param1, param2, data)) {
                    if (ApduCommand.isReadBinary(instruction) && this.readStep == NdefReadStep.NDEF_LEN_READ_STEP) {
                        // Reports the size of the prefix plus the message. A 20-byte message with
                        // a 1-byte prefix gives 21, sent as {0x15}.
                        response = new ApduResponse(BigInteger.valueOf((long) (this.ndefMessageBytes.length + this.ndefLength.length)).toByteArray(), ApduResponse.SUCCESS_STATUS);
                        Log2.debugFormat("AccountSyncHostApdu", "Received read NDEF file length command. Response: %s", response);
                        this.readStep = NdefReadStep.NDEF_READ_STEP;
                        return response.toBytes();
                    } else if (!ApduCommand.isReadBinary(instruction) || this.readStep != NdefReadStep.NDEF_READ_STEP) {
                        Log2.notice("AccountSyncHostApdu", "Could not recognize command.");
                        return ApduResponse.error().toBytes();
                    } else {
                        if (!ApduCommand.isReadBinary(instruction)) {
                            throw new IllegalStateException("Offset is only applicable for Read Binary commands.");
                        }
                        // The offset comes from param1 and param2, and the file read is the prefix
                        // followed by the message.
                        int bytesToInt = ApduResponse.bytesToInt(new byte[]{param1, param2});
                        int readLength = ApduCommand.readLength(instruction, expectedLength);
                        Log2.debugFormat("AccountSyncHostApdu", "Received read NDEF file command with offset=%s and length=%s", bytesToInt, readLength);
                        byte[] concat = Bytes.concat(this.ndefLength, this.ndefMessageBytes);
                        // An offset equal to the file length is allowed and yields an empty slice.
                        if (bytesToInt < 0 || bytesToInt > concat.length) {
                            Log2.notice("AccountSyncHostApdu", "Received read NDEF file command with offset outside the file.");
                            return ApduResponse.error().toBytes();
                        }
                        // A negative read length counts as 0, and the end is clamped to the file.
                        // With 21 bytes, offset 16 and length 10, the end of 26 becomes 21, so 5
                        // bytes are returned. readStep stays NDEF_READ_STEP, so the reader can
                        // fetch the file in chunks.
                        int i = bytesToInt + Math.max(readLength, 0);
                        if (i > concat.length) {
                            i = concat.length;
                        }
                        response = new ApduResponse(Arrays.copyOfRange(concat, bytesToInt, i), ApduResponse.SUCCESS_STATUS);
                        Log2.debugFormat("AccountSyncHostApdu", "Response: %s", response);
                        return response.toBytes();
                    }
                } else {
                    response = ApduResponse.success();
                    Log2.debugFormat("AccountSyncHostApdu", "Received select NDEF file command. Response: %s", response);
                    this.readStep = NdefReadStep.NDEF_LEN_READ_STEP;
                    return response.toBytes();
                }
            }
        } catch (ApduParseException e) {
            Log2.errorWithCause("AccountSyncHostApdu", e, "Could not parse command.");
            return ApduResponse.error().toBytes();
        }
    }
}
