/*
 * Generic text page opened through the static show methods, each starting the given Activity class
 * with a title extra and the name of a text asset. onCreate writes the title to the top bar view
 * and reads the asset as UTF-8 with getFileText. It then substitutes the app name, company name
 * and CtrlManager QQ into the text before showing it.
 */
package com.dordevio.android.lib.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.app.BaseApp;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.console.CtrlManager;

import java.io.IOException;
import java.io.InputStream;

public class ContractActivity extends TopTitleBarActivity {
    protected String title;
    TextView tvTitle;
    TextView tvContent;

    /**
     * Each show method takes the Activity class to open, so a subclass of this page is launched
     * with the same extras.
     */
    public static void showYHXY(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("title", "用户协议");
        intent.putExtra("content", "privacy.txt");
        context.startActivity(intent);
    }

    public static void showYinsi(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("content", "yinsi.txt");
        context.startActivity(intent);
    }

    public static void showBuyKnow(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("title", "购买须知");
        intent.putExtra("content", "buy_known.txt");
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.top_bar_title);
        tvContent = findViewById(R.id.tv_content);

        String qq = CtrlManager.getInstance().getQq();

        Intent intent = getIntent();
        // Without an intent neither title nor text is set; the title goes straight to
        // top_bar_title after super.onCreate.
        if (intent != null) {
            title = intent.getStringExtra("title");
            tvTitle.setText(title);
            String contnet = intent.getStringExtra("content");
            String text = getFileText(this, contnet, "utf-8");
            // an asset that cannot be read leaves the page empty under its title
            if (text == null) {
                return;
            }
            // 替换资源文本中的应用名、公司名和客服QQ占位内容
            text = text.replace("***", BaseApp.instance.getAppName());
            text = text.replace("###公司", BaseApp.instance.getCompanyname());
            text = text.replace("1234567890",qq);
            tvContent.setText(text);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }


    /**
     * Reads the whole asset into a buffer sized by available() with one read call and decodes it
     * with the given charset; any IOException, including a missing file or unknown charset, is
     * printed and null is returned.
     */
    public static String getFileText(Context context, String filename, String code) {
        try {
            InputStream is = context.getAssets().open(filename);
            byte[] b = new byte[is.available()];
            is.read(b);
            is.close();
            return new String(b, code);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getTitleContent() {
        return "";
    }
}
