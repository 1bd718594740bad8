/*
 * Robolectric tests of the Mine tab's text screens and of the feedback form, run against the stub
 * server. The about screen, the contract documents, the buy notice, the user protocol and the
 * contact screen must show asset texts whose placeholders are filled with the app name, the
 * company and the console QQ. contract() and finished() hold those checks for the two text layouts
 * in use. The feedback test goes through a blank entry, a failed send and a successful send.
 */
package com.dordevio.android.lib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevio.android.lib.R;
import com.dordevio.android.lib.console.CtrlManager;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.pelnotra.sumiao.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /** SPAREQQ that the console stand-in serves for the app (stubs/data/console.json). */
    private static final String QQ = "800012345";

    /** Up before the first application starts, so its console request (the QQ) is answered. */
    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    /** Follows the document just opened: its title, the asset that starts with it, placeholders filled. */
    private static void contract(Activity from, String title) throws Exception {
        Activity doc = AppDriver.follow(from);
        assertEquals(title, ((TextView) doc.findViewById(R.id.top_bar_title)).getText().toString());
        String text = ((TextView) doc.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.startsWith(title));
        // All three patterns must be gone from the shown text, so no placeholder is left
        // unreplaced.
        assertFalse(text, text.contains("***") || text.contains("###") || text.contains("1234567890"));
        assertTrue(text, text.contains("素描") && text.contains("素描科技有限公司") && text.contains(QQ));
    }

    @Test
    public void documentsAndAboutUs() throws Exception {
        Activity main = AppDriver.toMain();
        // The QQ arrives with the console answer; waiting for it keeps the about screen from
        // reading the value before that answer.
        AppDriver.until(() -> QQ.equals(CtrlManager.getInstance().getQq()));
        AppDriver.tab(main, 4).findViewById(R.id.mine_about_us).performClick();
        Activity about = AppDriver.follow(main);
        View root = about.getWindow().getDecorView();
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("关于我们", "素描", "版本号：1.0.0", "客服QQ:" + QQ)));

        AppDriver.tap(root, "用户协议");
        contract(about, "用户协议");
        AppDriver.tap(root, "隐私政策");
        contract(about, "隐私政策");
        // showBuyKnow is a static helper that opens the buy notice without a tap, taking the
        // target class.
        ContractActivity.showBuyKnow(about, ContractActivity.class);
        contract(about, "购买须知");
        // A content asset that does not exist leaves the text empty rather than stopping the
        // screen.
        Activity missing = AppDriver.start(new Intent(about, ContractActivity.class)
                .putExtra("title", "购买须知").putExtra("content", "no_such.txt"));
        assertEquals("", ((TextView) missing.findViewById(R.id.tv_content)).getText().toString());

        AppDriver.tap(root, "联系我们");
        Activity service = AppDriver.follow(about);
        assertTrue(AppDriver.texts(service.getWindow().getDecorView()).toString().contains("客服QQ:" + QQ));

        // the buy notice and the user protocol show the assets the manifest names, finished texts
        finished(AppDriver.start(new Intent(about, BuyNeedKnownActivity.class)), "购买须知");
        finished(AppDriver.start(new Intent(about, UserProtocolActivity.class)), "用户协议");
    }

    /**
     * Checks the two screens that show their text in protocol_content rather than in tv_content;
     * they need no QQ.
     */
    private static void finished(Activity doc, String start) {
        String text = ((TextView) doc.findViewById(R.id.protocol_content)).getText().toString();
        assertTrue(text, text.startsWith(start) && text.contains("素描") && text.contains("素描科技有限公司"));
        assertFalse(text, text.contains("***") || text.contains("###") || text.contains("1234567890"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Activity main = AppDriver.toMain();
        AppDriver.tab(main, 4).findViewById(R.id.mine_help_submit).performClick();
        Activity feedback = AppDriver.follow(main);
        EditText content = feedback.findViewById(R.id.fback_content);
        View submit = feedback.findViewById(R.id.fback_submit);

        // Whitespace alone counts as empty: a toast appears and the screen stays open.
        content.setText("  ");
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        content.setText("希望多些课程");
        // The counter shows the six typed characters out of a limit of 200.
        assertEquals("6/200", ((TextView) feedback.findViewById(R.id.fback_text_count)).getText().toString());
        String url = UserHttpHelper.baseUrl;
        // Points at a local port the test expects to refuse connections. The send fails, the error
        // toast appears, and the text is kept for another try.
        UserHttpHelper.baseUrl = "http://127.0.0.1:9/";
        try {
            submit.performClick();
            AppDriver.until(() -> feedback.getString(R.string.net_server_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // baseUrl is static, so it is restored in finally to let later calls reach the stub
            // server.
            UserHttpHelper.baseUrl = url;
        }
        assertFalse(feedback.isFinishing());
        assertEquals("希望多些课程", content.getText().toString());

        submit.performClick();
        // A successful send closes the screen, and the stub server then holds the text.
        AppDriver.until(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.hasFeedback("希望多些课程"));
    }
}
