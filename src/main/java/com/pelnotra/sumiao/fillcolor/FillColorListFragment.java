/*
 * Shows pictures in a two-column grid and opens PaintActivity for the one tapped. On each onResume
 * it lists the files in the "SecretGarden" assets folder, wraps each name in a PictureBean.Picture
 * and builds a new adapter marked as local data. A tap goes through BuiLogicHelper; its callback
 * asks for storage write permission and starts PaintActivity only if permission is granted.
 * pictureBeans is the state shared by the loaders and the click handlers.
 */
package com.pelnotra.sumiao.fillcolor;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dordevio.android.lib.base.fragment.BaseFragment;
import com.dordevio.android.lib.console.BuiLogicHelper;
import com.dordevio.android.lib.console.Interface.ILogicCallback;
import com.pelnotra.sumiao.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FillColorListFragment extends BaseFragment {

    private int categoryId;
    private EmptyRecyclerView gridView;
    GirdRecyclerViewAdapter gridViewAdapter;
    /**
     * Replaced on each load; click handlers read it at click time, so a position indexes the
     * current list.
     */
    List<PictureBean.Picture> pictureBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fill_color_list;
    }

    @Override
    protected void initView(View view) {
        // Only the layout manager is set here; the adapter is attached later in showGrid.
        gridView = view.findViewById(R.id.detail_gird);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridView.setLayoutManager(layoutManager);
    }

    private void initViews() {
    }

    private void loadLocaldata() {
        try {
            // If listing the assets throws IOException, it is only printed and the grid keeps its
            // previous adapter.
            ArrayList<String> data = new ArrayList<>(Arrays.asList(getContext().getAssets().list("SecretGarden")));
            pictureBeans = getSecretGardenBean(data);
            if (pictureBeans == null) {
                Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
            } else {
                showGrid(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One Picture per asset name, in the order list() returned them.
     */
    private List<PictureBean.Picture> getSecretGardenBean(ArrayList<String> data) {
        List<PictureBean.Picture> picList = new ArrayList<>();
        for (String uri : data) {
            picList.add(new PictureBean.Picture(uri));
        }
        return picList;
    }

    private void loadPicsInthisTheme(int categoryId) {
        GridViewActivityModel.getInstance().loadPictureData(
                getContext(),
                categoryId,
                new GridViewActivityModel.OnLoadPicFinishListener() {

                    @Override
                    public void LoadPicFinish(List<PictureBean.Picture> picList) {
                        // An empty or null list counts as a failure, the same as LoadPicFailed.
                        if (picList == null || picList.isEmpty()) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        } else {
                            pictureBeans = picList;
                            showGrid(false);
                        }
                    }

                    @Override
                    public void LoadPicFailed(String error) {
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void gotoPaintActivity(String bigPicUri) {
        final Intent intentPutPicUri = new Intent(getContext(), PaintActivity.class);
        // The asset prefix is added whatever source filled the grid, so the name must be a file
        // inside assets/SecretGarden.
        intentPutPicUri.putExtra("bigpic", "assets://SecretGarden/" + bigPicUri);//直接传图像的uri过去, 这里全部走本地

        // If permission is denied, accept receives false and nothing opens.
        RxPermissions rxPermissions = new RxPermissions(FillColorListFragment.this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            startActivity(intentPutPicUri);
                        }
                    }
                });
    }

    private void showGrid(boolean isLocalSource) {//isLocalSource是判断是用服务器的数据还是本地的数据
        // A new adapter is built on every load, i.e. on every onResume.
        gridViewAdapter = new GirdRecyclerViewAdapter(getContext(), pictureBeans, categoryId, isLocalSource);
        gridViewAdapter.setOnRecycleViewItemClickListener(new OnRecycleViewItemClickListener() {
            @Override
            public void recycleViewItemClickListener(View view, int position) {
                // Position 0 goes through handlePing; every later position goes through handlePay.
                // Both callbacks open the same picture.
                if (position >= 1) {
                    BuiLogicHelper.handlePay(getContext(), new ILogicCallback() {
                        @Override
                        public void doBusiness() {
                            gotoPaintActivity(pictureBeans.get(position).getUri());
                        }
                    });
                } else {
                    BuiLogicHelper.handlePing(getActivity(), new ILogicCallback() {
                        @Override
                        public void doBusiness() {
                            gotoPaintActivity(pictureBeans.get(position).getUri());
                        }
                    });
                }
            }
        });
        gridView.setAdapter(gridViewAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rebuilds the grid each time the fragment returns to the foreground, e.g.
        // after PaintActivity closes.
        loadLocaldata();
    }
}
