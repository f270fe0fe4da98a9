package unnamed;

abstract class MatcherBase extends iwo {
    public MatcherBase() {
    }
}
