// Stand-in for RecyclerView's ItemTouchUIUtil: puts a row back where the list laid it out.
package touch;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchUIUtil {
    private ItemTouchUIUtil() {
    }

    public static void clearView(RecyclerView.ViewHolder viewHolder) {
        // This resets X only; RecyclerView's clearView also resets translation Y.
        viewHolder.itemView.setTranslationX(0f);
    }
}
