/*
 * Lets the user edit trim and heel. It reads the current values and their allowed ranges from the
 * first soundTableInfo row, shows them, and maps trim onto a seek bar in steps of 0.01. Each of
 * the four plus and minus images and the confirm and cancel buttons gets a TrimHeelClickListener
 * with its own code from 0 to 5, and the seek bar gets a TrimHeelSeekBarListener. The public
 * fields form the state those listener classes work on.
 */
package com.example.fuelcalculation;

import activity.ComponentHost;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import navigation.Navigation;

import app.tanks.SoundTableViewModel;
import app.tanks.TrimHeelClickListener;
import app.tanks.TrimHeelSeekBarListener;

import androidx.lifecycle.viewmodel.CreationExtras;

import navigation.NavController;

import appbar.ToolbarHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import widget.ToolbarDelegate;

import androidx.core.view.ViewCompat;

import fragment.BaseFragment;

public class TrimHeelFragment extends BaseFragment {

    public SoundTableViewModel viewModel;
    public NavController navController;

    public ImageView trimAddButton;
    public ImageView trimMinusButton;
    public ImageView heelAddButton;
    public ImageView heelMinusButton;

    public TextView trimText;
    public TextView heelText;

    public SeekBar seekBar;

    public Button confirmButton;
    public Button cancelButton;

    /**
     * Values being edited, starting from the stored row.
     */
    public double trimValue;
    public double heelValue;

    /**
     * Copies of the values as loaded; this class never changes them after onViewCreated.
     */
    public double defaultTrim;
    public double defaultHeel;

    /**
     * Bounds read from the row. The seek bar range here uses only the trim bounds, and the heel
     * bounds are just stored.
     */
    public double maxTrim;
    public double minTrim;
    public double maxHeel;
    public double minHeel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_trim_heel,container,false);
    }
    @Override
    public final void onViewCreated(View view) {

        ComponentHost owner = requireHost();
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SoundTableViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
        this.viewModel = viewModelProvider.get(key, SoundTableViewModel.class);
        this.viewModel.initTables(requireContext());


        ToolbarHost ToolbarHost = viewModel.listener;
        String title = ToolbarHost.context.getString(R.string.title_trim_and_heel);
        ToolbarDelegate toolbar = (ToolbarDelegate) ToolbarHost.delegate;
        toolbar.showTitle = true;
        Toolbar toolbarView = toolbar.toolbar;
        toolbar.title = title;
        // 8 is the "show title" display option
        if ((toolbar.displayOptions & 8) != 0) {
            toolbarView.setTitle(title);
            if (toolbar.showTitle) {
                ViewCompat.setAccessibilityPaneTitle(toolbarView.getRootView(), title);
            }
        }

        navController = Navigation.findNavController(host);

        trimAddButton = requireView().findViewById(R.id.imageView_trim_add);
        trimMinusButton = requireView().findViewById(R.id.imageView_trim_minus);

        heelAddButton = requireView().findViewById(R.id.imageView_add_heel);
        heelMinusButton = requireView().findViewById(R.id.imageView_minus_heel);

        trimText = requireView().findViewById(R.id.textView_trim);
        heelText = requireView().findViewById(R.id.textView_heel);

        confirmButton = requireView().findViewById(R.id.button_trim_heel);
        cancelButton = requireView().findViewById(R.id.button_trim_heel_cancel);

        seekBar = requireView().findViewById(R.id.seekBar2);

        SQLiteDatabase db = viewModel.readDatabase();
        // No selection, so every row is returned, but only the first one is read.
        Cursor cursor = db.query("soundTableInfo",null,
                null,null,null, null, null);

        // Needs at least one row; on an empty table moveToFirst returns false and the getDouble
        // calls below throw.
        cursor.moveToFirst();
        trimValue = cursor.getDouble(9);
        heelValue = cursor.getDouble(8);

        maxTrim = cursor.getDouble(4);
        minTrim = cursor.getDouble(3);
        maxHeel = cursor.getDouble(7);
        minHeel = cursor.getDouble(6);

        defaultTrim = trimValue;
        defaultHeel = heelValue;

        cursor.close();

        trimText.setText(String.valueOf(SoundTableViewModel.roundTo(trimValue,2,4)));
        heelText.setText(String.valueOf(SoundTableViewModel.roundTo(heelValue,2,4)));

        // One seek bar step is 0.01 of trim. For example, minTrim -2.0 and maxTrim 3.0 give a
        // maximum of 500, and a trim of 0.5 starts the bar at 250. Both are rounded to the nearest
        // hundredth.
        int step = (int) Math.round((maxTrim-minTrim)*100);
        seekBar.setMax((int) (step));
        // ProgressBar clamps progress into 0..max, so a trim outside the range pins the bar to an
        // end. For example, minTrim -2.0 and trim -2.5 give -50, which shows as 0.
        int seekBarStart = (int) Math.round((trimValue-minTrim)*100);
        seekBar.setProgress(seekBarStart);

        // The listener is attached after setProgress, so the starting position never reaches
        // TrimHeelSeekBarListener.
        seekBar.setOnSeekBarChangeListener(new TrimHeelSeekBarListener(this));

        // Codes 0 to 3 go to trim plus, trim minus, heel plus and heel minus, and codes 4 and 5 go
        // to confirm and cancel.
        TrimHeelClickListener listener = new TrimHeelClickListener(this, 0);

        trimAddButton.setOnClickListener(listener);
        listener = new TrimHeelClickListener(this, 1);
        trimMinusButton.setOnClickListener(listener);

        listener = new TrimHeelClickListener(this,2);
        heelAddButton.setOnClickListener(listener);
        listener = new TrimHeelClickListener(this,3);
        heelMinusButton.setOnClickListener(listener);

        listener = new TrimHeelClickListener(this,4);
        confirmButton.setOnClickListener(listener);
        listener = new TrimHeelClickListener(this,5);
        cancelButton.setOnClickListener(listener);


    }
}
