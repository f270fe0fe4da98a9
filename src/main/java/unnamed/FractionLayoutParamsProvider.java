package unnamed;

/** Layout params of a child whose size and margins may be given as fractions of the parent. */
public interface FractionLayoutParamsProvider {
    FractionLayoutParams getFractionParams();
}
