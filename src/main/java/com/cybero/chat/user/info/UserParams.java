/*
 * Inputs to UserSource.connect: uid picks the database node; both fields seed the default user.
 */
package com.cybero.chat.user.info;

public class UserParams {

    public String uid;
    public String username;

    public UserParams() {
    }

    public UserParams(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }
}
