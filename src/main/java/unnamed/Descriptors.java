package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifiers that the message schemas name next to the enum fields of Envelope7 (verifier),
 * LinkRecord2 (descriptor), Metrics3 (metricsValidator), MetricsReport (metricsReportValidator)
 * and Request3 (first to fourth request validators). Each checks the numbers of its field's enum.
 * The enums of these fields are not known here (the schemas' field tables and the enum types are
 * not in the tree), so each verifier keeps every number in its field, as a message with the enum
 * unknown would.
 */
public final class Descriptors implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier verifier = new Descriptors();
    public static final Internal.EnumVerifier descriptor = new Descriptors();
    public static final Internal.EnumVerifier metricsValidator = new Descriptors();
    public static final Internal.EnumVerifier metricsReportValidator = new Descriptors();
    public static final Internal.EnumVerifier firstRequestValidator = new Descriptors();
    public static final Internal.EnumVerifier secondRequestValidator = new Descriptors();
    public static final Internal.EnumVerifier thirdRequestValidator = new Descriptors();
    public static final Internal.EnumVerifier fourthRequestValidator = new Descriptors();

    private Descriptors() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
