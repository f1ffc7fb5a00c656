/*
 * Caches the views of one inflated list row, so binding does not search the layout again.
 */
package app.tanks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fuelcalculation.R;

public final class TankViewHolder extends RecyclerView.ViewHolder {
    public final ImageView detailImageView;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView capacityView;
    public final ProgressBar progressBar;

    public TankViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.item_imageView);
        // This is the same item_image_detail view that onCreateViewHolder gives a
        // TankDetailClickListener, so the id tag set on it during binding is what taps and swipes
        // read.
        this.detailImageView = (ImageView) view.findViewById(R.id.item_image_detail);
        this.nameView = (TextView) view.findViewById(R.id.item_textView_tankname);
        this.capacityView = (TextView) view.findViewById(R.id.item_textView_tank_capacity);
        this.progressBar = (ProgressBar) view.findViewById(R.id.item_progressbar);
    }
}
