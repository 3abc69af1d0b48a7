package com.melvolio.makhraj.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A warning with a title, a message and an OK button. The values travel in the arguments, so the
 * dialog comes back with them when the activity is recreated.
 */
public class WarningDialogFragment extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";

    /** Needed by the framework to recreate the fragment. */
    public WarningDialogFragment() {
    }

    /**
     * With cancelable false, only OK closes the dialog; back and touches outside do not.
     */
    public WarningDialogFragment(String title, String message, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        setCancelable(args.getBoolean(KEY_CANCELABLE));
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
