package unnamed;

/** Where a reader stands in reading the emulated tag's NDEF message. */
public enum NdefReadStep {
    INITIAL,
    CC_READ,
    NDEF_LEN_READ_STEP,
    NDEF_READ_STEP
}
