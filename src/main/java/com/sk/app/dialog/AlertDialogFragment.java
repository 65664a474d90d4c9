/*
 * Shows a two-button alert whose type, message and button labels travel in the arguments Bundle,
 * so they survive recreation. onCreate reads them back before onActivityCreated puts them into the
 * bound views. A click is reported to the host activity through Listener, tagged with the type,
 * and the dialog then closes through dismissPending. showCount counts showIn calls not yet matched
 * by a dismiss and is kept in saved state.
 */
package com.sk.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sk.app.binding.DialogAlertBinding;
import com.zquanta.android.R;

import timber.log.Timber;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Keys written here must match those read in onCreate; any of the strings may be null and is
	 * passed through as is.
	 */
	public static AlertDialogFragment newInstance(int type, String msg, String negativeText, String positiveText) {
		AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("extra_type", type);
		bundle.putString("extra_msg", msg);
		bundle.putString("extra_negative_text", negativeText);
		bundle.putString("extra_positive_text", positiveText);
		alertDialogFragment.setArguments(bundle);
		return alertDialogFragment;
	}

	private DialogAlertBinding binding;

	private String message;
	private String negativeText;
	private String positiveText;
	private int type;
	/**
	 * Number of showIn calls not yet balanced by dismissPending; it cannot go below zero because
	 * dismissPending only decrements while it is positive.
	 */
	private int showCount;

	private final String tag = AlertDialogFragment.class.getSimpleName();
	private Listener listener;

	public interface Listener {
		void onPositiveClick(int type, View view);
		void onNegativeClick(int type, View view);
	}

	public void showIn(FragmentManager manager) {
		showCount++;
		show(manager.beginTransaction(), "alertdialog");
	}

	/**
	 * With one outstanding show, the first call dismisses and returns true, and a second call
	 * finds zero and returns false without calling dismiss.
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
		// binding was set by onCreateView, which runs before this callback.
		binding.confirmText.setText(message);
		binding.titleText.setText(negativeText);
		binding.messageText.setText(positiveText);
		binding.titleText.setOnClickListener(this);
		binding.messageText.setOnClickListener(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// If the host does not implement Listener, listener stays null and clicks only dismiss the
		// dialog.
		if (context instanceof Listener) {
			listener = ((Listener) context);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_negative) {
			if (listener != null) {
				listener.onNegativeClick(type, v);
			}
		} else if (v.getId() == R.id.button_positive) {
			if (listener != null) {
				listener.onPositiveClick(type, v);
			}
		}
		// Dismissal follows every click, whichever view was hit and whether or not a listener
		// exists.
		dismissPending();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is dereferenced without a null check, so the fragment has to be created
		// through newInstance.
		type = getArguments().getInt("extra_type");
		message = getArguments().getString("extra_msg");
		negativeText = getArguments().getString("extra_negative_text");
		positiveText = getArguments().getString("extra_positive_text");
		// Restoring the saved count lets a dismissPending issued after rotation still find the
		// show outstanding.
		if (savedInstanceState != null) {
			showCount = savedInstanceState.getInt("show_count");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DialogAlertBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d(tag,"onDestroy ");
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("show_count", showCount);
	}
}
