// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Google Play services (not served here).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInClient {
    /** The action of the sign-in screen's intent; its extras name the scopes and the account asked for. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The intent of the sign-in screen. That screen is not served here: a run or test completes
     * the sign-in with GoogleSignIn.signIn.
     */
    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.scopes) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(ACTION_SIGN_IN)
                .setPackage(activity.getPackageName())
                .putStringArrayListExtra("scopes", scopes)
                .putExtra("accountName", options.accountName);
    }
}
