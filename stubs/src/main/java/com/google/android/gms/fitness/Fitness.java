// Stand-in for com.google.android.gms.fitness.Fitness of Google Play services (not served here).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        // Unlike Play services, updates stay in memory, not Fit.
        return new HistoryClient(context, account);
    }
}
