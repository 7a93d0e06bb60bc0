/*
 * User with two extra string fields, copyable from a plain User or another ManagedUser.
 */
package com.cybero.account.data;

public class ManagedUser extends User {
    public String colorValue;
    public String posterValue;

    public ManagedUser() {
    }

    public ManagedUser(User copy) {
        super(copy);
    }

    /**
     * Copies the User fields through the parent constructor, then the two managed fields.
     */
    public ManagedUser(ManagedUser copy) {
        super(copy);

        colorValue = copy.colorValue;
        email = copy.email;
        posterValue = copy.posterValue;
    }

    /**
     * If super.clone throws, the same instance is returned instead of a copy.
     */
    @Override
    public ManagedUser clone() {
        try {
            return (ManagedUser) super.clone();
        } catch (Throwable error) {
            return this;
        }
    }
}
