/*
 * Immutable holder pairing an ldap with a password; both are stored as given, with no validation.
 */
package com.talrarix.myhome.data.model.user;

public final class UserLogin {
    private final String ldap;
    private final String password;

    public UserLogin(String ldap, String password) {
        this.ldap = ldap;
        this.password = password;
    }

    public final String getLdap() {
        return this.ldap;
    }

    public final String getPassword() {
        return this.password;
    }
}
