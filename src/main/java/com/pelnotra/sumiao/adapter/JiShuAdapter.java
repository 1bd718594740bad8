/*
 * Lists VideoBean items as numbered episode rows and colors the one that is playing.
 */
package com.pelnotra.sumiao.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.common.VideoBean;

import java.util.List;

public class JiShuAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public JiShuAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // The label comes from position, not item data: getLayoutPosition is zero-based, so row 0
        // shows 第1集.
        helper.setText(R.id.tv,String.format("第%s集",helper.getLayoutPosition()+1));
        // Both branches set a color, so a recycled row never keeps the playing color.
        if (item.isPlaying()){
            helper.setTextColor(R.id.tv, Color.parseColor("#48DBD9"));
        }else {
            helper.setTextColor(R.id.tv, Color.parseColor("#292929"));
        }
    }
}
