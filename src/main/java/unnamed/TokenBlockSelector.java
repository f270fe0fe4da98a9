/*
 * Returns one of four byte[][] fields of an ExperimentTokens, picked by the kind fixed at
 * construction: kinds 0, 1 and 2 each pick one field, and every other value picks the fourth.
 */
package unnamed;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class TokenBlockSelector implements TokenBlockSource {
    // Selects which token block array of ExperimentTokens is returned.
    private final int kind;

    public TokenBlockSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final byte[][] selectBlocks(ExperimentTokens tokens) {
        byte[][] selected;
        switch (this.kind) {
            case 0:
                selected = tokens.i;
                break;
            case 1:
                selected = tokens.h;
                break;
            case 2:
                selected = tokens.j;
                // Cases 2 and default return directly while 0 and 1 break to the shared return,
                // with the same result.
                return selected;
            default:
                selected = tokens.k_2;
                return selected;
        }
        return selected;
    }
}
