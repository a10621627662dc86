/*
 * Base of the category dialogs: onCreateDialog builds an AlertDialog whose only content is the
 * text from category(), which subclasses override, and any dismissal sets
 * Fragment_home.dialog_check back to true.
 */
package com.torrerix.bhojpuri.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/** The category dialog: shows its "mode" argument (Wishes, Jokes, Hot, Status). */
public class Fragment_Dialog_Wish_Category extends DialogFragment {

    public static Fragment_Dialog_Wish_Category newInstance() {
        return new Fragment_Dialog_Wish_Category();
    }

    protected String category() {
        // newInstance sets no arguments, so the caller must call setArguments with "mode" first;
        // otherwise getArguments is null and this throws.
        return getArguments().getString("mode");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(category()).create();
    }

    /** Called on dismiss and on cancel: Fragment_home may open the next dialog. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment_home.dialog_check = true;
    }
}
