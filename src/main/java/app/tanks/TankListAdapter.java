/*
 * Builds the tank list for one bottom-navigation tab and binds each tank row. The constructor
 * fetches the activity-scoped view model, runs initTables again, reads every tankInfo row into a
 * TankRecord and keeps only the records whose oil code belongs to the chosen tab. Binding shows
 * the alias or name, the level against capacity in M3 and a fill icon. It also tags the detail
 * icon with the tank id for the click and swipe handlers.
 */
package app.tanks;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fuelcalculation.R;

import java.util.ArrayList;
import java.util.Iterator;

import activity.ComponentHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TankListAdapter extends RecyclerView.Adapter<TankViewHolder> {
    /**
     * The constructor replaces this with the tab's list; it stays empty if reading the database
     * fails.
     */
    public ArrayList items;
    public final View view;
    public final SoundTableViewModel viewModel;

    public TankListAdapter(int menuId, View view, ComponentHost fragmentActivity) {
        this.view = view;
        ArrayList records = new ArrayList();
        this.items = new ArrayList();
        ViewModelStore store = fragmentActivity.getViewModelStore();
        ViewModelProvider.Factory factory = fragmentActivity.getDefaultViewModelProviderFactory();
        CreationExtras extras = fragmentActivity.getDefaultViewModelCreationExtras();

        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SoundTableViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className != null) {
            // This is the key that ViewModelProvider.get(Class) uses by default, so other screens
            // that use the same store get this same instance.
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), SoundTableViewModel.class);
            // initTables runs on every adapter build, so a new database name in preferences takes
            // effect here.
            this.viewModel.initTables(fragmentActivity.getApplicationContext());
            try {
                Cursor query = this.viewModel.readDatabase().query("tankInfo", null, null, null, null, null, null);
                while (query.moveToNext()) {
                    String tankName = query.getString(1);
                    String alias = query.getString(7);
                    double level = query.getDouble(4);
                    double capacity = query.getDouble(3);
                    // Levels are clamped into 0..capacity: a level of 120 with capacity 100
                    // becomes 100, and −5 becomes 0.
                    if (level > capacity) {
                        level = capacity;
                    } else if (level < 0.0d) {
                        level = 0.0d;
                    }
                    records.add(new TankRecord(query.getInt(0), tankName, query.getInt(2), level, capacity, alias));
                }
                query.close();
                ArrayList vlsfoTanks = new ArrayList();
                ArrayList lsmgoTanks = new ArrayList();
                ArrayList otherTanks = new ArrayList();
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    TankRecord entry = (TankRecord) iterator.next();
                    int oilType = entry.oilType;
                    // Codes 1 and 11 go to VLSFO, 2 and 21 to LSMGO, and 3 and 31 to the third
                    // list; any other code is left out of every tab.
                    if (oilType != 1 && oilType != 11) {
                        if (oilType != 2 && oilType != 21) {
                            if (oilType == 3 || oilType == 31) {
                                otherTanks.add(entry);
                            }
                            continue;
                        }
                        lsmgoTanks.add(entry);
                        continue;
                    }
                    vlsfoTanks.add(entry);
                }
                ArrayList selected = vlsfoTanks;
                // Any menu id other than the VLSFO and LSMGO buttons shows the third list.
                if (menuId != R.id.button_menu_vlsfo) {
                    if (menuId == R.id.button_menu_lsmgo) {
                        selected = lsmgoTanks;
                    } else {
                        selected = otherTanks;
                    }
                }
                this.items = selected;
            } catch (Exception unused) {
                Thread.dumpStack();
            }
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(TankViewHolder viewHolder, int position) {
        TankRecord entry = (TankRecord) this.items.get(position);
        String tankName = entry.tankName;
        double level = entry.level;

        String displayName = entry.alias;
        if (displayName.isEmpty()) {
            displayName = tankName;
        }
        // Underscores from the stored name are shown as spaces.
        String replace = displayName.replace("_", " ");

        TextView textView = viewHolder.nameView;
        ImageView imageView = viewHolder.imageView;
        ProgressBar progressBar = viewHolder.progressBar;

        textView.setText(replace);

        double capacity = entry.capacity;
        // Codes below 10 take both figures from the tank's own sound table, named by tankName. A
        // level of 10000 scales to 10,000,000, which takes the last-row branch whenever the
        // table's last key times 10 is not above that.
        if (entry.oilType < 10) {
            SoundTableViewModel soundTableViewModel = this.viewModel;
            capacity = soundTableViewModel.lookupSoundValue(10000.0d, tankName);
            level = soundTableViewModel.lookupSoundValue(level, tankName);
        }
        // The ratio uses the unrounded figures. Above 0.15 the high icon and progress_style1 are
        // used, so 12 of 100 (0.12) gets the low icon.
        double ratio = level / capacity;
        SoundTableViewModel soundTableViewModel2 = this.viewModel;
        soundTableViewModel2.getClass();
        double capacityRounded = SoundTableViewModel.roundTo(capacity, 3, 4);
        double levelRounded = SoundTableViewModel.roundTo(level, 3, 4);

        TextView textView2 = viewHolder.capacityView;
        textView2.setText(levelRounded + "/" + capacityRounded + "M3");
        // The bar works in whole units, so 12.345 of 100.0 shows as 12 of 100.
        progressBar.setMax((int) capacityRounded);
        progressBar.setProgress((int) levelRounded);

        if (ratio > 0.15d) {
            imageView.setImageResource(R.drawable.ic_sharp_local_gas_high);
            // Drawables come from the application context that initTables stored.
            progressBar.setProgressDrawable(soundTableViewModel2.context.getDrawable(R.drawable.progress_style1));
        } else {
            imageView.setImageResource(R.drawable.ic_sharp_local_gas_low);
            progressBar.setProgressDrawable(soundTableViewModel2.context.getDrawable(R.drawable.progress_style4));
        }

        // The tag is set on every bind, so a recycled holder carries the id of the row it shows
        // now.
        viewHolder.detailImageView.setTag(R.id.key_tank_id, Integer.valueOf(entry.tankId));
    }

    @Override
    public final TankViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.viewModel.context).inflate(R.layout.item_recyclerview_layout, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_image_detail);
        // The click listener is attached once per holder and reads the tag only when the icon is
        // tapped.
        imageView.setOnClickListener(new TankDetailClickListener(this, imageView));
        return new TankViewHolder(view);
    }
}
