/*
 * Totals the fuel on board by reading every tankInfo row through the shared view model's database,
 * turning each into a corrected quantity and adding it to one of three sums chosen by tank type.
 * The sums are shown as two MT figures and one M3 figure, the toolbar gets its title, and a return
 * button is wired to a TotalClickListener. Everything runs once in onViewCreated, so the totals
 * reflect the table as it was when the view was built.
 */
package com.example.fuelcalculation;

import activity.ComponentHost;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;


import app.tanks.SoundTableViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.tanks.TotalClickListener;

import appbar.ToolbarHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import widget.ToolbarDelegate;

import androidx.core.view.ViewCompat;

import fragment.BaseFragment;

public class TotalFragment extends BaseFragment {
    public SoundTableViewModel viewModel;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.example.fuelcalculation.R.layout.fragment_total, container, false);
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

        // Same key and store as the other fragments, so this is the model instance they share.
        this.viewModel = viewModelProvider.get(key, SoundTableViewModel.class);

        this.viewModel.initTables(requireContext());

        ToolbarHost ToolbarHost = viewModel.listener;
        String title = ToolbarHost.context.getString(R.string.labal_total_vol);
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

        TextView mt1 = requireView().findViewById(R.id.total_quality_number1);
        TextView mt2 = requireView().findViewById(R.id.total_quality_number2);
        TextView m3 = requireView().findViewById(R.id.total_quality_number3);

        double mt1f = 0.0;
        double mt2f = 0.0;
        double m3f = 0.0;

        Cursor cursor = null;
        try{
            SQLiteDatabase db = viewModel.readDatabase();
            // Reads all rows and all columns. The indexes below assume the tankInfo column order:
            // 1 name, 2 type, 4 sounding or stored volume, 5 density, 6 temperature.
            cursor = db.query("tankInfo",null,null,null,null, null, null);

            int tankType = 0;
            double sound = 0.0;
            double density = 0.0;
            double temperature = 0.0;
            double correctedVol = 0.0;
            String tankName = null;

            // types below 10 are looked up in the sound table, the others store the volume directly
            while(cursor.moveToNext()){
                tankName = cursor.getString(1);
                sound = cursor.getDouble(4);
                tankType = cursor.getInt(2);
                // Types 1 and 11 add to the first sum, 2 and 21 to the second, and 3 and 31 to the
                // third, while any other type adds nothing. For example, a type 21 row whose
                // column 4 is 120.0 adds correctedVolume(120.0, density, temperature) to mt2f with
                // no table lookup.
                switch(tankType){
                    case 1:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        // The sounding is converted to a volume using the sound table identified
                        // by the tank name in column 1.
                        double volume = viewModel.lookupSoundValue(sound, tankName);
                        correctedVol = SoundTableViewModel.correctedVolume(volume, density, temperature);
                        mt1f += correctedVol;
                        break;
                    case 2:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        double mdoVol = viewModel.lookupSoundValue(sound, tankName);
                        correctedVol = SoundTableViewModel.correctedVolume(mdoVol, density, temperature);
                        mt2f += correctedVol;
                        break;
                    case 3:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        double waterVol = viewModel.lookupSoundValue(sound, tankName);
                        correctedVol = SoundTableViewModel.correctedVolume(waterVol, density, temperature);
                        m3f += correctedVol;
                        break;
                    case 11:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        // For the types 11, 21 and 31, column 4 already holds the volume, so it
                        // goes straight into the correction.
                        correctedVol = SoundTableViewModel.correctedVolume(cursor.getDouble(4), density, temperature);
                        mt1f += correctedVol;
                        break;
                    case 21:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        correctedVol = SoundTableViewModel.correctedVolume(cursor.getDouble(4), density, temperature);
                        mt2f += correctedVol;
                        break;
                    case 31:
                        density = cursor.getDouble(5);
                        temperature = cursor.getDouble(6);
                        correctedVol = SoundTableViewModel.correctedVolume(cursor.getDouble(4), density, temperature);
                        m3f += correctedVol;
                        break;
                    default:
                        break;
                }
            }
            cursor.close();
        } catch (Exception e){
            // Any exception ends the loop early, and the sums collected from the rows read before
            // it are still displayed below.
            Thread.dumpStack();
            // The totals below then miss a part, so the user is told so.
            Toast.makeText(requireContext(), getString(R.string.total_incomplete), Toast.LENGTH_LONG).show();
            // The cursor is still null when readDatabase or query threw, so it is closed only if
            // it was opened.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Rounded with the same roundTo arguments that the detail screen uses for a tank's
        // quantity, so the two screens match.
        mt1.setText(SoundTableViewModel.roundTo(mt1f,3,4)+" MT");
        mt2.setText(SoundTableViewModel.roundTo(mt2f,3,4)+" MT");
        m3.setText(SoundTableViewModel.roundTo(m3f,3,4)+" M3");

        Button button_return = requireView().findViewById(R.id.total1_button_return);
        TotalClickListener listener = new TotalClickListener(2,this);
        button_return.setOnClickListener(listener);

    }
}
