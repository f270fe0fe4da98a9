package unnamed;

/**
 * Names of the ExecutionInfo kinds by their type code (ExecutionInfo.getType()), one per getter
 * a kind supports.
 */
final class ExecutionInfoKinds {
    private ExecutionInfoKinds() {}

    static String name(int type) {
        switch (type) {
            case 1:
                return "INTENTS";
            case 2:
                return "BROADCAST_INTENT";
            case 3:
                return "ASSISTANT_ID";
            case 4:
                return "PARAMETERIZED_INTENT";
            default:
                return Integer.toString(type);
        }
    }
}
