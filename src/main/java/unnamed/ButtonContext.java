package unnamed;

/**
 * Shared state of the quick action buttons: takes the feedback (icon and message) that a button
 * posts after it was toggled.
 */
public interface ButtonContext {
    void postFeedback(ToggleableButtonText feedback);
}
