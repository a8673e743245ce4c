// Stands in for Firebase Instance ID's InstanceIdResult.
package com.google.firebase.iid;

public final class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    /** token */
    public String a() {
        return token;
    }
}
