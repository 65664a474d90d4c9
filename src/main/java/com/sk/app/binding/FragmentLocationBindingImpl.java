/*
 * Concrete binding for the location layout that finds the toolbar, text input, map view and list
 * by id and passes them to the abstract parent. The static table maps each id to a slot, and
 * mapBindings fills a five-slot array with the root at slot 0. The private constructor then casts
 * the slots into the parent's parameter order. The layout declares no variables, so invalidateAll
 * only sets one dirty bit and executeBindings only clears it.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class FragmentLocationBindingImpl extends FragmentLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 plus the root at slot 0 give the array size of 5 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent: edittext at slot 2, listview at 4, map_view at 3,
        // toolbar at 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ListView) bindings[4]
            , (MapView) bindings[3]
            , (SKToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag was needed only to locate it, so it is cleared here; setRootTag
        // then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view depends on a variable here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
