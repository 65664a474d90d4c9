/*
 * Shows a bottom sheet with delete and cancel actions for one comment and passes the user's choice
 * to a listener. newInstance puts the CommentItem in the arguments bundle, and onCreate reads it
 * back and takes the parent fragment as the CommentEditListener. The two text views route their
 * taps through the private handlers to that listener. The dialog never dismisses itself, so the
 * listener must dismiss it.
 */
package com.sk.app.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sk.app.binding.DialogCommentDeleteBinding;
import com.zquanta.android.R;

public class CommentActionDialog extends BottomSheetDialogFragment {
    private CommentItem comment;
    private CommentEditListener listener;
    private DialogCommentDeleteBinding binding;

    public static CommentActionDialog newInstance(CommentItem item) {
        CommentActionDialog fragment = new CommentActionDialog();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, and the item must be Serializable to go
        // into the bundle and be restored when the fragment is recreated.
        args.putSerializable("extra_timeline", item);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelButtonClick(View view) {
        listener.onCancelChosen(this);
    }

    private void onDeleteButtonClick(View view) {
        listener.onDeleteChosen(this, comment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement CommentEditListener or this cast throws a
        // ClassCastException. With no parent fragment, listener is null and the button handlers
        // fail.
        listener = (CommentEditListener) getParentFragment();
        comment = (CommentItem) getArguments().getSerializable("extra_timeline");
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetEditDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommentDeleteBinding.inflate(inflater, container, false);
        binding.deleteText.setOnClickListener(v -> onDeleteButtonClick(v));
        binding.cancelText.setOnClickListener(v -> onCancelButtonClick(v));
        return binding.getRoot();
    }

    public interface CommentEditListener {
        void onCancelChosen(CommentActionDialog dialog);

        void onDeleteChosen(CommentActionDialog dialog, CommentItem comment);
    }
}
