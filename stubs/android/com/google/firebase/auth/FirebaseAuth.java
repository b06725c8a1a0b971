// Stand-in for Firebase Auth (not served by any registry here): no user is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public void signOut() {
    }
}
