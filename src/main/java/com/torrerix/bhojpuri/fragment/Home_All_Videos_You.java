/*
 * A category dialog that must get arguments holding "title" before it is shown, or getArguments is
 * null and building the dialog throws.
 */
package com.torrerix.bhojpuri.fragment;

/** Shows its "title" argument. */
public class Home_All_Videos_You extends Fragment_Dialog_Wish_Category {

    public static Home_All_Videos_You newInstance() {
        return new Home_All_Videos_You();
    }

    @Override
    protected String category() {
        return getArguments().getString("title");
    }
}
