/*
 * Sets up the main screen: it inflates activity_main, publishes its coordinator layout and bottom
 * navigation view through static fields that other code reads (the tests look for the snackbar
 * under coordinate), and on a first start adds a new Fragment_home into the container.
 */
package com.torrerix.bhojpuri.activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;

import com.torrerix.bhojpuri.R;
import com.torrerix.bhojpuri.fragment.Fragment_home;

public class MainActivity extends AppCompatActivity {

    /**
     * These are static, so each onCreate overwrites them with the views of the newest activity,
     * and a recreated activity replaces the references to the old one.
     */
    public static CoordinatorLayout coordinate;
    public static BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coordinate = findViewById(R.id.coordinate);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // A recreated activity gets its Fragment_home back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, Fragment_home.newInstance())
                    .commit();
        }
    }
}
