/*
 * Dialog that fetches an invite code for the circle passed to newInstance, shows the code as the
 * title and the share text below it, and sends that text through the system share sheet.
 * onCreateView builds the view, nests the share-button layout in the card under desc_text and
 * starts the fetch. The observer stores the text in content, which share() reads, so the buttons
 * do nothing until a successful result arrives.
 */
package com.sk.app.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.AppContext;
import com.sk.app.base.BaseDialogFragment;
import com.sk.app.binding.InviteShareDialogBinding;
import com.sk.app.binding.ShareDialogBinding;
import com.sk.app.viewmodel.InviteViewModel;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

/**
 * Invite to one circle: asks the server for an invite code and shows it with the text to share,
 * which the share buttons (fragment_share, under the text) hand to other apps.
 */
public class CircleInviteDialog extends BaseDialogFragment {
    private InviteShareDialogBinding binding;
    /**
     * Null until the fetch succeeds; share() returns early while it is null.
     */
    private String content;

    /**
     * Build the dialog through this method: onCreateView reads the circle back from the
     * "extra_circle" argument with no null check.
     */
    public static CircleInviteDialog newInstance(CircleBean circle) {
        CircleInviteDialog dialog = new CircleInviteDialog();
        Bundle args = new Bundle();
        args.putSerializable("extra_circle", circle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InviteShareDialogBinding.inflate(inflater, container, false);
        // The share buttons go under the text in the card, not over it in the container.
        ShareDialogBinding share = ShareDialogBinding.inflate(inflater, binding.contentLayout, false);
        // Width 0 with start and end tied to the parent stretches the buttons across the card, and
        // the height wraps their content.
        ConstraintLayout.LayoutParams below = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        below.topToBottom = R.id.desc_text;
        below.startToStart = below.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.contentLayout.addView(share.getRoot(), below);
        binding.closeImage.setOnClickListener(v -> dismiss());
        share.cancel.setOnClickListener(v -> dismiss());
        share.shareToCircle.setOnClickListener(v -> share());
        share.shareToWx.setOnClickListener(v -> share());
        CircleBean circle = (CircleBean) getArguments().getSerializable("extra_circle");
        ViewModelProviders.of(this).get(InviteViewModel.class).fetchInviteCode(circle.id, "share")
                .observe(this, resource -> {
                    if (resource.isSuccess()) {
                        content = resource.data.content;
                        binding.titleText.setText(resource.data.code);
                        binding.descText.setText(content);
                    } else if (!resource.isLoading()) {
                        AppContext.showLongToast(resource.error.message);
                    }
                });
        return binding.getRoot();
    }

    private void share() {
        if (content == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Both share buttons send the same plain-text intent, and the chooser is given no title.
        startActivity(Intent.createChooser(intent, null));
    }
}
