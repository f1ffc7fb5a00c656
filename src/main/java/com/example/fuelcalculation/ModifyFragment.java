/*
 * Builds the edit form for one tank from the arguments the detail screen passes: name, sounding or
 * volume, density, temperature and alias fill the fields, and the tank id is copied into
 * detailArgs for the trip back. Focus and button listeners get the fragment itself and reach its
 * public fields, which are set only in onViewCreated.
 */
package com.example.fuelcalculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.tanks.FocusChangeListener;
import app.tanks.ModifyClickListener;
import app.tanks.SoundTableViewModel;

import navigation.NavController;

import fragment.BaseFragment;

import navigation.Navigation;

/**
 * Edits the tank that detailFragment handed over in its arguments, and hands its id back.
 */
public class ModifyFragment extends BaseFragment {
    public SoundTableViewModel viewModel;
    public NavController navController;
    public int tankId;
    public Bundle detailArgs;

    public TextView tankNameView;
    public EditText soundVolumeEdit;
    public EditText densityEdit;
    public EditText temperatureEdit;
    public EditText aliasEdit;
    public View footerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_modify, container, false);
    }

    @Override
    public final void onViewCreated(View view) {
        this.viewModel = new ViewModelProvider(requireHost()).get(SoundTableViewModel.class);
        this.viewModel.initTables(requireContext());
        navController = Navigation.findNavController(host);

        tankNameView = requireView().findViewById(R.id.modify_tank_name);
        soundVolumeEdit = requireView().findViewById(R.id.modify_sound_volume);
        densityEdit = requireView().findViewById(R.id.modify_density);
        temperatureEdit = requireView().findViewById(R.id.modify_temperature);
        aliasEdit = requireView().findViewById(R.id.modify_alias);
        footerView = requireView().findViewById(R.id.modify_footer);

        // Keys are resource ids turned into strings; without a tank id in the arguments, tank 1 is
        // used.
        tankId = args.getInt(String.valueOf(R.id.key_tank_id), 1);
        detailArgs = new Bundle();
        // detailArgs carries only the id, under the same key, so going back to the detail screen
        // after save or cancel opens the same tank; TankScreensTest checks both paths.
        detailArgs.putInt(String.valueOf(R.id.key_tank_id), tankId);

        tankNameView.setText(args.getString("name"));
        // A missing double reads as 0.0; String.valueOf keeps the trailing ".0", as the test's
        // expected "40.0" temperature shows.
        soundVolumeEdit.setText(String.valueOf(args.getDouble("sound")));
        densityEdit.setText(String.valueOf(args.getDouble("density")));
        temperatureEdit.setText(String.valueOf(args.getDouble("temperature")));
        aliasEdit.setText(args.getString("tank_name2"));
        // Tanks without a sounding table store a volume instead of a sounding.
        if (args.getBoolean("no_table")) {
            soundVolumeEdit.setHint(R.string.hint_volume);
        }

        // One listener covers the four editable fields; the name is a TextView and cannot be
        // edited.
        FocusChangeListener focusListener = new FocusChangeListener(1, this);
        for (EditText field : new EditText[]{soundVolumeEdit, densityEdit, temperatureEdit, aliasEdit}) {
            field.setOnFocusChangeListener(focusListener);
        }

        // On save, an empty field gives a toast and keeps this screen; otherwise only this tank's
        // row changes and the detail screen comes back.
        requireView().findViewById(R.id.modify_button_save).setOnClickListener(new ModifyClickListener(this, 0));
        requireView().findViewById(R.id.modify_button_cancel).setOnClickListener(new ModifyClickListener(this, 1));
    }
}
