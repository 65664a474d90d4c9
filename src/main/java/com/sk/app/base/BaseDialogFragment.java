/*
 * Base for dialog fragments: logs each lifecycle callback under tag sk and shows and dismisses a
 * reused loading dialog the way BaseActivity does. On every start it sizes the dialog window to
 * the screen width minus dp2px(100), with wrapped height.
 */
package com.sk.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.sk.app.dialog.LoadingDialogFragment;

public class BaseDialogFragment extends AppCompatDialogFragment {
    protected final String tag = getClass().getSimpleName();

    private void logVerbose(String message) {
        Log.v("sk", tag + "--" + message + " ");
    }

    private LoadingDialogFragment loadingDialog;

    public void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(title);
        } else if (loadingDialog.isAdded()) {
            return;
        }
        // Shown through getFragmentManager(), the manager this fragment itself was added to, so
        // the loading dialog sits beside this dialog rather than inside it.
        loadingDialog.showIn(getFragmentManager());
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissPending();
        }
    }

    public void showDefaultLoading() {
        // Passes an empty title; an already created loading dialog keeps the title it was first
        // built with.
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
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
        // Width is computed on each start: if getScreenWidth gives 1080 and dp2px gives 300, the
        // window is 780 wide.
        int width = app.api.util.ui.DensityUtils.getScreenWidth(getContext()) - app.api.util.ui.DensityUtils.dp2px(getContext(), 100.0F);
        // getDialog() is non-null only when this fragment is shown as a dialog, which this line
        // requires; it runs after super.onStart() has shown it.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        logVerbose("onStop");
    }
}
