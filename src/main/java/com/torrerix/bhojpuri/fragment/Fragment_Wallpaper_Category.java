/*
 * A category dialog that shows the wallpaper string resource as its message, so it opens without
 * an arguments bundle.
 */
package com.torrerix.bhojpuri.fragment;

import com.torrerix.bhojpuri.R;

public class Fragment_Wallpaper_Category extends Fragment_Dialog_Wish_Category {

    public static Fragment_Wallpaper_Category newInstance() {
        return new Fragment_Wallpaper_Category();
    }

    @Override
    protected String category() {
        return getString(R.string.wallpaper);
    }
}
