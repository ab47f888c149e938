// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google Play services (not served here).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collection;

/**
 * The last signed-in account of the app. There is none until a run or test signs in through
 * signIn (the part of the user on the sign-in screen); signOut forgets it.
 */
public final class GoogleSignIn {
    private static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        Preconditions.checkNotNull(extension, "Please provide a non-null GoogleSignInOptionsExtension");
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The user signs in as email and grants the scopes. */
    public static GoogleSignInAccount signIn(String email, Collection<Scope> grantedScopes) {
        lastAccount = new GoogleSignInAccount(email, grantedScopes);
        return lastAccount;
    }

    public static void signOut() {
        lastAccount = null;
    }
}
