/*
 * Dialog that shows a pending invite passed to newInstance, with the inviter's avatar and the
 * code, and joins the invite's circle when its button is tapped. onCreateView stores the invite in
 * a field before wiring the button, so join() can rely on it. join() shows a loading indicator,
 * calls the view model with the invite id, code and circle id, and handles a single result.
 */
package com.sk.app.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.AppContext;
import com.sk.app.base.BaseDialogFragment;
import com.sk.app.binding.FriendInviteDialogBinding;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.image.ImageUtils;
import com.sk.app.viewmodel.DetailViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.bean.ThirdInviteBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows an invite whose code MainActivity found on the clipboard: the inviter's avatar and the
 * code. Its button joins the invite's circle by that code.
 */
public class ThirdInviteDialog extends BaseDialogFragment {
    private ThirdInviteBean invite;

    public static ThirdInviteDialog newInstance(ThirdInviteBean invite) {
        ThirdInviteDialog dialog = new ThirdInviteDialog();
        Bundle args = new Bundle();
        args.putSerializable("extra_invite", invite);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        invite = (ThirdInviteBean) getArguments().getSerializable("extra_invite");
        FriendInviteDialogBinding binding = FriendInviteDialogBinding.inflate(inflater, container, false);
        binding.codeText.setText(invite.code);
        ImageUtils.loadAvatarMedium(binding.headImage, invite.inviter.avatar);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.buttonView.setOnClickListener(v -> join());
        return binding.getRoot();
    }

    private void join() {
        showDefaultLoading();
        DetailViewModel viewModel = ViewModelProviders.of(this).get(DetailViewModel.class);
        LiveData<Resource<String>> liveData = viewModel.joinCircle(invite.id, invite.code, invite.circle.id);
        liveData.observe(this, resource -> {
            // The observer removes itself at the first value, so one tap handles one result and
            // later emissions of this LiveData are not seen here.
            liveData.removeObservers(this);
            dismissLoading();
            if (resource.isSuccess()) {
                AppContext.showLongToast("已加入");
                // Success is posted on the default EventBus, so subscribers of CircleChangedEvent
                // hear of the change before the dialog closes.
                EventBus.getDefault().post(new CircleChangedEvent());
                dismiss();
            } else {
                // On failure the dialog stays open, and the user can tap the button again or close
                // it.
                AppContext.showLongToast(resource.error.message);
            }
        });
    }
}
