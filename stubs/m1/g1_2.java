// Stand-in for the shrunk RecyclerView.ViewHolder.
package m1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g1_2 extends RecyclerView.ViewHolder {
    public g1_2(View itemView) {
        super(itemView);
    }
}
