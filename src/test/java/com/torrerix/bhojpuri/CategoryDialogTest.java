/*
 * Robolectric tests that taps on the home grid cells and on the category buttons each open a
 * dialog showing the right category, and that a second tap while that dialog is open adds no
 * dialog. Before each test, Fragment_home's static state is reset, the sample data is served on a
 * fresh port, and the home screen is built and awaited until its options row shows.
 */
package com.torrerix.bhojpuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoryDialogTest {

    private HttpServer server;
    private Home home;

    @Before
    public void open() throws Exception {
        Home.reset();
        server = Home.serve(HomeScreenTest.DATA);
        home = new Home();
        Home.waitUntil(() -> home.shows(R.id.lin_option));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Taps the view, checks the one new dialog shows the category, and closes it. */
    private void opens(Runnable tap, String category, Runnable secondTap) throws InterruptedException {
        // ShadowDialog keeps every dialog shown during the test, so counting them first lets the
        // call find just the one its tap opened.
        int shown = ShadowDialog.getShownDialogs().size();
        tap.run();
        Home.waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Home.hasText(dialog.getWindow().getDecorView(), category));
        secondTap.run();
        // This idles the main looper once, so any dialog the second tap would open has shown
        // before the count is checked.
        Home.waitUntil(() -> true);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Cancelling runs onDismiss, which sets dialog_check back to true so the next tap may open
        // a dialog.
        dialog.cancel();
        Home.waitUntil(() -> true);
    }

    @Test
    public void gridCellsOpenTheirDialogOneAtATime() throws Exception {
        RecyclerView grid = home.view(R.id.recycler_view);
        String[] categories = {"All Video", "Story", "Wallpaper", "Wishes", "Jokes", "Status"};
        for (int i = 0; i < categories.length; i++) {
            int position = i;
            opens(() -> grid.findViewHolderForAdapterPosition(position).itemView.performClick(), categories[i],
                    () -> grid.findViewHolderForAdapterPosition((position + 1) % 6).itemView.performClick());
        }
    }

    @Test
    public void categoryButtonsOpenTheirDialogs() throws Exception {
        int[] buttons = {R.id.lin_wallpaper, R.id.lin_wishes, R.id.lin_jokes, R.id.lin_hot, R.id.lin_story};
        String[] categories = {"Wallpaper", "Wishes", "Jokes", "Hot", "Story"};
        for (int i = 0; i < buttons.length; i++) {
            int button = buttons[i];
            // Here the second tap repeats the same button.
            opens(() -> home.view(button).performClick(), categories[i], () -> home.view(button).performClick());
        }
    }
}
