/*
 * Fills each row's count text, title text and image from a DataInfoBean.
 */
package com.pelnotra.sumiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.entity.DataInfoBean;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<DataInfoBean, BaseViewHolder> {
    public VideoAdapter(int layoutResId, List<DataInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfoBean item) {

        // setText returns the holder, so the calls chain; getImg must yield a drawable resource id
        // for setImageResource.
        helper.setText(R.id.tv_count,item.getCount())
                .setText(R.id.tv_title,item.getTitle());
        helper.setImageResource(R.id.iv,item.getImg());
    }
}
