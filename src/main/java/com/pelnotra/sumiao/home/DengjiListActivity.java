/*
 * Shows the items of one level in a two-column grid. A caller starts this screen through show with
 * a level title; onCreate reads that title back from the Intent, sets it as the screen title and
 * loads that level's items from DataProvider. Tapping an item passes BuiLogicHelper either a ping
 * or a pay check, together with the action that opens the item's playback screen.
 */
package com.pelnotra.sumiao.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevio.android.lib.console.BuiLogicHelper;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.adapter.VideoAdapter;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.pelnotra.sumiao.common.PlayDetailActivity;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.pelnotra.sumiao.util.DataProvider;

import java.util.List;

public class DengjiListActivity extends MyRootActivity {

    private static final String KEY_TITLE = "title";
    private String title = "";

    public static void show(Context context, String title) {
        Intent intent = new Intent(context, DengjiListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleContent() {
        // Returns no fixed title, because onCreate sets the title from the Intent extra instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(KEY_TITLE);
        updateTitle(title);
        initRv();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dj_list;
    }

    private void initRv() {
        List<DataInfoBean> listSP = DataProvider.getSPByDengji(title);
        RecyclerView rv = findViewById(R.id.rv);
        VideoAdapter adapter = new VideoAdapter(R.layout.item_home_video, listSP);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Positions 0 to 3 take the ping path unless the level is "高级" or "中级". For example,
            // "初级" at position 2 goes to handlePing, while position 4, or any position under "高级",
            // goes to handlePay.
            if (position <= 3 && !title.equals("高级") && !title.equals("中级")) {
                BuiLogicHelper.handlePing(this, () -> PlayDetailActivity.show(this, listSP.get(position)));
            } else {
                BuiLogicHelper.handlePay(this, () -> PlayDetailActivity.show(this, listSP.get(position)));
            }
        });
    }
}
