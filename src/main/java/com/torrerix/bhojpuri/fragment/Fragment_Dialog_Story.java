/*
 * A category dialog whose message is the story string resource rather than an argument, so it
 * needs no arguments bundle.
 */
package com.torrerix.bhojpuri.fragment;

import com.torrerix.bhojpuri.R;

public class Fragment_Dialog_Story extends Fragment_Dialog_Wish_Category {

    public static Fragment_Dialog_Story newInstance() {
        return new Fragment_Dialog_Story();
    }

    @Override
    protected String category() {
        return getString(R.string.story);
    }
}
