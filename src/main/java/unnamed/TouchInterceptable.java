package unnamed;

/** A view whose touch interception and filtering are set from outside. */
public interface TouchInterceptable {
    void setTouchInterceptor(TouchInterceptor touchInterceptor);

    void setTouchFilter(TouchFilter touchFilter);
}
