// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension of Google Play services (not served here).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/** Options of another API (Fitness) that sign-in must grant: the scopes they imply. */
public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
