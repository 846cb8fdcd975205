// Stand-in for the Google Play services OAuth Scope: a named scope.
package com.google.android.gms.common.api;

public class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
