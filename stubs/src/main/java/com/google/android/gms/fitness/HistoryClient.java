// Stand-in for com.google.android.gms.fitness.HistoryClient of Google Play services (not served here).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The Fit history of the signed-in account. An update goes through only when the account granted
 * write access to the set's data type; each one that goes through is recorded, and getUpdates
 * gives a run what the app sent, oldest first.
 */
public class HistoryClient {
    private static final List<DataUpdateRequest> updates = new ArrayList<>();

    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        if (!account.getGrantedScopes().contains(
                FitnessOptions.scopeFor(request.getDataSet().getDataType(), FitnessOptions.ACCESS_WRITE))) {
            return Tasks.forException(new SecurityException(
                    "5000: Application needs OAuth consent from the user for " + request.getDataSet().getDataType()));
        }
        synchronized (updates) {
            updates.add(request);
        }
        return Tasks.forResult(null);
    }

    public static List<DataUpdateRequest> getUpdates() {
        synchronized (updates) {
            return new ArrayList<>(updates);
        }
    }
}
