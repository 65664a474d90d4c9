/*
 * Bottom sheet offering block, report and cancel actions for one user. newInstance stores the user
 * in the arguments, and onCreate reads it back and takes the host activity as the
 * ProfileActionListener. Each action reports to that listener, then dismisses the sheet.
 */
package com.sk.app.ui.profile.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sk.app.binding.UserBlockDialogBinding;
import com.sk.bean.UserBean;
import com.zquanta.android.R;

public class ProfileActionSheet extends BottomSheetDialogFragment {

    /**
     * The user travels as a Serializable argument, so it is restored with the fragment when the
     * system recreates it.
     */
    public static ProfileActionSheet newInstance(UserBean user) {
        ProfileActionSheet sheet = new ProfileActionSheet();
        Bundle arguments = new Bundle();
        arguments.putSerializable("extra_user", user);
        sheet.setArguments(arguments);
        return sheet;
    }

    private UserBean user;
    private ProfileActionListener listener;
    private UserBlockDialogBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserBean) getArguments().getSerializable("extra_user");
        // The host activity must implement ProfileActionListener; otherwise this cast throws
        // ClassCastException when the sheet is created.
        listener = (ProfileActionListener) getActivity();
        // setStyle runs in onCreate, before the dialog is built, so the bottom sheet theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserBlockDialogBinding.inflate(inflater, container, false);
        // Views are wired as they stand: cancelText runs block, titleText runs report, and
        // messageText runs cancel.
        binding.cancelText.setOnClickListener(this::onBlockClicked);
        binding.titleText.setOnClickListener(this::onReportClicked);
        binding.messageText.setOnClickListener(this::onCancelClicked);
        return binding.getRoot();
    }

    private void onBlockClicked(View view) {
        // The listener is called before dismiss, so it receives the sheet while it is still
        // showing.
        listener.onBlock(this, user);
        dismiss();
    }

    private void onReportClicked(View view) {
        listener.onReport(this, user);
        dismiss();
    }

    private void onCancelClicked(View view) {
        listener.onCancel(this);
        dismiss();
    }

    public interface ProfileActionListener {
        void onBlock(ProfileActionSheet fragment, UserBean userBean);

        void onReport(ProfileActionSheet fragment, UserBean userBean);

        void onCancel(ProfileActionSheet fragment);
    }
}
