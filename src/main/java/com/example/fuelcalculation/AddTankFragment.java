/*
 * Builds the add-tank form: onCreateView inflates the layout, then onViewCreated binds the shared
 * view model, the five text fields, the oil spinner and the footer, and wires focus and button
 * listeners. The listeners get the fragment itself, so they can reach these public fields, which
 * are set only in onViewCreated.
 */
package com.example.fuelcalculation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import app.tanks.AddTankClickListener;
import app.tanks.FocusChangeListener;
import app.tanks.SoundTableViewModel;

import navigation.NavController;

import fragment.BaseFragment;

import navigation.Navigation;

/**
 * The form for a tank without a sounding table; the oil spinner picks its group.
 */
public class AddTankFragment extends BaseFragment {
    public SoundTableViewModel viewModel;
    public NavController navController;

    public EditText tankNameEdit;
    public EditText soundEndEdit;
    public EditText soundVolumeEdit;
    public EditText temperatureEdit;
    public EditText densityEdit;
    public Spinner oilTypeSpinner;
    public View footerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_add_tank, container, false);
    }

    @Override
    public final void onViewCreated(View view) {
        // Scoped to the host rather than the fragment, so the instance outlives this screen and is
        // shared with other screens on the same host.
        this.viewModel = new ViewModelProvider(requireHost()).get(SoundTableViewModel.class);
        // Reloads the tables from the database named in the "data" preferences each time the view
        // is built.
        this.viewModel.initTables(requireContext());
        navController = Navigation.findNavController(host);

        tankNameEdit = requireView().findViewById(R.id.add_tank_name);
        soundEndEdit = requireView().findViewById(R.id.add_tank_capacity);
        soundVolumeEdit = requireView().findViewById(R.id.add_tank_volume);
        temperatureEdit = requireView().findViewById(R.id.add_tank_temperature);
        densityEdit = requireView().findViewById(R.id.add_tank_density);
        oilTypeSpinner = requireView().findViewById(R.id.add_tank_oil_type);
        footerView = requireView().findViewById(R.id.add_tank_footer);

        // One listener serves all five text fields, and the spinner gets none; TankScreensTest
        // shows the footer turning invisible once a field has focus.
        FocusChangeListener focusListener = new FocusChangeListener(0, this);
        for (EditText field : new EditText[]{tankNameEdit, soundEndEdit, soundVolumeEdit, temperatureEdit, densityEdit}) {
            field.setOnFocusChangeListener(focusListener);
        }

        // Save and cancel share one listener class, told apart by the second argument; on an empty
        // or unparsable field, save toasts, inserts nothing and still returns to the list, as
        // TankScreensTest shows.
        requireView().findViewById(R.id.add_tank_button_save).setOnClickListener(new AddTankClickListener(this, 0));
        requireView().findViewById(R.id.add_tank_button_cancel).setOnClickListener(new AddTankClickListener(this, 1));
    }
}
