/*
 * Checks the tank list screen: the bottom bar switches oil groups, the toolbar menu opens the add,
 * trim and heel, and totals screens, and each row's detail icon opens its own tank.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TankListTest {
    @Test
    public void theBottomBarSwitchesGroupsAndKeepsTheChoiceAcrossScreens() {
        MainActivity activity = Screens.start();
        // Each bar button shows only its own group; the fuel tanks of the first group drop out.
        Screens.click(activity, R.id.button_menu_lsmgo);
        assertEquals(Arrays.asList("DO 1 50.0/80.0M3", "DO Service 1.0/10.0M3"), Screens.rows(activity));
        Screens.click(activity, R.id.button_menu_water);
        assertEquals(Collections.singletonList("FW 1 200.0/300.0M3"), Screens.rows(activity));

        Screens.menu(activity, R.id.list_menu_total);
        Screens.click(activity, R.id.total1_button_return);
        // Back from totals, the rebuilt list still holds the water button's id and shows the water
        // group, not the first one.
        assertEquals(R.id.button_menu_water, ((TankListFragment) activity.currentScreen).selectedItemId);
        assertEquals(Collections.singletonList("FW 1 200.0/300.0M3"), Screens.rows(activity));
    }

    @Test
    public void theListMenuOpensItsScreensAndShowsOnlyOnTheList() {
        MainActivity activity = Screens.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Screens.menu(activity, R.id.list_menu_add_tank);
        assertTrue(activity.currentScreen instanceof AddTankFragment);
        // The list's menu items are gone once another screen is current.
        assertNull(toolbar.getMenu().findItem(R.id.list_menu_add_tank));
        // Cancel returns to the list, so the next menu call finds its item again.
        Screens.click(activity, R.id.add_tank_button_cancel);

        Screens.menu(activity, R.id.list_menu_modify_list_trim);
        assertTrue(activity.currentScreen instanceof TrimHeelFragment);
        Screens.click(activity, R.id.button_trim_heel_cancel);

        Screens.menu(activity, R.id.list_menu_total);
        assertTrue(activity.currentScreen instanceof TotalFragment);
    }

    @Test
    public void aRowsDetailIconOpensThatTankAfterSwitchingGroups() {
        MainActivity activity = Screens.start();
        Screens.click(activity, R.id.button_menu_lsmgo);
        // Child 1 of the LSMGO group is DO Service, so the detail must follow the switched adapter
        // and not the first group's second tank.
        Screens.list(activity).getChildAt(1).findViewById(R.id.item_image_detail).performClick();
        Screens.idle();
        assertEquals("DO_Service", Screens.text(activity.currentScreen.requireView(), R.id.detail_label_tank_name));
    }
}
