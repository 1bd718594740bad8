/*
 * Shows one series and plays its episodes. onCreate reads the pid and DataInfoBean that show() put
 * in the intent, fetches the episode list for that pid and starts the first episode. Each start
 * takes two steps: playRealVideo asks the server for the chosen episode's stream address and
 * stores it in currentVideoUrl, then a handler message makes initvideo rebuild the player and
 * refresh the episode strip. The strip's adapter is built over mVides, the same list that getList
 * appends to. isPlay, set by the player's prepared callback, and isPause, kept by onPause and
 * onResume, gate rotation and release.
 */
package com.pelnotra.sumiao.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.dordevio.android.lib.console.BuiLogicHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.adapter.JiShuAdapter;
import com.pelnotra.sumiao.adapter.VideoAdapter;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.pelnotra.sumiao.util.DataProvider;
import com.pelnotra.sumiao.util.HistoryRecordHelper;
import com.pelnotra.sumiao.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayDetailActivity extends MyRootActivity {

    /**
     * Set in onPrepared and never cleared. Once any episode has prepared, onDestroy releases the
     * player and rotations may switch to fullscreen.
     */
    private boolean isPlay;
    /**
     * True from onPause until onResume; a rotation that arrives while it is true leaves the player
     * as it is.
     */
    private boolean isPause;
    /**
     * handleMessage never reads msg.what, so this value only labels the message that playRealVideo
     * sends; any other code would trigger the same rebuild.
     */
    private static int LOADED = 1;
    private LandLayoutVideo detailPlayer;
    private TextView mTvTitle;
    private TextView mTvCount;
    /**
     * Read by initvideo when it builds the player. A code-200 reply in playRealVideo stores the
     * stream address here before LOADED is sent, so the rebuild sees the new value.
     */
    private String currentVideoUrl = "";
    private OrientationUtils orientationUtils;

    /**
     * Episodes in the order the server listed them. The episode adapter is built over this list,
     * and getList only appends to it.
     */
    private List<VideoBean> mVides = new ArrayList<>();
    /**
     * Filled beside mVides with one GSYVideoModel per episode, pairing the VID_URL address with
     * the title.
     */
    List<GSYVideoModel> urls = new ArrayList<>();

    private JiShuAdapter jiShuAdapter;
    /**
     * The episode now selected. playRealVideo compares by reference, so choosing the episode
     * already selected returns at once.
     */
    private VideoBean currentJi;
    private LikeButton mLikeButton;
    /**
     * The series passed in the intent, possibly null; the like button adds it to or clears it from
     * the history record.
     */
    private DataInfoBean currentDataInfo;

    /**
     * Opens the screen for a series, passing its pid and the whole bean as extras under the
     * Constan keys that onCreate reads back.
     */
    public static void show(Context context, DataInfoBean it) {
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra(Constan.KEY_PID, it.getPid());
        intent.putExtra(Constan.KEY_DATAINFO_BEAN, it);
        context.startActivity(intent);
    }

    /**
     * Built with no Looper, so it runs on the thread that created the activity, the main thread.
     * Every message, whatever its code, rebuilds the player from currentVideoUrl and redraws the
     * episode strip.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initvideo();
            jiShuAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailPlayer = findViewById(R.id.detail_player);

        mTvTitle = findViewById(R.id.tv_title);
        mTvCount = findViewById(R.id.tv_play_count);
        mLikeButton = findViewById(R.id.like);
        // Liking saves the series in the history record and unliking clears it; getList sets the
        // starting state from that record by pid.
        mLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                HistoryRecordHelper.add(getApplicationContext(), currentDataInfo);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                HistoryRecordHelper.clear(getApplicationContext(), currentDataInfo);
            }
        });

        // Must run before getList, because the handler later calls notifyDataSetChanged on the
        // adapter made here.
        initRvJiShu();

        String pid = getIntent().getStringExtra(Constan.KEY_PID);
        DataInfoBean data = (DataInfoBean) getIntent().getSerializableExtra(Constan.KEY_DATAINFO_BEAN);
        currentDataInfo = data;
        // Without a bean the play count is left blank instead of failing here.
        mTvCount.setText(data != null ? data.getCount() : "");
        // The pid is appended to PID_URL; the first episode starts once the reply has been parsed.
        getList(Constan.PID_URL, pid);

        initRvRecommond();
    }

    /**
     * Pauses whichever player is on screen, the fullscreen one if it is open, before the base
     * class pauses.
     */
    @Override
    protected void onPause() {
        if (getCurPlay() != null) {
            getCurPlay().onVideoPause();
        }
        super.onPause();
        isPause = true;
    }

    /**
     * Resumes the player that getCurPlay picks, then clears isPause so rotations are handled
     * again.
     */
    @Override
    protected void onResume() {
        if (getCurPlay() != null) {
            getCurPlay().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only after onPrepared has set isPlay.
        if (isPlay) {
            getCurPlay().release();
        }
        // The helper exists only once initvideo has run, so it may still be null here.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Runs only while isPlay is set and isPause is clear; otherwise only the base class
            // handles the change.
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_play_detail;
    }

    @Override
    protected String getTitleContent() {
        return null;
    }

    /**
     * Hides the title inside the player, because mTvTitle shows the same episode text, and keeps
     * the back button shown.
     */
    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the player for currentVideoUrl and currentJi, so both must be set first;
     * playRealVideo does this before sending LOADED. It runs again for every episode chosen.
     */
    private void initvideo() {
        resolveNormalVideoUI();
        // the helper of the episode played before is let go before a new one is made
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The URL and the title are read from the fields when the options are built, so a later
        // change to currentVideoUrl only counts at the next initvideo.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(currentVideoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(currentJi.getDesc())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // objects[0] and objects[1] are read directly here and in the fullscreen
                        // callbacks, so these logs expect the player to pass at least two extra
                        // values.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, onDestroy releases the player and onConfigurationChanged
                        // may go fullscreen.
                        isPlay = true;
                        // Logs a marker only when the ExoPlayer-based manager is the active core.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Returns the screen to portrait when fullscreen is left.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the player also stops orientation changes; unlocking turns them back on.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        })
                .setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
                    // Logs each progress update and keeps no state.
                    Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                }).build(detailPlayer);

        // Turns the screen through the helper, then opens the fullscreen window, which getCurPlay
        // prefers from then on.
        detailPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(this, true, true);
        });
        detailPlayer.getBackButton().setOnClickListener(v -> finish());
        // Starts playback; onPrepared follows once the stream is ready.
        detailPlayer.startPlayLogic();
    }

    /**
     * Returns the fullscreen player when one is open, since that is the one on screen, or else the
     * inline player. It returns null only if the view was not found.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer == null) {
            return null;
        }
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * Sets the like button from the history record, then fetches the episode list for pid. On code
     * 200, each entry of data.search_lists becomes a VideoBean whose URL is VID_URL plus its vid,
     * so vid 42 gives ...getVideoUrl?vid=42, and it is appended to mVides and urls. Any other code
     * plays nothing. A parse error stops the loop, keeps the entries added so far, and also plays
     * nothing.
     */
    private void getList(String baseUrl, String pid) {

        boolean had = HistoryRecordHelper.isHad(getApplicationContext(), pid);
        mLikeButton.setLiked(had);

        OkHttpUtil.get(baseUrl + pid, response -> {
            try {
                JSONObject object = new JSONObject(response);
                int code = object.getInt("code");
                if (code == 200) {
                    JSONObject data = object.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("search_lists");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        VideoBean videoBean = new VideoBean();
                        videoBean.setTitle(obj.getString("title"));
                        videoBean.setVid(obj.getString("vid"));
                        videoBean.setDesc(obj.getString("desc"));
                        videoBean.setId(obj.getInt("id"));
                        videoBean.setUrl(Constan.VID_URL + obj.getString("vid"));
                        mVides.add(videoBean);
                        urls.add(new GSYVideoModel(Constan.VID_URL + videoBean.getVid(), obj.getString("title")));
                    }

                    if (!mVides.isEmpty()) {
                        // playRealVideo sets the title view, so the call is posted to the UI
                        // thread.
                        runOnUiThread(() -> {
                            playRealVideo(mVides.get(0));
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Marks jiBean as playing and the previous episode as not, shows its desc as the title, then
     * requests its stream address from the URL that getList built from VID_URL.
     */
    private void playRealVideo(VideoBean jiBean) {

        if (jiBean == currentJi) return;
        if (currentJi != null) {
            currentJi.setPlaying(false);
            jiBean.setPlaying(true);
        } else {
            jiBean.setPlaying(true);
        }
        currentJi = jiBean;
        // With no episodes loaded, a toast is shown and no request is made.
        if (mVides == null || mVides.isEmpty()) {
            Toast.makeText(this, "没有可以播放的资源", Toast.LENGTH_LONG).show();
            return;
        }

        mTvTitle.setText(currentJi.getDesc());

        // The "data" field of a code-200 reply becomes the stream URL and LOADED starts it. Any
        // other reply plays nothing and says so.
        OkHttpUtil.get(currentJi.getUrl(), response -> {
            try {
                JSONObject object = new JSONObject(response);
                int code = object.getInt("code");
                if (code == 200) {
                    currentVideoUrl = object.getString("data");
                    // The handler, not this callback, rebuilds the player, so that work runs on
                    // the main thread.
                    mHandler.sendEmptyMessage(LOADED);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "没有可以播放的资源", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Turns back to portrait first. If a fullscreen window was open, leaving it uses up the press;
     * otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets up the horizontal episode strip over mVides. Taps on positions 0 to 2 go through
     * handlePing and later ones through handlePay, so the fourth episode, position 3, takes the
     * pay path. play is reached only through the callback handed to the helper.
     */
    private void initRvJiShu() {
        RecyclerView rvXuanji = findViewById(R.id.rv_xuanji);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXuanji.setLayoutManager(lm);
        jiShuAdapter = new JiShuAdapter(R.layout.item_jishu, mVides);
        rvXuanji.setAdapter(jiShuAdapter);
        jiShuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position > 2) {
                BuiLogicHelper.handlePay(this, () -> {
                    play(position);
                });
                return;
            }
            BuiLogicHelper.handlePing(this, () -> {
                play(position);
            });
        });
    }

    /**
     * Puts the episode's API address in currentVideoUrl; on a code-200 reply, playRealVideo
     * replaces it with the stream address.
     */
    private void play(int position) {
        currentVideoUrl = mVides.get(position).getUrl();
        playRealVideo(mVides.get(position));
    }

    /**
     * Shows provider entries 4 and 5, since subList's end is exclusive, in a two-column grid. The
     * list needs at least six entries or subList throws. Tapping an entry opens another detail
     * screen for that series.
     */
    private void initRvRecommond() {
        List<DataInfoBean> recomondList = DataProvider.getSPListALL().subList(4, 6);
        RecyclerView recyclerView = findViewById(R.id.recyclerview_recommend);
        VideoAdapter videoAdapter = new VideoAdapter(R.layout.item_home_video, recomondList);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayDetailActivity.show(PlayDetailActivity.this, recomondList.get(position));
        });
    }
}
