// Stand-in for the shrunk ItemTouchHelper.Callback: touch.ItemTouchHelper hands it a swiped row.
package m1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class u_2 {
    public int a;

    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);
}
