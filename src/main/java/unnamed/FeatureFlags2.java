package unnamed;

public interface FeatureFlags2 {
    /**
     * Interface fields are implicitly static and final, so each instance is created once.
     */
    CompanionUtil flagA = CompanionUtil.newInstance();
    CompanionUtil flagB = CompanionUtil.newInstance();
}
