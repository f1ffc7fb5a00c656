/*
 * Sets up the toolbar, installs the sample database on first start, links the activity-scoped view
 * model to the toolbar, then opens the tank list. The database step comes before navigation,
 * because the list screen reads the file named in preferences.
 */
package com.example.fuelcalculation;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import activity.ComponentHost;
import app.tanks.SoundTableViewModel;
import appbar.ToolbarHost;
import navigation.Navigation;
import widget.ToolbarDelegate;

/**
 * Hosts the screens under a toolbar. On the first start it installs the sample database that ships
 * in the assets and names it in the "data" preferences.
 */
public class MainActivity extends ComponentHost {
    public static final String SAMPLE_DATABASE = "tanks.db";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        // Only an empty or missing "name" triggers the copy; a name pointing at an absent file is
        // left alone, and StartTest shows that case ending in a toast and an empty list.
        if (data.getString("name", "").isEmpty()) {
            // The databases directory may not exist before any database has been opened, and the
            // copy needs it.
            getDatabasePath(SAMPLE_DATABASE).getParentFile().mkdirs();
            try (InputStream sample = getAssets().open(SAMPLE_DATABASE)) {
                Files.copy(sample, getDatabasePath(SAMPLE_DATABASE).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("The sample database could not be installed", e);
            }
            // Written only after the copy succeeds, so a failed install is tried again on the next
            // start; apply saves in the background.
            data.edit().putString("name", SAMPLE_DATABASE).apply();
        }

        SoundTableViewModel viewModel = new ViewModelProvider(this).get(SoundTableViewModel.class);
        viewModel.listener = new ToolbarHost(this, new ToolbarDelegate(toolbar));

        // Set before the first navigate call below, which starts the app on the tank list.
        navigationGraph = R.navigation.nav_graph;
        screenContainer = findViewById(R.id.screen_container);
        Navigation.findNavController(this).navigate(R.id.tankListFragment, null);
    }
}
