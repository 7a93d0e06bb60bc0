/*
 * Supplies the FirebaseDatabase that managers query for references.
 */
package com.jalsator.dependencies.firebase;

import com.google.firebase.database.FirebaseDatabase;

public interface IFirebaseDatabaseFactory {
    FirebaseDatabase get();
}
