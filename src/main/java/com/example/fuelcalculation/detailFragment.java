/*
 * Shows the details of one tank. It reads the tankInfo row whose id comes from the fragment
 * arguments, fills in the text views, computes the fill percentage and the corrected quantity, and
 * sizes a level bar to that percentage. Table tanks, with a type below 10, convert their sounding
 * through the sound table, while the others use the stored volume and capacity. The row's values
 * are also copied into the arguments Bundle held on the fragment, and two DetailClickListener
 * instances are attached to the modify and cancel buttons.
 */
package com.example.fuelcalculation;

import activity.ComponentHost;

import navigation.Navigation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.tanks.DetailClickListener;
import app.tanks.SoundTableViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import navigation.NavController;

import appbar.ToolbarHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import widget.ToolbarDelegate;

import androidx.core.view.ViewCompat;

import fragment.BaseFragment;

public class detailFragment extends BaseFragment {

    public SoundTableViewModel viewModel;
    public NavController navController;
    public int tankId;
    public TextView tankNameView;
    public TextView soundView;
    public TextView soundLabelView;
    public TextView densityView;
    public TextView tempView;
    public TextView dateView;
    public TextView metricTonView;
    public TextView percentView;

    public Button modifyButton;
    public Button cancelButton;

    public View levelView;
    public CardView volumeCardView;
    public Bundle arguments;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_detail,container,false);
    }

    @Override
    public final void onViewCreated(View view) {

        navController = Navigation.findNavController(host);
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
        String title = ToolbarHost.context.getString(R.string.title_detail_of_tank);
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

        modifyButton = requireView().findViewById(R.id.detail_button_modify);
        cancelButton = requireView().findViewById(R.id.detail_button_cancel);
        tankNameView = requireView().findViewById(R.id.detail_label_tank_name);
        soundView = requireView().findViewById(R.id.detal_sound);
        soundLabelView = requireView().findViewById(R.id.detail_label_sound);
        densityView = requireView().findViewById(R.id.detail_density);
        tempView = requireView().findViewById(R.id.detail_temp);
        dateView = requireView().findViewById(R.id.detail_date);
        metricTonView = requireView().findViewById(R.id.detail_metri_ton);
        percentView = requireView().findViewById(R.id.detail_percent);
        levelView = requireView().findViewById(R.id.view_level);
        volumeCardView = requireView().findViewById(R.id.detail_card_view_volume);

        // The key is the resource id number written as a string, and the same key is used in the
        // outgoing bundle. A missing id falls back to tank 1.
        tankId = args.getInt(String.valueOf(R.id.key_tank_id),1);
        arguments = new Bundle();
        arguments.putInt(String.valueOf(R.id.key_tank_id), tankId);
        double capacity;
        double capacity_percent;
        double quality = 0.0;

        SQLiteDatabase db = viewModel.readDatabase();
        Cursor cursor = db.rawQuery("select * from tankInfo where id = ?",
                new String[]{String.valueOf(tankId)});
        // Requires a row with this id; without one moveToNext returns false and the reads below
        // throw.
        cursor.moveToNext();

        // Column 7 holds an alternate display name that is shown when it is not empty, and column
        // 7 must not be null. Column 1 is still the name passed on and used for lookups.
        if(cursor.getString(7).isEmpty()){
            tankNameView.setText(cursor.getString(1));
        }else{
            tankNameView.setText(cursor.getString(7));
        }
        arguments.putString("name", cursor.getString(1));

        soundView.setText(String.valueOf(cursor.getDouble(4)));
        arguments.putDouble("sound",cursor.getDouble(4));

        tempView.setText(String.valueOf(cursor.getDouble(6)));
        arguments.putDouble("temperature",cursor.getDouble(6));

        densityView.setText(String.valueOf(cursor.getDouble(5)));
        arguments.putDouble("density",cursor.getDouble(5));

        arguments.putString("tank_name2", cursor.getString(7));

        // 查表计算
        if((cursor.getInt(2)<10)){
            arguments.putBoolean("no_table",false);
            capacity = viewModel.lookupSoundValue(cursor.getDouble(4),
                    cursor.getString(1));
            // The volume the table gives for a sounding of 10000 serves as the full volume. For
            // example, capacity 45 and total 150 give 45 * 100 / 150 = 30.0 percent.
            double total = viewModel.lookupSoundValue(10000,cursor.getString(1));
            capacity_percent = (capacity*100/total);

            quality = SoundTableViewModel.correctedVolume(capacity,cursor.getDouble(5),cursor.getDouble(6));
        }else{ // 无需查表
            // For these types, column 4 is the volume itself and column 3 is the full capacity.
            // For example, 80 out of 200 gives 40.0 percent.
            capacity = cursor.getDouble(4);
            double total = cursor.getDouble(3);
            capacity_percent = (capacity*100/total);
            arguments.putBoolean("no_table",true);
            // The label changes because the value shown under it is a volume, not a sounding.
            soundLabelView.setText("Volume(M3)");
            quality = SoundTableViewModel.correctedVolume(capacity,cursor.getDouble(5),cursor.getDouble(6));
        }

        capacity_percent = SoundTableViewModel.roundTo(capacity_percent,2,4);
        quality = SoundTableViewModel.roundTo(quality,3,4);

        metricTonView.setText(String.valueOf(quality));
        percentView.setText(capacity_percent+"%");
        ViewGroup.LayoutParams params = levelView.getLayoutParams();
        // The bar's height is the percentage applied to the card's layout height. For example, a
        // card of 400 px at 30.0 percent gives 120 px, truncated to an int.
        params.height = (int) (capacity_percent*volumeCardView.getLayoutParams().height/100);
        levelView.setLayoutParams(params);
        dateView.setText("2025-12-25");

        // The cursor and the database are closed only after every column read above.
        cursor.close();
        db.close();

        modifyButton.setOnClickListener(new DetailClickListener(this,0));
        cancelButton.setOnClickListener(new DetailClickListener(this,1));
    }
}
