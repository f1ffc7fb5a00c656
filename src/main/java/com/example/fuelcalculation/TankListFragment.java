/*
 * Shows the tank list by binding a RecyclerView to a TankListAdapter, a BottomNavigationView to a
 * TankListNavListener, and swipe and drag handling to an ItemTouchHelper whose callback is a
 * PendingTankAction. The SoundTableViewModel comes from the host's ViewModelStore, so every
 * fragment in the same host gets the same instance, and it keeps the selected bottom menu item
 * across pause and resume. onCreate builds the menu provider, and onViewCreated builds the view
 * model and the views. onResume adds the provider, restores the menu selection and sets the
 * toolbar title. onPause saves the selection and removes the provider, and onResume depends on
 * fields set in onViewCreated.
 */
package com.example.fuelcalculation;

import activity.ComponentHost;
import activity.TankListNavListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tanks.PendingTankAction;
import app.tanks.SoundTableViewModel;
import app.tanks.TankListAdapter;
import app.tanks.TankListMenuProvider;

import androidx.core.view.GestureDetectorCompat;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import appbar.ToolbarHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.List;

import widget.ToolbarDelegate;

import androidx.core.view.ViewCompat;

import touch.GestureListener;
import touch.ItemTouchHelper;
import touch.ItemTouchUIUtil;
import touch.RecoverAnimation;

import fragment.BaseFragment;

public class TankListFragment extends BaseFragment {
    public TankListAdapter adapter;
    public RecyclerView recyclerView;
    public BottomNavigationView bottomNavigationView;
    public int selectedItemId;
    /**
     * Shared with the other fragments in the same host; it carries selectedMenu between onPause
     * and onResume and the ToolbarHost used for the title.
     */
    public SoundTableViewModel viewModel;
    /**
     * Created once in onCreate and never reassigned, so onPause removes the very instance onResume
     * added.
     */
    public TankListMenuProvider menuProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.example.fuelcalculation.R.layout.fragment_tank_list,container,false);
    }
    @Override
    public final void onViewCreated(View view) {
        ComponentHost owner = requireHost();
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
        // The key repeats ViewModelProvider's own default key, the prefix plus the qualified class
        // name, so get(key, class) returns the instance a plain get(SoundTableViewModel.class)
        // would. A local or anonymous class has no qualified name and so cannot form a key, hence
        // the exception.
        KClass modelClass = Reflection.getOrCreateKotlinClass(SoundTableViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);

        // The first request creates the model through the host's factory, and later requests from
        // any fragment using this store and key return that same object.
        this.viewModel = viewModelProvider.get(key, SoundTableViewModel.class);

        this.viewModel.initTables(requireContext());

        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView =  requireView().findViewById(R.id._tanklist_recyclerview);
        recyclerView.setLayoutManager(layoutManager);

        bottomNavigationView = requireView().findViewById(R.id.bottomNavigationView);

        TankListNavListener listener = new TankListNavListener(this);
        bottomNavigationView.setOnItemSelectedListener(listener);
        // The adapter receives the item selected at inflation time. onResume sets the saved
        // selection on the navigation view afterwards, and the listener registered just above can
        // react to it there.
        adapter = new TankListAdapter(bottomNavigationView.getSelectedItemId(),requireView(), requireHost());
        recyclerView.setAdapter(adapter);

        // The helper reports gestures to a PendingTankAction bound to this fragment.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new PendingTankAction(this));
        // attach the touch helper to the list
        RecyclerView target = recyclerView;
        RecyclerView attached = itemTouchHelper.mRecyclerView;
        // Attaching to the list the helper already holds does nothing. Otherwise the helper is
        // detached from any earlier list and then wired to the new one.
        if (attached != target) {
            RecyclerView.OnItemTouchListener touchListener = itemTouchHelper.mOnItemTouchListener;
            if (attached != null) {
                // detach from the previously attached list
                attached.removeItemDecoration(itemTouchHelper);
                RecyclerView previous = itemTouchHelper.mRecyclerView;
                previous.removeOnItemTouchListener(touchListener);
                itemTouchHelper.mRecyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                List recoverAnimations = itemTouchHelper.mRecoverAnimations;
                // Runs backward over the pending recover animations, cancelling each one and
                // resetting its view, so no row on the old list stays half swiped.
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(i);
                    animation.mValueAnimator.cancel();
                    RecyclerView.ViewHolder viewHolder = animation.mViewHolder;
                    ItemTouchUIUtil.clearView(viewHolder);
                }
                recoverAnimations.clear();
                itemTouchHelper.mOverdrawChild = null;
                // An Android VelocityTracker must be recycled exactly once and not used again, so
                // the field is cleared right after recycling.
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.mVelocityTracker = null;
                }
                GestureListener gestureListener = itemTouchHelper.mItemTouchHelperGestureListener;
                if (gestureListener != null) {
                    // Disables the old gesture listener so a long press that arrives late does not
                    // start a drag on the detached list.
                    gestureListener.mShouldReactToLongPress = false;
                    itemTouchHelper.mItemTouchHelperGestureListener = null;
                }
                if (itemTouchHelper.mGestureDetector != null) {
                    itemTouchHelper.mGestureDetector = null;
                }
            }
            // The field is set before the null check, so passing null leaves the helper detached
            // from every list.
            itemTouchHelper.mRecyclerView = target;
            if (target != null) {
                Resources resources = target.getResources();
                // Swipe thresholds are dimension resources converted to pixels for this list's
                // display, and the slop is the device's scaled touch slop in pixels.
                itemTouchHelper.mSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.mMaxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.mSlop = ViewConfiguration.get(itemTouchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                // Decoration, item touch listener and child attach listener are the same three
                // registrations the detach branch removes, so they must be added and removed as a
                // set.
                itemTouchHelper.mRecyclerView.addItemDecoration(itemTouchHelper);
                itemTouchHelper.mRecyclerView.addOnItemTouchListener(touchListener);
                RecyclerView current = itemTouchHelper.mRecyclerView;
                current.addOnChildAttachStateChangeListener(itemTouchHelper);
                // A fresh gesture listener and detector are built on the new list's context to
                // replace the ones dropped during detach.
                itemTouchHelper.mItemTouchHelperGestureListener = new GestureListener(itemTouchHelper);
                itemTouchHelper.mGestureDetector = new GestureDetectorCompat(itemTouchHelper.mRecyclerView.getContext(), itemTouchHelper.mItemTouchHelperGestureListener);
            }
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化菜单返回处理
        menuProvider = new TankListMenuProvider(this);
    }
    @Override
    public final void onResume() {
        // Sets the inherited called flag directly instead of calling super.
        called = true;
        // The same menuProvider instance is added here and removed in onPause, so it must not be
        // replaced between the two calls.
        requireHost().addMenuProvider(menuProvider);

        // Restores the item saved in onPause; on the first resume it is whatever selectedMenu
        // holds in a new view model.
        bottomNavigationView.setSelectedItemId(viewModel.selectedMenu);

        // The delegate always stores the title, but the Toolbar view shows it only when bit 8 is
        // set. For example, displayOptions 10 gives 10 & 8 = 8 and the title is shown, while
        // displayOptions 2 gives 0 and the title is only stored.
        ToolbarHost ToolbarHost = viewModel.listener;
        String title = getString(R.string.app_name);
        ToolbarDelegate toolbar = (ToolbarDelegate) ToolbarHost.delegate;
        toolbar.showTitle = true;
        Toolbar toolbarView = toolbar.toolbar;
        toolbar.title = title;
        // 8 is the "show title" display option
        if ((toolbar.displayOptions & 8) != 0) {
            toolbarView.setTitle(title);
            if (toolbar.showTitle) {
                // Because showTitle was set to true just above, this branch runs whenever bit 8 is
                // set, giving accessibility services the title for the root pane.
                ViewCompat.setAccessibilityPaneTitle(toolbarView.getRootView(), title);
            }
        }

    }
    @Override
    public final void onPause() {
        called = true;

        // Saved before the provider is removed; the next onResume reads it back.
        viewModel.selectedMenu = bottomNavigationView.getSelectedItemId();

        requireHost().removeMenuProvider(menuProvider);

    }
}
