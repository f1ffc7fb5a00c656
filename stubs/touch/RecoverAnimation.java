// Stand-in for ItemTouchHelper's recover animation: slides a released row back into place.
package touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecoverAnimation {
    public final ValueAnimator mValueAnimator;
    public final RecyclerView.ViewHolder mViewHolder;

    public RecoverAnimation(final ItemTouchHelper helper, final RecyclerView.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
        mValueAnimator = ValueAnimator.ofFloat(viewHolder.itemView.getTranslationX(), 0f);
        mValueAnimator.addUpdateListener(animation -> viewHolder.itemView.setTranslationX((Float) animation.getAnimatedValue()));
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ItemTouchUIUtil.clearView(viewHolder);
                helper.mRecoverAnimations.remove(RecoverAnimation.this);
            }
        });
        helper.mRecoverAnimations.add(this);
        // The animation starts itself on construction, where ItemTouchHelper's recover animation
        // is started by the helper.
        mValueAnimator.start();
    }
}
