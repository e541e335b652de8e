/*
 * Shows the phone login screen, with its layout bound to a LoginViewModel under BR.viewModel.
 * onCreate builds the agreement line with three clickable links, each opening an in-app web page
 * with its own title. It then attaches text watchers that push input-length flags into the view
 * model, where they are read for button state.
 */
package com.welravel.pixdaddy.sign.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welravel.pixdaddy.base.ui.AppBaseActivity
import com.welravel.pixdaddy.base.ui.BaseWebActivity
import com.welravel.pixdaddy.sign.R
import com.welravel.pixdaddy.sign.databinding.ActivityPhoneLoginBinding
import com.welravel.pixdaddy.base.BR

/**
 * Registered under this router path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/sign/Login")
class PhoneLoginActivity : AppBaseActivity<ActivityPhoneLoginBinding, LoginViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_phone_login
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each setClickSpan applies to the segment appended just before it, so the plain prefix
        // stays unclickable and the three following segments become links. create writes the
        // result into agreeText.
        SpanUtils.with(binding.agreeText)
            .append("我已阅读并同意")
            .append(getString(R.string.privacy_dialog_content3))
            .setClickSpan(Color.parseColor("#1071AE"), false) {
                BaseWebActivity.start(this@PhoneLoginActivity, "https://agreements.example/live/home/userAgreement.html", getString(
                    R.string.privacy_web_title1))
            }
            .append(getString(R.string.privacy_dialog_content2))
            .setClickSpan(Color.parseColor("#1071AE"), false) {
                BaseWebActivity.start(this@PhoneLoginActivity, "https://agreements.example/live/home/privacyAgreement.html", getString(
                    R.string.privacy_web_title))
            }
            .append("《儿童/青少年个人信息保护规则》")
            .setClickSpan(Color.parseColor("#1071AE"), false) {
                BaseWebActivity.start(this@PhoneLoginActivity, "https://minors.example/home/underage.html", getString(
                    R.string.privacy_web_title2))
            }
            .create()

        // Runs once per onCreate, so each new activity instance attaches its own pair of watchers.
        setupInputListeners()
    }


    fun setupInputListeners() {
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only length is checked: "12345" gives phoneNotEmpty true and phoneValid false.
                // The leading-1 rule is enforced only by isValidPhone when a code is sent.
                viewModel.phoneNotEmpty.set(s.length > 0)
                viewModel.phoneValid.set(s.length == 11)
            }
        })
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Any non-empty code sets the flag, whatever its length.
                viewModel.codeNotEmpty.set(s.length > 0)
            }
        })
    }
}
