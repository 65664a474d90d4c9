/*
 * A bottom sheet with a male choice, a female choice and a cancel option. Each click reports to
 * the listener first and then dismisses the sheet. The listener is the parent fragment, so the
 * sheet must be shown through a fragment's child fragment manager, and that fragment must
 * implement GenderSelectListener, or the cast in onCreate fails.
 */
package com.sk.app.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sk.app.binding.GenderDialogBinding;
import com.zquanta.android.R;

public class GenderSelectDialog extends BottomSheetDialogFragment {

    private GenderDialogBinding binding;
    private GenderSelectListener listener;

    /**
     * Callback contract for the host. A gender pick and a cancel are reported through separate
     * methods, each getting this dialog.
     */
    public interface GenderSelectListener {
        void onGenderSelected(GenderSelectDialog dialog, int gender);

        void onCancel(GenderSelectDialog dialog);
    }

    public static GenderSelectDialog newInstance() {
        GenderSelectDialog dialog = new GenderSelectDialog();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting fragment receives the selection
        this.listener = (GenderSelectListener) getParentFragment();
        // Applies the bottom sheet theme; it is set in onCreate so that it is in place before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GenderDialogBinding.inflate(inflater, container, false);
        binding.maleText.setOnClickListener(v -> onMaleClick(v));
        binding.femaleText.setOnClickListener(v -> onFemaleClick(v));
        binding.cancelText.setOnClickListener(v -> onCancelClick(v));
        return binding.getRoot();
    }

    private void onMaleClick(View v) {
        // Male is reported as 0; the profile screen shows any value other than 1 as male.
        listener.onGenderSelected(this, 0);
        dismiss();
    }

    private void onFemaleClick(View v) {
        // Female is reported as 1.
        listener.onGenderSelected(this, 1);
        dismiss();
    }

    private void onCancelClick(View v) {
        listener.onCancel(this);
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
