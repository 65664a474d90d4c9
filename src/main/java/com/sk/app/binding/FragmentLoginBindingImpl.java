/*
 * Maps the eleven views with ids into a twelve-slot array and passes them to FragmentLoginBinding
 * in that class's constructor order. Nothing is bound from data, so the only lifecycle is the
 * dirty flag. It is set by its initial value and by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * fragment_login: phone and SMS-code inputs, the send-code text, the login button and the agreement text. No variables are bound.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes these slot numbers. Renumbering an id means changing the
        // matching bindings index and keeping the slot count at 12.
        sViewsWithIds.put(R.id.login_layout, 1);
        sViewsWithIds.put(R.id.password_edit, 2);
        sViewsWithIds.put(R.id.clear_image, 3);
        sViewsWithIds.put(R.id.account_edit, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.loading_bar, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.forget_text, 8);
        sViewsWithIds.put(R.id.agreement_layout, 9);
        sViewsWithIds.put(R.id.agreement_text, 10);
        sViewsWithIds.put(R.id.register_text, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus slots 1 to 11 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the FragmentLoginBinding constructor, not the slots. For example, the
        // button in slot 7 comes first and the ConstraintLayout in slot 9 comes last. Slots 2 and
        // 4 are both EditText, slots 1 and 9 are both ConstraintLayout, and four slots are
        // TextView. Swapping two of the same type would compile and run but would give those
        // fields the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The root must be a ConstraintLayout. It is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only clears the flag; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
