/*
 * A value that pairs a WatchFaceInstance with an integer switch-back strategy and compares both
 * fields. The public constructor, and create through it, reject a null instance. The empty
 * constructor leaves the instance null and the strategy 0.
 */
package unnamed;

public final class SwitchBackWatchFace {
    public int switchBackStrategy;
    public WatchFaceInstance watchFaceInstance;

    public SwitchBackWatchFace() {
    }

    @Override
    public final int hashCode() {
        int hashCode = this.watchFaceInstance.hashCode();
        final int switchBackStrategy = this.switchBackStrategy;
        // The strategy passes through AnimatorResources.requireNonZero before it is mixed into the
        // hash.
        AnimatorResources.requireNonZero(switchBackStrategy);
        return (hashCode ^ 0xF4243) * 1000003 ^ switchBackStrategy;
    }

    public SwitchBackWatchFace(final WatchFaceInstance watchFaceInstance, final int switchBackStrategy) {
        if (watchFaceInstance == null) {
            throw new NullPointerException("Null watchFaceInstance");
        }
        this.watchFaceInstance = watchFaceInstance;
        this.switchBackStrategy = switchBackStrategy;
    }

    public static SwitchBackWatchFace create(final WatchFaceInstance watchFaceInstance, final int n) {
        return new SwitchBackWatchFace(watchFaceInstance, n);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SwitchBackWatchFace) {
            final SwitchBackWatchFace switchBackWatchFace = (SwitchBackWatchFace) o;
            if (watchFaceInstance.equals(switchBackWatchFace.watchFaceInstance) && switchBackStrategy == switchBackWatchFace.switchBackStrategy) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        final String value = this.watchFaceInstance.toString();
        String s2;
        final String s = s2 = "FALLBACK";
        // Strategies 1 to 4 print as names; 0, negatives and anything above 4 print FALLBACK.
        // Example: 3 gives FAVOURITE, and 7 gives FALLBACK.
        if (this.switchBackStrategy > 0) {
            switch (this.switchBackStrategy) {
                case 2: {
                    s2 = "PREVIOUS";
                    break;
                }
                case 3: {
                    s2 = "FAVOURITE";
                    break;
                }
                case 1: {
                    s2 = "NO_EFFECT";
                    break;
                }
                case 4: {
                    s2 = "NON_FAVOURITE";
                    break;
                }
                default:
                    s2 = s;
                    break;
            }
        }
        // The capacity is only a sizing hint for the builder.
        return new StringBuilder(value.length() + 63 + s2.length()).append("SwitchBackWatchFace{watchFaceInstance=").append(value).append(", switchBackStrategy=").append(s2).append("}").toString();
    }
}
