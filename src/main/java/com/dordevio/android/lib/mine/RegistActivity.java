/*
 * Shows the account registration screen: a RegistPage is built into the window and reports back
 * through IRegistPageListener, and the policy line below it gets two blue, clickable key phrases.
 * When the page reports success, the activity by default stores the returned login info,
 * broadcasts a login and closes. Subclasses can turn that off through registForLogin, or change
 * the screen the phrases open through getContractActivity. onCreate sets up the page before the
 * policy text, and onDestroy hands teardown back to the page.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.event.EventDispatcher;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.LoginInfo;
import com.dordevio.android.lib.user.ui.RegistPage;

public class RegistActivity extends TopTitleBarActivity
        implements RegistPage.IRegistPageListener {

    /**
     * Owns the registration form; created in initView and told to tear down its views in
     * onDestroy.
     */
    private RegistPage mRegistPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        showTitle(false);
        showYinsi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate ended before initView ran.
        if (mRegistPage != null) {
            mRegistPage.onDestroyView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_regist;
    }

    @Override
    protected String getTitleContent() {
        return getString(R.string.regist_account);
    }

    private void initView() {
        mRegistPage = new RegistPage();
        // Hands the page the window's decor view, the root of everything on screen, as its parent.
        mRegistPage.onCreateView((ViewGroup) getWindow().getDecorView());
        mRegistPage.setListener(this);
    }

    @Override
    public void onRegistSuccess(LoginInfo info) {
        if (registForLogin()) {//如果registActivity是全局使用,点击注册即登录
            LoginManager.getInstance().setLoginInfo(info);
            EventDispatcher.notifyLogin();
        }
        // Closes in either case, so a subclass whose registForLogin returns false only gets the
        // screen dismissed.
        finish();
    }

    private void showYinsi() {
        TextView tv = findViewById(R.id.login_user_protocol);
        String text = getResources().getString(R.string.user_protocol);
        String text1 = getResources().getString(R.string.privacy_tips_key1);
        String text2 = getResources().getString(R.string.privacy_tips_key2);
        // Each key phrase must appear in the protocol text, because indexOf gives -1 otherwise and
        // setSpan rejects that range. With text "Read A and B" and key "A", key1Pos is 5 and the
        // spans cover [5, 6).
        int key1Pos = text.indexOf(text1);
        int key2Pos = text.indexOf(text2);
        SpannableString spanText = new SpannableString(text);

        ForegroundColorSpan colorspan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanText.setSpan(colorspan1, key1Pos, key1Pos + text1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorspan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanText.setSpan(colorspan2, key2Pos, key2Pos + text2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 13 dip, since the second argument marks the size as device-independent.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
        spanText.setSpan(sizeSpan1, key1Pos, key1Pos + text1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(sizeSpan2, key2Pos, key2Pos + text2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(
                        RegistActivity.this,
                        getContractActivity());
                // The first phrase opens the contract screen with privacy.txt as content; the
                // second opens it with yinsi.txt.
                mIntent.putExtra("title", "用户协议");
                mIntent.putExtra("content", "privacy.txt");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look without calling super, so the phrase keeps the
                // blue color span and gets no underline.
                ds.setUnderlineText(false);
            }
        }, key1Pos, key1Pos + text1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(
                        RegistActivity.this,
                        getContractActivity());
                mIntent.putExtra("title", "隐私政策");
                mIntent.putExtra("content", "yinsi.txt");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Pos, key2Pos + text2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the tap flash; LinkMovementMethod is what routes taps to
        // the ClickableSpans.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spanText);

    }

    /**
     * Hook for subclasses to choose the screen that both phrases open.
     */
    protected Class<? extends Activity> getContractActivity() {
        return ContractActivity.class;
    }

    /**
     * Hook: returning false makes onRegistSuccess skip storing login info and the login event.
     */
    protected boolean registForLogin() {
        return true;
    }
}
