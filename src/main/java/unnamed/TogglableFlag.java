/*
 * Value type for one user-togglable flag: key, default value, label, category and description,
 * with field-wise equality, hashing and string form. FlagAdapter groups flags by category, filing
 * an empty category under a fallback name, and shows each flag's label and description.
 */
package unnamed;

public final class TogglableFlag {
    public String key;
    public boolean defaultValue;
    public String label;
    public String category;
    public String description;

    /**
     * Leaves the string fields null, and equals, hashCode and FlagAdapter dereference them.
     */
    public TogglableFlag() {}
    
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof TogglableFlag) {
            TogglableFlag flag = (TogglableFlag) object;
            // Every field must match, including description, so two flags with the same key but
            // different text are not equal.
            if (key.equals(flag.key) && defaultValue == flag.defaultValue && label.equals(flag.label) && category.equals(flag.category) && description.equals(flag.description)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = key.hashCode() ^ 1000003;
        // defaultValue contributes 1231 or 1237, the values Boolean.hashCode gives. The other
        // fields are folded in by multiplying by 1000003 and XORing, in field order.
        return ((((((hashCode * 1000003) ^ (true != defaultValue ? 1237 : 1231)) * 1000003) ^ label.hashCode()) * 1000003) ^ category.hashCode()) * 1000003 ^ description.hashCode();
    }

    public TogglableFlag(String key, boolean defaultValue, String label, String category, String description) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.label = label;
        this.category = category;
        this.description = description;
    }

    /**
     * Same as the five-argument constructor, with the arguments in the same order.
     */
    public static TogglableFlag create(String key, boolean defaultValue, String label, String category, String description) {
        return new TogglableFlag(key, defaultValue, label, category, description);
    }

    @Override
    public final String toString() {
        return "TogglableFlag{key=" + key + ", defaultValue=" + defaultValue + ", label=" + label + ", category=" + category + ", description=" + description + "}";
    }
}
