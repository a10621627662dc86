/*
 * A test helper that drives MainActivity in Robolectric: each instance builds and starts one
 * activity. Static methods start the sample API server, clear Fragment_home's static fields, and
 * pump the main looper until a condition holds. Tests call reset and serve before constructing a
 * Home, because construction runs the activity at once. View lookups, grid titles and a recursive
 * text search let tests read the screen.
 */
package com.torrerix.bhojpuri;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrerix.bhojpuri.activity.MainActivity;
import com.torrerix.bhojpuri.fragment.Fragment_home;
import com.torrerix.bhojpuri.util.SD;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/** MainActivity's home screen, run in Robolectric, for the tests and the Launch start. */
public class Home {

    /**
     * setup drives create, start and resume at once, so the home fragment is attached when the
     * constructor returns.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    /** Starts the stubs/ API server on a free port, serving data, and points SD at it. */
    public static HttpServer serve(Path data) throws IOException {
        HttpServer server = ApiServer.start(0, data);
        // Port 0 lets the OS pick a free port, so the base URL is rebuilt from the bound port; the
        // wallpaper URL must be derived again because SD built it from the old base.
        SD.common = "http://localhost:" + server.getAddress().getPort() + "/";
        SD.image_url_wallpaper_big = SD.common + "images/wallpaper/big/";
        return server;
    }

    /** Fragment_home keeps its feed in static fields, which outlive a test: each test starts anew. */
    public static void reset() throws ReflectiveOperationException {
        for (Field field : Fragment_home.class.getDeclaredFields()) {
            // Only mutable statics are reset, and constants stay as they are.
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                if (field.getType() == boolean.class) {
                    // Any other mutable static must be a List, which is cleared in place so the
                    // same list object stays referenced; a field of another type would throw
                    // ClassCastException.
                    field.setBoolean(null, false);
                } else if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else {
                    ((List<?>) field.get(null)).clear();
                }
            }
        }
        // This comes after the loop so that dialogs may open at once, overriding the false the
        // loop gave the field.
        Fragment_home.dialog_check = true;
    }

    public Fragment_home fragment() {
        return (Fragment_home) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    public boolean shows(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** What each cell of the grid shows, in order. */
    public List<String> titles() {
        RecyclerView grid = view(R.id.recycler_view);
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for each position rather than reading on-screen cells, so
            // items scrolled out of view are listed too; viewType 0 is the default single type.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(String.valueOf(((TextView) holder.itemView).getText()));
        }
        return titles;
    }

    public boolean showsSnackbar() {
        return hasText(MainActivity.coordinate, "Lost Internet Connection");
    }

    public static boolean hasText(View view, String text) {
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // The search goes depth-first over the children and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, while Volley and Glide work on their threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits up to ten seconds, idling the main looper every 10 ms so that callbacks posted
        // from other threads run; a condition that already holds returns after one idle.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("Timed out");
    }
}
