/*
 * Account profile that Firebase Realtime Database maps to and from records, with its ID taken from
 * uid.
 */
package com.cybero.account.data;

import com.cybero.account.constants.UserLoginType;
import com.jalsator.interfaces.IIdentifiable;
import com.google.firebase.database.Exclude;

import java.util.ArrayList;

public class User implements IIdentifiable {
    @Exclude public String bio;
    public String color;
    @Exclude public String email;
    @Exclude public String favoriteShow;
    @Exclude public String firstName;
    @Exclude public String hometown;
    @Exclude public long joined;
    @Exclude public String lastName;
    @Exclude public long lastSeen;
    @Exclude public UserLoginType loginType;
    @Exclude public String key;
    @Exclude public long postCount;
    @Exclude public String poster;
    @Exclude public double postsPerDay;
    @Exclude public long session;
    @Exclude public ArrayList<String> sites = new ArrayList<>();
    @Exclude public long createdAt;
    public String uid;
    public String username;

    public User() {
    }

    /**
     * Field-by-field copy; sites is assigned by reference, so both users share one list.
     */
    public User(User copy) {
        bio = copy.bio;
        color = copy.color;
        email = copy.email;
        favoriteShow = copy.favoriteShow;
        firstName = copy.firstName;
        hometown = copy.hometown;
        joined = copy.joined;
        lastName = copy.lastName;
        lastSeen = copy.lastSeen;
        loginType = copy.loginType;
        postCount = copy.postCount;
        poster = copy.poster;
        postsPerDay = copy.postsPerDay;

        key = copy.key;
        session = copy.session;
        createdAt = copy.createdAt;
        sites = copy.sites;
        uid = copy.uid;
        username = copy.username;
    }

    /**
     * key and uid receive the same value, so getID returns the given key.
     */
    public User(String color, String key, String username) {
        this.color = color;
        this.key = key;
        this.uid = key;
        this.username = username;
    }

    @Override
    public String getID() {
        return uid;
    }
}
