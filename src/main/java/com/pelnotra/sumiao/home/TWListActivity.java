/*
 * Lists every item from DataProvider.getHomeTwList in a two-column grid under a fixed screen
 * title, reusing the level list layout. Tapping an item opens ShowDocActivity with that item's
 * title and URL. HomeFragment shows only the first four items of the same list and links here
 * through its "more" button.
 */
package com.pelnotra.sumiao.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.adapter.VideoAdapter;
import com.pelnotra.sumiao.base.MyRootActivity;
import com.pelnotra.sumiao.common.ShowDocActivity;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.pelnotra.sumiao.util.DataProvider;

import java.util.List;

public class TWListActivity extends MyRootActivity {

    @Override
    protected String getTitleContent() {
        return "素描课程";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRv();
    }

    @Override
    protected int getLayoutId() {
        // Shares activity_dj_list with DengjiListActivity, so this layout must contain a
        // RecyclerView with id rv.
        return R.layout.activity_dj_list;
    }

    private void initRv() {
        List<DataInfoBean> listTW = DataProvider.getHomeTwList();
        RecyclerView rv = findViewById(R.id.rv);
        VideoAdapter adapter = new VideoAdapter(R.layout.item_home_tw, listTW);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener((adapter1, view, position) ->
                ShowDocActivity.showDoc(this, listTW.get(position).getTitle(), listTW.get(position).getUrl()));
    }
}
