/*
 * Value type for a sync account, identified by name and type. Equality, hashing and the string
 * form all use both fields.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.Preconditions;

public final class Account {
    public final String name;
    public final String type;

    public Account(Account$Builder builder) {
        this.type = (String) Preconditions.checkNotNull(builder.type);
        this.name = (String) Preconditions.checkNotNull(builder.name);
    }

    /**
     * For a type hash t and a name hash n, the result is 31*t + n, so accounts that are equal in
     * both fields always hash alike.
     */
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.name.hashCode();
    }

    public final boolean equals(Object o) {
        if (!(o instanceof Account)) {
            return false;
        }
        Account param = (Account) o;
        return param.name.equals(this.name) && param.type.equals(this.type);
    }

    public final String toString() {
        String name = this.name;
        String type = this.type;
        // The initial capacity is both lengths plus 21, which is the number of fixed characters:
        // "Account(name:" (13), ", type:" (7) and ")" (1).
        return new StringBuilder((String.valueOf(name).length() + 21) + String.valueOf(type).length()).append("Account(name:").append(name).append(", type:").append(type).append(")").toString();
    }
}
