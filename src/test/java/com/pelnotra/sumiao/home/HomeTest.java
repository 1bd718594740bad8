/*
 * Robolectric checks of the home tab and the screens its taps open, driven through AppDriver and
 * compared with DataProvider's lists. The first test reads the lesson grid and the article list on
 * one home view. It then taps a lesson, a level label, the more link and an article in turn,
 * checking each started intent or the activity AppDriver.follow returns from the same main
 * activity. The second test pins which slice of getSPListALL each level name gives, which the
 * level screen's first item relies on.
 */
package com.pelnotra.sumiao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.common.PlayDetailActivity;
import com.pelnotra.sumiao.common.ShowDocActivity;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.pelnotra.sumiao.common.Constan;
import com.pelnotra.sumiao.util.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeLevelListAndArticle() throws Exception {
        Activity main = AppDriver.toMain();
        View home = AppDriver.tab(main, 0);
        List<DataInfoBean> all = DataProvider.getSPListALL();
        assertEquals(0, home.findViewById(R.id.scrollView).getScrollY());

        RecyclerView lessons = home.findViewById(R.id.recyclerview_one);
        assertEquals(2, ((GridLayoutManager) lessons.getLayoutManager()).getSpanCount());
        assertEquals(4, lessons.getChildCount());
        for (int i = 0; i < 4; i++) {
            View item = lessons.getChildAt(i);
            // Card i shows entry 3 + i of the full list, so the four cards are entries 3 to 6;
            // card 1, for example, must show all.get(4).
            assertEquals(all.get(3 + i).getTitle(), text(item, R.id.tv_title));
            // The learner count is not fixed, only its form: digits, a space and 人学习过, as in "128
            // 人学习过".
            assertTrue(text(item, R.id.tv_count).matches("\\d+ 人学习过"));
            assertNotNull(((ImageView) item.findViewById(R.id.iv)).getDrawable());
        }
        RecyclerView articles = home.findViewById(R.id.recyclerview_two);
        assertEquals(4, articles.getChildCount());
        assertEquals("绘画教程｜乘风破浪的海鸥", text(articles.getChildAt(0), R.id.tv_title));

        lessons.getChildAt(1).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so later checks of
        // started activities only see starts from later taps.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Card 1 shows entry 4, so the pid it sends must be that same entry's.
        assertEquals(all.get(4).getPid(), detail.getStringExtra(Constan.KEY_PID));

        AppDriver.tap(home, "中级");
        Activity level = AppDriver.follow(main);
        assertEquals("中级", text(level.getWindow().getDecorView(), R.id.top_bar_title));
        RecyclerView rv = level.findViewById(R.id.rv);
        // 中级 maps to entries 4 to 13 of the full list (see levelWindows), hence ten items with
        // entry 4 first.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(all.get(4).getTitle(), text(rv.getChildAt(0), R.id.tv_title));

        AppDriver.tap(home, "更多 >");
        Activity tw = AppDriver.follow(main);
        assertEquals("素描课程", text(tw.getWindow().getDecorView(), R.id.top_bar_title));
        RecyclerView twList = tw.findViewById(R.id.rv);
        assertEquals(10, twList.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) twList.getLayoutManager()).getSpanCount());

        articles.getChildAt(2).performClick();
        Activity doc = AppDriver.follow(main);
        assertTrue(doc instanceof ShowDocActivity);
        // Same index as the tapped row, 2, in getHomeTwList, which the article list is expected to
        // mirror.
        DataInfoBean article = DataProvider.getHomeTwList().get(2);
        assertEquals(article.getTitle(), text(doc.getWindow().getDecorView(), R.id.top_bar_title));
        WebView web = doc.findViewById(R.id.webview);
        assertEquals(article.getUrl(), shadowOf(web).getLastLoadedUrl());
        View progress = doc.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // No page really loads under Robolectric, so the test fires the client's onPageFinished
        // itself, which must hide the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, article.getUrl());
        assertEquals(View.GONE, progress.getVisibility());
        doc.findViewById(R.id.top_bar_back).performClick();
        // The back button must finish the article screen.
        assertTrue(doc.isFinishing());
    }

    @Test
    public void levelWindows() {
        List<DataInfoBean> all = DataProvider.getSPListALL();
        assertEquals(14, all.size());
        // Windows of ten: 初级 is entries 2 to 11 and 中级 entries 4 to 13; assertEquals on lists
        // compares size and elements in order.
        assertEquals(all.subList(2, 12), DataProvider.getSPByDengji("初级"));
        assertEquals(all.subList(4, 14), DataProvider.getSPByDengji("中级"));
        // 高级, any unknown name and null all give the whole list of 14.
        assertEquals(all, DataProvider.getSPByDengji("高级"));
        assertEquals(all, DataProvider.getSPByDengji("其他"));
        assertEquals(all, DataProvider.getSPByDengji(null));
    }

    /**
     * Throws ClassCastException when id is not a TextView and NullPointerException when root holds
     * no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
