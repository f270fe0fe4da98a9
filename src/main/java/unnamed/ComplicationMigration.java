/*
 * Pairs an old and a new ComponentName as one value that is compared, hashed and printed by both
 * fields. The factory and the two-argument constructor reject null for either field. The
 * no-argument constructor and the public fields still allow nulls, and a null field makes
 * hashCode, toString and getMigrationName throw NullPointerException.
 */
package unnamed;

import android.content.ComponentName;

public final class ComplicationMigration {
    public ComponentName newComponent;
    public ComponentName oldComponent;

    public ComplicationMigration() {
    }

    /**
     * Checks oldComponent first, so when both arguments are null the exception message names
     * oldComponent.
     */
    public static ComplicationMigration create(ComponentName componentName, ComponentName componentName2) {
        if (componentName != null) {
            if (componentName2 != null) {
                return new ComplicationMigration(componentName, componentName2);
            }
            throw new NullPointerException("Null newComponent");
        }
        throw new NullPointerException("Null oldComponent");
    }

    /**
     * Joins the two toString forms with "To" between them; for example, components printing as A
     * and B give "AToB".
     */
    public final String getMigrationName() {
        return this.oldComponent.toString() + "To" + this.newComponent.toString();
    }

    public ComplicationMigration(ComponentName componentName, ComponentName componentName2) {
        if (componentName != null) {
            this.oldComponent = componentName;
            if (componentName2 != null) {
                this.newComponent = componentName2;
                return;
            }
            throw new NullPointerException("Null newComponent");
        }
        throw new NullPointerException("Null oldComponent");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplicationMigration) {
            ComplicationMigration complicationMigration = (ComplicationMigration) obj;
            if (this.oldComponent.equals(complicationMigration.oldComponent) && this.newComponent.equals(complicationMigration.newComponent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The multiply is int arithmetic and wraps on overflow: if both hashes were 0, the result
     * would be 1000003 squared wrapped to -721379959. Swapping old and new generally changes the
     * hash.
     */
    @Override
    public final int hashCode() {
        return ((this.oldComponent.hashCode() ^ 1000003) * 1000003) ^ this.newComponent.hashCode();
    }

    @Override
    public final String toString() {
        String obj = this.oldComponent.toString();
        String obj2 = this.newComponent.toString();
        // The capacity 61 covers the 60 fixed characters appended below with one to spare, plus
        // the lengths of both component strings.
        StringBuilder sb = new StringBuilder(obj.length() + 61 + obj2.length());
        sb.append("ComplicationMigrationComponent{oldComponent=");
        sb.append(obj);
        sb.append(", newComponent=");
        sb.append(obj2);
        sb.append("}");
        return sb.toString();
    }
}
