package unnamed;

/**
 * What a check of one item decided: whether the item is to be held back (not alerted, skipped),
 * and why. A passing result carries an empty reason.
 */
public final class ValidationResult {
    private static final ValidationResult SUCCESS = new ValidationResult(false, "");

    public final boolean shouldSuppress;
    public final String reason;

    public ValidationResult(boolean shouldSuppress, String reason) {
        this.shouldSuppress = shouldSuppress;
        this.reason = reason;
    }

    public static ValidationResult success() {
        return SUCCESS;
    }

    public static ValidationResult failure(String reason) {
        return new ValidationResult(true, reason);
    }
}
