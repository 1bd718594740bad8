/*
 * Builds the home screen. initView wires three level buttons and a "more" button to this
 * fragment's onClick, fills two RecyclerViews from DataProvider, then scrolls the enclosing
 * ScrollView to the top. The level buttons open DengjiListActivity with a level title. The "more"
 * button opens TWListActivity with the full list, of which the second RecyclerView shows only a
 * slice. Each adapter's click handler indexes the same list it was given, so a position maps
 * directly to an item.
 */
package com.pelnotra.sumiao.home;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.adapter.VideoAdapter;
import com.pelnotra.sumiao.base.RootFragment;
import com.pelnotra.sumiao.common.PlayDetailActivity;
import com.pelnotra.sumiao.common.ShowDocActivity;
import com.pelnotra.sumiao.entity.DataInfoBean;
import com.pelnotra.sumiao.util.DataProvider;

import java.util.List;

public class HomeFragment extends RootFragment implements View.OnClickListener {

    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private VideoAdapter mVideoAdapterOne;
    private VideoAdapter mVideoAdapterTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        mRecyclerViewOne = view.findViewById(R.id.recyclerview_one);
        mRecyclerViewTwo = view.findViewById(R.id.recyclerview_two);

        setViewClickListener(view.findViewById(R.id.tv_chuji), this);
        setViewClickListener(view.findViewById(R.id.tv_zhongji), this);
        setViewClickListener(view.findViewById(R.id.tv_gaoji), this);
        setViewClickListener(view.findViewById(R.id.tv_tw_more), this);

        initRvOne();
        initRvTwo();

        ScrollView scrollView = view.findViewById(R.id.scrollView);
        // Posting defers the scroll until the view has been laid out, so fullScroll(FOCUS_UP) runs
        // after both lists have their content and leaves the page at its top.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chuji:
                DengjiListActivity.show(getHoldingActivity(), "初级");
                break;
            case R.id.tv_zhongji:
                DengjiListActivity.show(getHoldingActivity(), "中级");
                break;
            case R.id.tv_gaoji:
                DengjiListActivity.show(getHoldingActivity(), "高级");
                break;
            case R.id.tv_tw_more:
                startActivity(TWListActivity.class);
                break;
            default:
                break;
        }
    }

    private void initRvOne() {
        // subList(3, 7) takes the four items at indexes 3 to 6. The full list must hold at least
        // seven items, otherwise it throws IndexOutOfBoundsException.
        List<DataInfoBean> listSP = DataProvider.getSPListALL().subList(3, 7);
        mVideoAdapterOne = new VideoAdapter(R.layout.item_home_video, listSP);
        mRecyclerViewOne.setAdapter(mVideoAdapterOne);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 2);
        mRecyclerViewOne.setLayoutManager(gridLayoutManager);

        // Nested scrolling is turned off so that the outer ScrollView does the scrolling for this
        // grid.
        mRecyclerViewOne.setNestedScrollingEnabled(false);

        mVideoAdapterOne.setOnItemClickListener((adapter, view, position) ->
                PlayDetailActivity.show(getHoldingActivity(), listSP.get(position)));
    }

    private void initRvTwo() {
        // Takes the first four items, at indexes 0 to 3, so the list must hold at least four.
        List<DataInfoBean> listTW = DataProvider.getHomeTwList().subList(0, 4);
        mVideoAdapterTwo = new VideoAdapter(R.layout.item_home_tw, listTW);
        mRecyclerViewTwo.setAdapter(mVideoAdapterTwo);

        mRecyclerViewTwo.setNestedScrollingEnabled(false);
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));

        mVideoAdapterTwo.setOnItemClickListener((adapter, view, position) ->
                ShowDocActivity.showDoc(getContext(), listTW.get(position).getTitle(), listTW.get(position).getUrl()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
