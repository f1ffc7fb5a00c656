// Stand-in for the shrunk RecyclerView.Adapter: the list calls hand on to a(), c() and d(), and
// a.b() tells the list that its data changed.
package m1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i0_2 extends RecyclerView.Adapter<g1_2> {
    public final DataObservers a = new DataObservers();

    public abstract int a();

    public abstract void c(g1_2 holder, int position);

    public abstract g1_2 d(ViewGroup viewGroup);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(g1_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    public final class DataObservers {
        public final void b() {
            notifyDataSetChanged();
        }
    }
}
