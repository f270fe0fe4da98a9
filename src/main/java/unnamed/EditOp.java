/*
 * Value object for one edit operation: a type code, from and to positions, and an optional
 * payload. It is compared by value and printed with its identity hash.
 */
package unnamed;

public final class EditOp {

    public int type;

    public int from;

    public int to;

    public Object payload;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditOp)) {
            return false;
        }

        EditOp editOp = (EditOp) o;
        if (type != editOp.type) {
            return false;
        }
        // type 8 operations over adjacent positions also match with the positions swapped
        if (type == 8 && Math.abs(this.to - this.from) == 1) {
            if (this.to == editOp.from && this.from == editOp.to) {
                return true;
            }
        }
        if (this.to != editOp.to) {
            return false;
        }
        if (this.from != editOp.from) {
            return false;
        }
        // Two null payloads count as equal; a null payload against a non-null one does not.
        if (this.payload != null) {
            if (this.payload.equals(editOp.payload)) {
                return true;
            }
        } else if (editOp.payload == null) {
            return true;
        }
        return false;
    }

    public EditOp(int i, int i2, int i3, Object obj) {
        this.type = i;
        this.from = i2;
        this.to = i3;
        this.payload = obj;
    }

    @Override
    public final int hashCode() {
        // The payload is not hashed. For type 1, from 2, to 5 the result is (31 + 2) * 31 + 5 =
        // 1028.
        return (((this.type * 31) + this.from) * 31) + this.to;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder stringBuilder = new StringBuilder();
        // Because of the identity hash prefix, two equal operations still print differently.
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        switch (this.type) {
            case 1:
                str = "add";
                break;
            case 2:
                str = "";
                break;
            case 4:
                str = "";
                break;
            case 8:
                str = "";
                break;
            default:
                // Type codes other than 1, 2, 4 and 8 print as ??.
                str = "??";
                break;
        }
        stringBuilder.append(str);
        stringBuilder.append("");
        stringBuilder.append(this.from);
        stringBuilder.append("");
        stringBuilder.append(this.to);
        stringBuilder.append("");
        stringBuilder.append(this.payload);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
