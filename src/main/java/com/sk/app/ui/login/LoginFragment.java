/*
 * Phone-and-SMS-code login screen. Sending a code validates the number and calls
 * LoginViewModel.sendSmsCode; on success it starts the view model's 60-second countdown, whose
 * ticks relabel the send control until 0 re-enables it. Logging in calls LoginViewModel.login and,
 * on success, hands the result to setLoginResult, where LoginActivity's observer takes over
 * navigation. The view model is activity-scoped, so the countdown and the result are shared with
 * the host activity. A spannable footer links two phrases to in-app web pages.
 */
package com.sk.app.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentLoginBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.web.WebViewActivity;
import com.sk.bean.LoginResultBean;

import app.core.util.check.NetworkUtils;
import app.core.util.check.ValidateUtils;
import timber.log.Timber;

public class LoginFragment extends BaseFragment {

    private LoginViewModel viewModel;
    private FragmentLoginBinding binding;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared with LoginActivity. The countdown can be observed from onCreate because it only
        // starts after a successful send, by which time onCreateView has set binding.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel.class);
        viewModel.getCountdown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer second) {
                updateCountdown(second);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        // titleText acts as the send-code control; its label and enabled state are driven by the
        // send result and the countdown.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick(v);
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick(v);
            }
        });

        setupLegalText();
        return binding.getRoot();
    }

    //====================
    // events
    //====================

    private void onLoginClick(final View v) {
        // The phone number is read from passwordEdit and the code from accountEdit. Only the code
        // and connectivity are checked here; the number's format is checked on the send-code path.
        String mobile = binding.passwordEdit.getText().toString().trim();
        String code = binding.accountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppContext.showLongToast("请输入短信验证码");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            AppContext.showLongToast("未启用移动网络或WIFI");
            return;
        }

        // The button stays disabled on success, since the host activity then navigates away; only
        // a failure re-enables it.
        v.setEnabled(false);
        showDefaultLoading();
        // Each click gets a fresh LiveData from the view model, observed with this fragment as
        // owner.
        LiveData<Resource<LoginResultBean>> loginLiveData = viewModel.login(mobile, code);
        loginLiveData.observe(this, new Observer<Resource<LoginResultBean>>() {
            @Override
            public void onChanged(Resource<LoginResultBean> resource) {
                dismissLoading();
                Timber.v("onChanged " + resource);
                if (resource.isSuccess()) {
                    // Publishing to the shared loginResult triggers LoginActivity's observer,
                    // which saves the session and chooses the next screen.
                    viewModel.setLoginResult(resource.data);
                } else {
                    v.setEnabled(true);
                    AppContext.showLongToast(resource.error.message);
                }
            }
        });
    }

    private void onSendCodeClick(View v) {
        String mobile = binding.passwordEdit.getText().toString().trim();
        Timber.d("onClick mobile:" + mobile);
        if (TextUtils.isEmpty(mobile)) {
            AppContext.showLongToast("请输入手机号码");
            return;
        }

        if (!ValidateUtils.isMobileNumber(mobile)) {
            AppContext.showLongToast("请输入正确的手机号码");
            return;
        }

        // Disables and blanks the control while the request runs, so a second tap cannot send
        // another code; the loading bar stands in for the label.
        binding.titleText.setEnabled(false);
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.titleText.setText("");
        LiveData<Resource<Boolean>> sendCodeLiveData = viewModel.sendSmsCode(mobile);
        sendCodeLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // Detaches after the first value, so this observer handles a single send result.
                sendCodeLiveData.removeObservers(LoginFragment.this);
                binding.loadingBar.setVisibility(View.INVISIBLE);
                handleSendCodeResult(booleanResource);
            }
        });
    }

    //====================
    // private
    //====================

    private void setupLegalText() {
        Timber.v("initLegal");
        // The spans index into this 17-character string: 8 to 12 is 用户协议 and 13 to 17 is 隐私政策, end
        // exclusive. Any change to the wording must move these offsets too.
        SpannableStringBuilder style = new SpannableStringBuilder("登录即代表您同意用户协议和隐私政策");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super drops ClickableSpan's default underline, so only the colour
                // marks the link.
                ds.setColor(Color.parseColor("#38C5FC"));
                ds.setDither(false);
            }

            @Override
            public void onClick(View widget) {
                Timber.v("user agreement onClick");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("extra_url", "https://api.app.example/customs");
                intent.putExtra("extra_title", "用户协议");
                startActivity(intent);
            }
        };
        style.setSpan(agreementSpan, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#38C5FC"));
                ds.setDither(false);
            }

            @Override
            public void onClick(View widget) {
                Timber.v("privacy policy onClick");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("extra_url", "https://api.app.example/privacy");
                intent.putExtra("extra_title", "隐私政策");
                startActivity(intent);
            }
        };
        style.setSpan(privacySpan, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the spans to their onClick handlers; without it the
        // text is not clickable.
        binding.registerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.registerText.setText(style);

    }


    private void handleSendCodeResult(Resource<Boolean> booleanResource) {
        Timber.d("sencode liveData onChanged:" + booleanResource);
        if (booleanResource.isSuccess()) {
            boolean resend = booleanResource.data;

            // On success the control stays disabled; only the countdown reaching 0 re-enables it.
            binding.titleText.setEnabled(false);
            // Makes the code field editable and focused once a code has been sent.
            binding.accountEdit.setFocusable(true);
            binding.accountEdit.setFocusableInTouchMode(true);
            binding.accountEdit.requestFocus();
            viewModel.startCountdown();
        } else {
            AppContext.showLongToast(booleanResource.error.message);
            // On failure no countdown starts, so the control is re-enabled at once with a resend
            // label.
            binding.titleText.setText("重新发送");
            binding.titleText.setEnabled(true);
        }
    }

    private void updateCountdown(Integer second) {
        // 0 comes from the timer's onFinish; any other value shows the remaining seconds, e.g. 42
        // becomes 剩余42s.
        if (second == 0) {
            binding.titleText.setEnabled(true);
            binding.titleText.setText("发送验证码");
        } else {
            binding.titleText.setText("剩余" + second + "s");
        }
    }


}
