package unnamed;

/**
 * Names of the resolved execution kinds by their code (ResolvedExecutionInfo.getIconResource()):
 * 1 intent, 2 broadcast intent, 3 assistant, 4 ambient controller.
 */
final class ResolvedExecutionInfoKinds {
    private ResolvedExecutionInfoKinds() {}

    static String name(int kind) {
        switch (kind) {
            case 1:
                return "INTENT";
            case 2:
                return "BROADCAST_INTENT";
            case 3:
                return "ASSISTANT";
            case 4:
                return "AMBIENT_CONTROLLER";
            default:
                return Integer.toString(kind);
        }
    }
}
