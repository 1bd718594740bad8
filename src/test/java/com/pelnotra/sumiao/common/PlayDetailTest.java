/*
 * Robolectric tests of the lesson player: opening a lesson from the home tab, switching episodes
 * through the rating and pay gates, the per-lesson like, and a lesson the video server does not
 * know. Episodes are identified by the URL that GSYVideoManager reports as playing, built from
 * STREAM plus a file name for each episode. The highlighted row entry is identified by its label
 * colour through assertPlaying. open builds the player straight from an intent carrying a pid and
 * a DataInfoBean, without going through the home screen.
 */
package com.pelnotra.sumiao.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevio.android.lib.mine.LoginActivity;
import com.dordevio.android.lib.user.LoginManager;
import com.like.LikeButton;
import com.pelnotra.sumiao.AppDriver;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayDetailTest {
    /**
     * Base of the stub video URLs. Each episode's file name is appended to it.
     */
    private static final String STREAM = "http://video.example/stream/";

    /** Home lesson "7天学会素描" (5 episodes): the row fills, episode 1 plays, taps switch through the gates. */
    @Test
    public void playsEpisodesFromHome() throws Exception {
        Activity main = AppDriver.toMain();
        RecyclerView lessons = AppDriver.tab(main, 0).findViewById(R.id.recyclerview_one);
        // Opens the first lesson of the home list, whose episode row is expected to hold five
        // entries.
        lessons.getChildAt(0).performClick();
        PlayDetailActivity play = AppDriver.follow(main);
        RecyclerView row = play.findViewById(R.id.rv_xuanji);
        // Playback starts after the screen opens, so the test waits for episode 1's URL and then
        // idles so the row can redraw its colours.
        AppDriver.until(() -> (STREAM + "v04013kxx.mp4").equals(GSYVideoManager.instance().getPlayingUrl()));
        AppDriver.idle(50);
        assertEquals(5, row.getAdapter().getItemCount());
        assertEquals("第1集", label(row, 0).getText().toString());
        assertEquals("7天学会素描：观察与构图", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
        assertPlaying(row, 0);

        row.getChildAt(1).performClick(); // rating gate (no rating asked here)
        AppDriver.until(() -> (STREAM + "v04023kxx.mp4").equals(GSYVideoManager.instance().getPlayingUrl()));
        AppDriver.idle(50);
        assertEquals("7天学会素描：线条与排线", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
        assertPlaying(row, 1);

        row.getChildAt(1).performClick(); // the one playing: nothing happens
        AppDriver.idle(200);
        assertEquals(STREAM + "v04023kxx.mp4", GSYVideoManager.instance().getPlayingUrl());

        row.getChildAt(3).performClick(); // pay gate, logged out: login opens, nothing else plays
        // Login is started from the application context rather than from the player, so its intent
        // is read from the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppDriver.idle(200);
        assertPlaying(row, 1);

        // After login with a timestamp an hour ahead, in seconds since the epoch, the same tap
        // passes the pay gate and episode 4 plays.
        LoginManager.getInstance().setLoginInfo(AppDriver.login(System.currentTimeMillis() / 1000 + 3600));
        row.getChildAt(3).performClick();
        AppDriver.until(() -> (STREAM + "v04043kxx.mp4").equals(GSYVideoManager.instance().getPlayingUrl()));
        AppDriver.idle(50);
        assertPlaying(row, 3);
    }

    /** The like button saves the pid, shows it on a later open of that lesson only, and unsaves it. */
    @Test
    public void favouriteIsKeptPerPid() throws Exception {
        // Each open builds a new activity for the pid, so a liked state seen later must come from
        // what was saved, not from the earlier instance.
        AppDriver.server();
        PlayDetailActivity first = open("iqy_a_19rrgy61hh");
        LikeButton like = first.findViewById(R.id.like);
        assertFalse(like.isLiked());
        like.performClick();
        first.finish();

        PlayDetailActivity again = open("iqy_a_19rrgy61hh");
        LikeButton liked = again.findViewById(R.id.like);
        assertTrue(liked.isLiked());
        // A different pid must not show the first pid's like.
        assertFalse(((LikeButton) open("iqy_a_19rrhd10wt").findViewById(R.id.like)).isLiked());
        liked.performClick();
        assertFalse(((LikeButton) open("iqy_a_19rrgy61hh").findViewById(R.id.like)).isLiked());
    }

    /** A pid the video server does not know: empty row, nothing plays, no crash; recommendations still open. */
    @Test
    public void unknownPidPlaysNothing() throws Exception {
        AppDriver.server();
        // Releases any player left by an earlier test, so a null playing URL below means this
        // screen started nothing.
        GSYVideoManager.instance().releaseMediaPlayer();
        PlayDetailActivity play = open("no_such_pid");
        AppDriver.idle(500);
        assertEquals(0, ((RecyclerView) play.findViewById(R.id.rv_xuanji)).getAdapter().getItemCount());
        assertNull(GSYVideoManager.instance().getPlayingUrl());

        RecyclerView recommend = play.findViewById(R.id.recyclerview_recommend);
        // Recommendations load even when the episode list is empty: there are two entries, and the
        // second opens pid iqy_a_19rrhzhtld.
        assertEquals(2, recommend.getAdapter().getItemCount());
        recommend.getChildAt(1).performClick();
        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals("iqy_a_19rrhzhtld", next.getStringExtra(Constan.KEY_PID));
    }

    /**
     * The title is set to the pid only so the bean is not blank. The short idle after setup lets
     * the screen's first posted work run before the caller inspects it.
     */
    private static PlayDetailActivity open(String pid) {
        DataInfoBean bean = new DataInfoBean();
        bean.setPid(pid);
        bean.setTitle(pid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayDetailActivity.class)
                .putExtra(Constan.KEY_PID, pid).putExtra(Constan.KEY_DATAINFO_BEAN, bean);
        PlayDetailActivity activity = Robolectric.buildActivity(PlayDetailActivity.class, intent).setup().get();
        AppDriver.idle(50);
        return activity;
    }

    private static TextView label(RecyclerView row, int i) {
        return row.getChildAt(i).findViewById(R.id.tv);
    }

    /**
     * The playing episode's label is #48DBD9 and every other visible label is #292929. The row
     * index goes into the failure message.
     */
    private static void assertPlaying(RecyclerView row, int playing) {
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals("row " + i, Color.parseColor(i == playing ? "#48DBD9" : "#292929"),
                    label(row, i).getCurrentTextColor());
        }
    }
}
