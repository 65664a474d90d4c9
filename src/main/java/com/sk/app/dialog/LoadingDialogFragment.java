/*
 * Shows a frameless progress dialog whose message comes from the arguments Bundle. showIn and
 * dismissPending keep a count of outstanding shows, so a dismiss without a matching show is
 * ignored. The count is not written to saved state, so it starts again at zero after recreation.
 */
package com.sk.app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zquanta.android.R;

import timber.log.Timber;

public class LoadingDialogFragment extends DialogFragment {

	public static LoadingDialogFragment newInstance(String msg) {
		LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("extra_msg",msg);
		loadingDialogFragment.setArguments(bundle);
		return loadingDialogFragment;
	}

	private ProgressBar progressBar;
	private TextView messageView;
	private int showCount;

	private final String tag = LoadingDialogFragment.class.getSimpleName();

	/**
	 * Any fragment already under the "dialog" tag is passed to ft.remove in the same transaction. The
	 * transaction goes on the back stack so Back can reverse it.
	 */
	public void showIn(FragmentManager manager) {
		// Incremented before the transaction, so a dismissPending that comes right after still
		// sees this show as outstanding.
		showCount++;
		FragmentTransaction ft = manager.beginTransaction();

		Fragment prev = manager.findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		show(ft, "dialog");
	}

	/**
	 * With showCount at zero, for example on a second call after one showIn, this returns false
	 * and does not call dismiss.
	 */
	public boolean dismissPending() {
		if (showCount > 0) {
			showCount--;
			dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Timber.d(tag,"onCreate ");
		// STYLE_NO_FRAME drops the dialog frame and title, so only the inflated layout appears,
		// styled by LoadingDialogTheme.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoadingDialogTheme);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_loading, container, false);
		progressBar = view.findViewById(R.id.progressBar);
		messageView = view.findViewById(R.id.textview);
		// Arguments are dereferenced without a check, so the fragment must come from newInstance;
		// a null message leaves the text empty.
		messageView.setText(getArguments().getString("extra_msg"));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Timber.d(tag,"onDestroy ");
	}
}
