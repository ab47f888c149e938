// Stand-in for com.google.android.gms.fitness.FitnessOptions of Google Play services (not served here).
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The data types an app reads or writes, and the Fit scopes that grant them. */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<Scope> impliedScopes;

    private FitnessOptions(Set<Scope> impliedScopes) {
        this.impliedScopes = impliedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(impliedScopes);
    }

    /** The scope for an access to a type: activity (steps, calories), location (distance) or body (heart rate). */
    static Scope scopeFor(DataType dataType, int access) {
        String group = dataType == DataType.TYPE_HEART_RATE_BPM ? "body"
                : dataType == DataType.TYPE_DISTANCE_DELTA ? "location" : "activity";
        return new Scope("https://www.googleapis.com/auth/fitness." + group
                + (access == ACCESS_WRITE ? ".write" : ".read"));
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int access) {
            if (access != ACCESS_READ && access != ACCESS_WRITE) {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            scopes.add(scopeFor(dataType, access));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
