// Stand-in for RecyclerView's ItemTouchHelper, swipes only: a horizontal drag past mSlop moves the
// row; released past half its width, or flung faster than mSwipeEscapeVelocity, the row goes to
// the callback, otherwise it slides back.
package touch;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This helper handles swipes only, in either horizontal direction, and consults no movement flags;
 * RecyclerView's ItemTouchHelper also drags rows and asks Callback.getMovementFlags which
 * directions are allowed.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public final Callback mCallback;
    public RecyclerView mRecyclerView;
    public final List<RecoverAnimation> mRecoverAnimations = new ArrayList<>();
    public View mOverdrawChild;
    public VelocityTracker mVelocityTracker;
    public GestureListener mItemTouchHelperGestureListener;
    public GestureDetectorCompat mGestureDetector;
    public float mSwipeEscapeVelocity;
    public float mMaxSwipeVelocity;
    public int mSlop;
    // The row being swiped, and where its gesture started.
    public RecyclerView.ViewHolder mSelected;
    public float mInitialX;
    public float mInitialY;

    public final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mInitialX = event.getX();
                mInitialY = event.getY();
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = VelocityTracker.obtain();
            }
            if (mVelocityTracker != null) {
                mVelocityTracker.addMovement(event);
            }
            float dx = event.getX() - mInitialX;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mSelected == null
                    && Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(event.getY() - mInitialY)) {
                View row = recyclerView.findChildViewUnder(mInitialX, mInitialY);
                if (row != null) {
                    mSelected = recyclerView.getChildViewHolder(row);
                    row.setTranslationX(dx);
                }
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            mVelocityTracker.addMovement(event);
            View row = mSelected.itemView;
            float dx = event.getX() - mInitialX;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    row.setTranslationX(dx);
                    return;
                case MotionEvent.ACTION_UP:
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxSwipeVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    if (Math.abs(dx) > row.getWidth() / 2f || (Math.abs(velocity) > mSwipeEscapeVelocity && velocity * dx > 0)) {
                        // The row jumps aside and onSwiped runs at once, where RecyclerView's
                        // helper first animates the row out.
                        row.setTranslationX(Math.signum(dx) * row.getWidth());
                        RecyclerView.ViewHolder swiped = mSelected;
                        mSelected = null;
                        mCallback.onSwiped(swiped);
                        return;
                    }
                    // Not far or fast enough: the row slides back, as on a cancel.
                case MotionEvent.ACTION_CANCEL:
                    new RecoverAnimation(ItemTouchHelper.this, mSelected);
                    mSelected = null;
                    return;
                default:
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public ItemTouchHelper(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    // A row the list takes away, for a rebind or a new adapter, loses its swipe offset.
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        ItemTouchUIUtil.clearView(mRecyclerView.getChildViewHolder(view));
    }

    // The swipe callback: the helper hands it a swiped row.
    public abstract static class Callback {
        public int mCachedMaxScrollSpeed;

        /**
         * Only onSwiped is abstract here; RecyclerView's Callback also requires getMovementFlags
         * and onMove.
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);
    }
}
