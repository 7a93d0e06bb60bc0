/*
 * Key and value pair with two public string fields.
 */
package com.cybero.account.data;

public class UserProfileBackground {
    public String key;
    public String value;
}
