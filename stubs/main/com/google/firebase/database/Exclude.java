/*
 * Stand-in for Firebase Realtime Database's @Exclude (com.google.firebase:firebase-database), which
 * Maven Central does not serve (not the real SDK): a field so marked is not written to or read from the
 * database.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
