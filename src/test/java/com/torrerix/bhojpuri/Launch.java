/*
 * Builds the home screen in Robolectric and prints its grid titles and whether the options row,
 * retry view and snackbar show. It starts no API server and calls no reset, so loads go to
 * whatever SD.common names.
 */
package com.torrerix.bhojpuri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: opens MainActivity in Robolectric, its host here, and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws InterruptedException {
        Home home = new Home();
        Home.waitUntil(() -> home.shows(R.id.lin_option));
        Home.waitUntil(() -> true); // once more, for a snackbar to show
        System.out.println("Home screen, " + home.titles().size() + " cells:");
        for (String title : home.titles()) {
            System.out.println("  " + title);
        }
        System.out.println("Options row shown: " + home.shows(R.id.lin_option));
        System.out.println("Retry view shown: " + home.shows(R.id.lin_retry));
        System.out.println("Snackbar shown: " + home.showsSnackbar());
    }
}
