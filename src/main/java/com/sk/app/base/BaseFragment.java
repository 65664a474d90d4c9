/*
 * Base for plain fragments: logs lifecycle callbacks under tag sk and keeps one loading dialog
 * shown through getFragmentManager(). It passes status bar colouring to the host activity, which
 * has to be a BaseActivity.
 */
package com.sk.app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sk.app.dialog.LoadingDialogFragment;

public class BaseFragment extends Fragment {
    protected final String tag = getClass().getSimpleName();

    private void logVerbose(String message) {
        Log.v("sk", tag + "--" + message + " ");
    }

    private LoadingDialogFragment loadingDialog;

    /**
     * Creates the dialog once with the first title; while it is added, calls return at once,
     * otherwise the same instance is shown again.
     */
    public void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(title);
        } else if (loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.showIn(getFragmentManager());
    }

    protected void setStatusBarColor(int color) {
        BaseActivity activity = getBaseActivity();
        // Delegates to the host's ImmersionBar setup, so it needs the fragment attached to a
        // BaseActivity.
        activity.setStatusBarColor(color);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissPending();
        }
    }

    /**
     * Plain cast of getActivity(): a null result passes through, while a host that is not a
     * BaseActivity throws ClassCastException.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public long getUid() {
        // Same uid key and 0L default as BaseActivity.getUid.
        return app.prefs.PrefUtils.getLong("uid", 0L);
    }

    public void showDefaultLoading() {
        // Empty title, used only if no loading dialog has been made yet.
        showLoading("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logVerbose("onActivityCreated " + savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logVerbose("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logVerbose("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logVerbose("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logVerbose("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logVerbose("onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        logVerbose("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        logVerbose("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        logVerbose("onStart");

    }

    @Override
    public void onStop() {
        super.onStop();
        logVerbose("onStop");
    }
}
