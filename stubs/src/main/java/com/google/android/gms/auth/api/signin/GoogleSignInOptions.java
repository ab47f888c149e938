// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions of Google Play services (not served here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** What a sign-in asks for: the scopes, and the account to sign in with if one is named. */
public class GoogleSignInOptions {
    final ArrayList<Scope> scopes;
    final String accountName;

    GoogleSignInOptions(Set<Scope> scopes, String accountName) {
        this.scopes = new ArrayList<>(scopes);
        this.accountName = accountName;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String accountName;

        public Builder() {
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder setAccountName(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            this.accountName = name;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, accountName);
        }
    }
}
