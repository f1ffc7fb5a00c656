/*
 * Walks the tank screens end to end: detail for tanks with and without a sounding table, modify
 * with its save and cancel, and add tank with its oil codes and refusals. Each check reads both
 * the screen and the tankInfo table, so a change that shows right but saves wrongly, or the
 * reverse, fails.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TankScreensTest {
    @Test
    public void detailOfATableTankLooksItsVolumeUp() {
        MainActivity activity = Screens.start();
        View detail = openDetail(activity, 0);
        assertEquals("FO_1P", Screens.text(detail, R.id.detail_label_tank_name));
        // Row 0 is a tank with a sounding table: its sounding 3.2 is shown and labelled in metres.
        assertEquals("3.2", Screens.text(detail, R.id.detal_sound));
        assertEquals("Sounding(M)", Screens.text(detail, R.id.detail_label_sound));
        assertEquals("119.265", Screens.text(detail, R.id.detail_metri_ton));
        // 64.0% is the level over the capacity from the list: 128 / 200.
        assertEquals("64.0%", Screens.text(detail, R.id.detail_percent));
        assertEquals(76, detail.findViewById(R.id.view_level).getLayoutParams().height);
    }

    @Test
    public void detailOfATankWithoutTableUsesItsStoredVolume() {
        MainActivity activity = Screens.start();
        View detail = openDetail(activity, 2);
        // Row 2 has no sounding table, so the same field is labelled as a volume and the stored
        // volume is used.
        assertEquals("Volume(M3)", Screens.text(detail, R.id.detail_label_sound));
        assertEquals("18.56", Screens.text(detail, R.id.detail_metri_ton));
        // 66.67% is 20 / 30, rounded to two places.
        assertEquals("66.67%", Screens.text(detail, R.id.detail_percent));
        Screens.click(activity, R.id.detail_button_cancel);
        assertTrue(activity.currentScreen instanceof TankListFragment);
    }

    @Test
    public void modifySavesThatTankOnlyAndReturnsToItsDetail() {
        MainActivity activity = Screens.start();
        openDetail(activity, 0);
        Screens.click(activity, R.id.detail_button_modify);
        View modify = activity.currentScreen.requireView();
        assertEquals("FO_1P", Screens.text(modify, R.id.modify_tank_name));
        assertEquals("0.95", Screens.text(modify, R.id.modify_density));
        assertEquals("40.0", Screens.text(modify, R.id.modify_temperature));
        // Clearing the sounding first proves that save checks every field.
        type(modify, R.id.modify_sound_volume, "");
        Screens.click(activity, R.id.modify_button_save);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // Unlike the add form, a refused modify stays on its own screen.
        assertTrue(activity.currentScreen instanceof ModifyFragment);
        type(modify, R.id.modify_sound_volume, "2.5");
        type(modify, R.id.modify_alias, "Port FO");
        Screens.click(activity, R.id.modify_button_save);

        View detail = activity.currentScreen.requireView();
        assertEquals("Port FO", Screens.text(detail, R.id.detail_label_tank_name));
        assertEquals("2.5", Screens.text(detail, R.id.detal_sound));
        // The name stays FO_1P while the alias changes, and the detail heading shows the alias.
        assertEquals(Arrays.asList("FO_1P", "2.5", "Port FO"),
                Screens.row(activity, "select tankName, sound_volume, tankName2 from tankInfo where id = ?", "1"));
        // Tank 2 keeps its sounding 0.5 and its alias, so save touches only the edited tank's row.
        assertEquals(Arrays.asList("0.5", "No.1 FO Stbd"),
                Screens.row(activity, "select sound_volume, tankName2 from tankInfo where id = ?", "2"));
    }

    @Test
    public void modifyCancelReturnsToTheSameDetailUnchanged() {
        MainActivity activity = Screens.start();
        openDetail(activity, 2);
        Screens.click(activity, R.id.detail_button_modify);
        View modify = activity.currentScreen.requireView();
        // The volume hint comes from the no_table flag the detail screen passed.
        assertEquals("Volume(M3)", ((EditText) modify.findViewById(R.id.modify_sound_volume)).getHint().toString());
        type(modify, R.id.modify_sound_volume, "5");
        Screens.click(activity, R.id.modify_button_cancel);
        // Cancel drops the typed 5: the detail shows 20.0 and the table still holds 20.
        assertEquals("20.0", Screens.text(activity.currentScreen.requireView(), R.id.detal_sound));
        assertEquals("20", Screens.row(activity, "select sound_volume from tankInfo where id = ?", "3").get(0));
    }

    @Test
    public void addTankGivesEachOilItsCode() {
        MainActivity activity = Screens.start();
        String[] names = {"New VLSFO", "New LSMGO", "New water"};
        for (int oil = 0; oil < 3; oil++) {
            Screens.menu(activity, R.id.list_menu_add_tank);
            View form = activity.currentScreen.requireView();
            type(form, R.id.add_tank_name, names[oil]);
            type(form, R.id.add_tank_capacity, "40");
            type(form, R.id.add_tank_volume, "10");
            type(form, R.id.add_tank_temperature, "15");
            type(form, R.id.add_tank_density, "0.9");
            ((Spinner) form.findViewById(R.id.add_tank_oil_type)).setSelection(oil);
            save(activity, form);
            assertTrue(activity.currentScreen instanceof TankListFragment);
        }
        // Spinner positions 0, 1 and 2 store the codes 11, 21 and 31, and spaces in names are
        // saved as underscores.
        assertEquals("11", Screens.row(activity, "select oil_type from tankInfo where tankName = ?", "New_VLSFO").get(0));
        assertEquals("21", Screens.row(activity, "select oil_type from tankInfo where tankName = ?", "New_LSMGO").get(0));
        assertEquals("31", Screens.row(activity, "select oil_type from tankInfo where tankName = ?", "New_water").get(0));
        // The VLSFO tank joins the first group as its fourth row, shown as volume over capacity.
        assertEquals("New VLSFO 10.0/40.0M3", Screens.rows(activity).get(3));
    }

    @Test
    public void addTankWithAnEmptyFieldInsertsNothing() {
        MainActivity activity = Screens.start();
        Screens.menu(activity, R.id.list_menu_add_tank);
        View form = activity.currentScreen.requireView();
        type(form, R.id.add_tank_name, "Half done");
        // While a field has focus the footer is hidden, yet the save button, checked in save(),
        // stays shown.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.add_tank_footer).getVisibility());
        save(activity, form);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Screens.row(activity, "select count(*) from tankInfo").get(0));
        // A refused add still returns to the list, and the count stays at 6.
        assertTrue(activity.currentScreen instanceof TankListFragment);

        // Reset so the next check cannot pass on the first toast.
        ShadowToast.reset();
        Screens.menu(activity, R.id.list_menu_add_tank);
        form = activity.currentScreen.requireView();
        for (int id : new int[]{R.id.add_tank_name, R.id.add_tank_capacity, R.id.add_tank_volume, R.id.add_tank_temperature}) {
            type(form, id, "1");
        }
        // A lone dot is refused like an empty field, so a value that fails to parse counts as
        // missing.
        type(form, R.id.add_tank_density, ".");
        save(activity, form);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Screens.row(activity, "select count(*) from tankInfo").get(0));
    }

    private static View openDetail(MainActivity activity, int row) {
        Screens.list(activity).getChildAt(row).findViewById(R.id.item_image_detail).performClick();
        Screens.idle();
        return activity.currentScreen.requireView();
    }

    /** Focuses the field, as a tap does, then types. */
    private static void type(View screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Focus comes first, as with a tap, so the fields' focus listener runs before the text
        // changes.
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    private static void save(MainActivity activity, View form) {
        // performClick would fire on a hidden button too, so this check makes sure a user could
        // reach it.
        assertTrue(form.findViewById(R.id.add_tank_button_save).isShown());
        Screens.click(activity, R.id.add_tank_button_save);
    }
}
