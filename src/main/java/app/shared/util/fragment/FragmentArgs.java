/*
 * Keeps the fragment's existing arguments and their other keys, or starts a new Bundle; a repeated
 * key is overwritten.
 */
package app.shared.util.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment's arguments.
 */
public class FragmentArgs {

    public static void putString(String key, String value, Fragment fragment) {
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putString(key, value);
        fragment.setArguments(arguments);
    }
}
