/*
 * Robolectric tests of the home screen against the sample API server. They cover the first page of
 * ten titles, paging on scroll, retry and refresh after failed loads, the splash wallpaper stored
 * in preferences, and a recreated screen. Each test resets Fragment_home's static state and serves
 * stubs/data on a free port before building a Home, then stops the server afterwards. Tests also
 * stop and restart the server mid-way to make loads fail. Expected titles come from the first
 * tab-separated column of videos.tsv, so the grid is compared with prefixes of that list.
 */
package com.torrerix.bhojpuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.torrerix.bhojpuri.activity.MainActivity;
import com.torrerix.bhojpuri.fragment.Fragment_home;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static final Path DATA = Paths.get("stubs/data");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private List<String> videos;

    @Before
    public void serve() throws Exception {
        Home.reset();
        server = Home.serve(DATA);
        // Only '#' lines are dropped here, while the server also drops empty lines, so videos.tsv
        // must have none for the two lists to line up.
        videos = Files.readAllLines(DATA.resolve("videos.tsv")).stream().filter(line -> !line.startsWith("#"))
                .map(line -> line.split("\t")[0]).collect(Collectors.toList());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Home loaded() throws InterruptedException {
        Home home = new Home();
        // The server pages by ten, so a successful first load shows exactly the first ten titles.
        Home.waitUntil(() -> home.titles().equals(videos.subList(0, 10)));
        return home;
    }

    /** A fling of the grid: the scroll listener hears it start and stop. */
    private void scroll(Home home) {
        RecyclerView grid = home.view(R.id.recycler_view);
        grid.fling(0, 10000);
        grid.stopScroll();
    }

    private void scrollTo(Home home, int cells) throws InterruptedException {
        scroll(home);
        // Each page adds up to ten cells; with the tests' data, page 2 gives 20 and page 3 gives
        // 25.
        Home.waitUntil(() -> home.titles().equals(videos.subList(0, cells)));
    }

    @Test
    public void startShowsHomeGridWithPlaceholders() throws Exception {
        // With the server stopped first, the first load fails, so only what the screen shows
        // without data is checked.
        server.stop(0);
        Home home = new Home();
        assertTrue(home.fragment() instanceof Fragment_home);
        assertEquals(home.view(R.id.coordinate), MainActivity.coordinate);
        assertEquals(home.view(R.id.bottomNavigationView), MainActivity.bottomNavigationView);
        assertEquals(6, home.titles().size());
        assertFalse(home.controller.get().getString(R.string.big_add).isEmpty());
        // The server can't be reached: the placeholders stay, under a snackbar.
        Home.waitUntil(home::showsSnackbar);
        assertEquals(6, home.titles().size());
        assertFalse(home.shows(R.id.lin_retry));
    }

    @Test
    public void loadsFirstPage() throws Exception {
        Home home = loaded();
        assertTrue(home.shows(R.id.lin_option));
        assertTrue(home.shows(R.id.lin_main));
        assertFalse(home.shows(R.id.lin_retry));
    }

    @Test
    public void scrollAppendsNextPagesUntilTheLast() throws Exception {
        Home home = loaded();
        // With the server down, the page 2 request fails, and waiting for the pagination progress
        // bar to hide shows that the failure was handled.
        server.stop(0);
        scroll(home);
        Home.waitUntil(() -> !home.shows(R.id.progress_bar_pagination));
        // The failed page 2 was rolled back, so the next scroll asks it again.
        server = Home.serve(DATA);
        scrollTo(home, 20);
        scrollTo(home, 25);
        scroll(home);
        // Once all 25 titles show, a further scroll must not start another load.
        assertFalse(home.shows(R.id.progress_bar_pagination));
    }

    @Test
    public void loadErrorWithNothingLoadedShowsRetryWhichLoadsAgain() throws Exception {
        server.stop(0);
        File empty = folder.newFolder();
        // The wallpapers folder must exist because the server lists it; together with the empty
        // videos.tsv, the feed has Count 0 and no entries.
        new File(empty, "wallpapers").mkdir();
        new File(empty, "videos.tsv").createNewFile();
        server = Home.serve(empty.toPath());
        Home home = new Home();
        // An empty grid with the options row shown means the empty feed was taken as a successful
        // load.
        Home.waitUntil(() -> home.titles().isEmpty() && home.shows(R.id.lin_option));
        server.stop(0);
        // With the server down, this refresh fails with nothing loaded, which must show the retry
        // view and the snackbar and hide the main content.
        home.fragment().onRefresh();
        Home.waitUntil(() -> home.shows(R.id.lin_retry));
        assertFalse(home.shows(R.id.lin_main));
        assertTrue(home.showsSnackbar());

        server = Home.serve(DATA);
        // Retry, now that the server is back, must load page 1 and swap the retry view for the
        // main content.
        home.view(R.id.lin_retry).performClick();
        Home.waitUntil(() -> home.titles().equals(videos.subList(0, 10)));
        assertFalse(home.shows(R.id.lin_retry));
        assertTrue(home.shows(R.id.lin_main));
    }

    @Test
    public void refreshReloadsFirstPageAndAFailedOneKeepsThePaging() throws Exception {
        Home home = loaded();
        scrollTo(home, 20);
        // A refresh after two pages drops back to page 1's ten titles, and scrolling again reaches
        // 20.
        home.fragment().onRefresh();
        Home.waitUntil(() -> home.titles().equals(videos.subList(0, 10)));
        scrollTo(home, 20);

        server.stop(0);
        // This refresh fails, and it must leave the 20 titles and the paging where they were.
        home.fragment().onRefresh();
        Home.waitUntil(home::showsSnackbar);
        server = Home.serve(DATA);
        // Page 2 is restored, so the next scroll asks page 3.
        scrollTo(home, 25);
    }

    @Test
    public void storesSplashWallpaper() throws Exception {
        Home home = loaded();
        SharedPreferences shared = home.controller.get().getSharedPreferences("SPLASH_IMG", Context.MODE_PRIVATE);
        // The value may arrive after the feed does, so the test waits for it.
        Home.waitUntil(() -> shared.getString("HOT_PHOTO", null) != null);
        // The stored value is Base64 text of an encoded image, and decoding it must give back a
        // bitmap.
        byte[] png = Base64.decode(shared.getString("HOT_PHOTO", null), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The size of the wallpapers in stubs/data.
        assertEquals(40, bitmap.getWidth());
        assertEquals(72, bitmap.getHeight());
    }

    @Test
    public void recreatedScreenShowsTheLoadedListAtOnce() throws Exception {
        Home home = loaded();
        scrollTo(home, 20);
        server.stop(0);
        // The server is down, so titles present right after recreate cannot come from a new load.
        home.controller.recreate();
        assertEquals(videos.subList(0, 20), home.titles());
        Home.waitUntil(() -> true);
        // After one idle, no snackbar means the recreated screen made no request that failed.
        assertFalse(home.showsSnackbar());
        server = Home.serve(DATA);
        // Paging goes on with page 3 after recreation.
        scrollTo(home, 25);

        // After a failed load, a recreated screen asks again.
        server.stop(0);
        home.fragment().onRefresh();
        Home.waitUntil(home::showsSnackbar);
        server = Home.serve(DATA);
        // After a failed refresh, recreation loads again, so the grid falls back to page 1's ten
        // titles.
        home.controller.recreate();
        Home.waitUntil(() -> home.titles().equals(videos.subList(0, 10)));
    }
}
