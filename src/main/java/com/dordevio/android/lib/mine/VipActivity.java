/*
 * Runs the screen for buying VIP. It shows the user's VIP state, a fixed grid of VIP functions,
 * the goods fetched from the user API and a single WeChat pay row. The goods load once when the
 * screen is created, and the header is refreshed on every resume. Tapping a good selects it and
 * shows its price. Confirming checks login and a selected good, asks the server for a pre-order,
 * and passes the returned fields to the WeChat SDK as a PayReq. The replies from goods and
 * pre-order both go through checkResult, which toasts the reason and stops on any failure.
 */
package com.dordevio.android.lib.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.android.utils.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dordevio.android.lib.R;
import com.dordevio.android.lib.base.activity.TopTitleBarActivity;
import com.dordevio.android.lib.base.adapter.BaseRvAdapter;
import com.dordevio.android.lib.base.adapter.BaseViewHolder;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.mine.adapter.VipFuncAdapter;
import com.dordevio.android.lib.mine.adapter.entity.VipFuncItem;
import com.dordevio.android.lib.mine.adapter.holder.VipGoodItemHolder;
import com.dordevio.android.lib.user.LoginManager;
import com.dordevio.android.lib.user.entity.GoodInfo;
import com.dordevio.android.lib.user.entity.UserInfo;
import com.dordevio.android.lib.user.entity.param.PreOrderParam;
import com.dordevio.android.lib.user.request.UserHttpHelper;
import com.pelnotra.sumiao.databinding.ActivityMyVipBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * VIP purchase: the user's VIP state, the VIP functions, the goods from the user API and WeChat
 * pay. Paying only hands the server's order to WeChat; nothing here makes the user VIP.
 */
public class VipActivity extends TopTitleBarActivity {
    // goods list / pre-order channel: WeChat pay
    private static final int PAY_CHANNEL_WX = 1;

    /**
     * Binds to the first child of the content frame, so super.onCreate must already have set the
     * layout before the bind call below.
     */
    private ActivityMyVipBinding mBinding;
    /**
     * Holds the fetched goods and the selected position, which selectGood writes and payConfirm
     * reads.
     */
    private BaseRvAdapter<GoodInfo> mGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMyVipBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        VipFuncAdapter funcAdapter = new VipFuncAdapter();
        // Four columns give the four function items one row.
        mBinding.vipFuncList.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.vipFuncList.setAdapter(funcAdapter);
        // All four entries use the same drawable; only the labels differ.
        funcAdapter.setData(Arrays.asList(
                new VipFuncItem("全部课程", R.drawable.dorduser_vip_func),
                new VipFuncItem("涂色解锁", R.drawable.dorduser_vip_func),
                new VipFuncItem("去除广告", R.drawable.dorduser_vip_func),
                new VipFuncItem("专属客服", R.drawable.dorduser_vip_func)));

        mGoodsAdapter = new BaseRvAdapter<GoodInfo>() {
            @Override
            protected int getLayoutId() {
                return R.layout.my_vip_goods_item;
            }

            @Override
            protected BaseViewHolder onCreateViewHolder(View itemView) {
                return new VipGoodItemHolder(itemView);
            }
        };
        // A tap selects the good and updates the price shown on the pay button area.
        mGoodsAdapter.setOnItemClickListener((view, item, position) -> selectGood(position));
        mBinding.vipGoodsList.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.vipGoodsList.setAdapter(mGoodsAdapter);

        mBinding.vipPayMethodList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.vipPayMethodList.setAdapter(new PayMethodAdapter());
        mBinding.vipPayConfirm.setOnClickListener(v -> payConfirm());
        // Goods load only here, once per screen instance, while the user header is refreshed in
        // onResume.
        loadGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume updates the header after the user comes back from
        // LoginActivity or another screen that changes the login.
        updateUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected String getTitleContent() {
        return "开通会员";
    }

    @Override
    protected void onClickBuyKnown() {
        // Opens the purchase notice screen when the title bar's buy-notice control is clicked.
        startActivity(new Intent(this, BuyNeedKnownActivity.class));
    }

    private void updateUserInfo() {
        LoginManager manager = LoginManager.getInstance();
        // When logged out, the header shows the default head and the text 未登录; the goods still
        // load, because loadGoods sends an empty token.
        if (!manager.isLogin()) {
            mBinding.vipHead.setImageResource(R.drawable.mine_def_head);
            mBinding.vipLevel.setText("未登录");
            return;
        }
        UserInfo user = manager.getUserInfo();
        // The default head is used as the placeholder while loading and again if the URL fails.
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.mine_def_head).error(R.drawable.mine_def_head);
        Glide.with(this).load(user.getHead_url()).apply(options).into(mBinding.vipHead);
        String state = vipState(user);
        String name = user.getNick_name();
        // A nick name N gives "N", two spaces, then the state; an empty name shows only the state.
        mBinding.vipLevel.setText(TextUtils.isEmpty(name) ? state : name + "  " + state);
    }

    /** "VIP会员" or "未开通VIP" (no user: not VIP); the Mine tab's card shows it too. */
    public static String vipLevel(UserInfo user) {
        return user != null && user.isVip() ? "VIP会员" : "未开通VIP";
    }

    /** A VIP's end date: "有效期至yyyy-MM-dd". */
    public static String vipEnd(UserInfo user) {
        // end_time is in Unix seconds, so it is multiplied by 1000 for Date; callers only reach
        // this for a VIP, and getVip_info must not be null.
        return "有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(user.getVip_info().getEnd_time() * 1000));
    }

    /** The level, and for a VIP the end date, as this screen and the personal info show them. */
    public static String vipState(UserInfo user) {
        // For a VIP this gives the level, one space, then the end-date text; otherwise only the
        // level, which also covers a null user.
        return user != null && user.isVip() ? vipLevel(user) + " " + vipEnd(user) : vipLevel(user);
    }

    private void loadGoods() {
        String token = LoginManager.getInstance().getToken();
        // A missing token becomes an empty string, so the goods list is requested even when the
        // user is logged out.
        UserHttpHelper.getGoodsList(token == null ? "" : token, PAY_CHANNEL_WX, (isSuccess, result) -> {
            ServerResult serverResult = checkResult(isSuccess, result);
            if (serverResult == null) {
                return;
            }
            Gson gson = new Gson();
            // The reply data goes out to JSON and back so that Gson can build typed GoodInfo
            // objects from whatever generic form getData holds.
            List<GoodInfo> goods = gson.fromJson(gson.toJson(serverResult.getData()),
                    new TypeToken<List<GoodInfo>>() {
                    }.getType());
            mGoodsAdapter.setData(goods);
            // The first good is selected automatically so a price shows at once; with an empty or
            // null list nothing is selected.
            if (goods != null && !goods.isEmpty()) {
                selectGood(0);
            }
        });
    }

    private void selectGood(int position) {
        mGoodsAdapter.setSelectedPosition(position);
        // A double prints as "30.0" for 30, which is trimmed to "¥30", while 29.9 stays "¥29.9".
        String price = mGoodsAdapter.getItem(position).getGoods_price() + "";
        if (price.endsWith(".0")) {
            price = price.substring(0, price.length() - 2);
        }
        mBinding.vipPayPrice.setText("¥" + price);
    }

    private void payConfirm() {
        LoginManager manager = LoginManager.getInstance();
        // Login is checked before the selection, so a logged-out user is sent to log in even when
        // a good is selected.
        if (!manager.isLogin()) {
            ToastUtil.show("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        int position = mGoodsAdapter.getSelectedPosition();
        // A negative position means no good is selected, for example after an empty goods reply.
        if (position < 0) {
            ToastUtil.show("请选择商品");
            return;
        }
        PreOrderParam param = new PreOrderParam();
        param.setGoods_id(mGoodsAdapter.getItem(position).getId());
        param.setChannel(PAY_CHANNEL_WX);
        // The token here is non-empty, because isLogin requires it.
        UserHttpHelper.preOrder(manager.getToken(), param, (isSuccess, result) -> {
            ServerResult serverResult = checkResult(isSuccess, result);
            if (serverResult == null) {
                return;
            }
            // The pre-order data must be a JSON object; getAsJsonObject throws for any other JSON
            // shape.
            wxPay(new Gson().toJsonTree(serverResult.getData()).getAsJsonObject());
        });
    }

    /**
     * order: the WeChat pay parameters of pay/preOrder (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign).
     */
    private void wxPay(JsonObject order) {
        String appId = ManifestHelper.getInstance().getWxAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
        // Without WeChat installed, nothing is registered or sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信app!");
            return;
        }
        // The app is registered with the manifest app id before the request is sent.
        api.registerApp(appId);
        PayReq req = new PayReq();
        // Each field is copied as a string from the pre-order reply; a key that is absent leaves
        // its field null.
        req.appId = getString(order, "appid");
        req.partnerId = getString(order, "partnerid");
        req.prepayId = getString(order, "prepayid");
        req.packageValue = getString(order, "package");
        req.nonceStr = getString(order, "noncestr");
        req.timeStamp = getString(order, "timestamp");
        req.sign = getString(order, "sign");
        api.sendReq(req);
    }

    private static String getString(JsonObject object, String key) {
        // An absent key gives null instead of an exception.
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    /**
     * The reply when its code is 200; otherwise toasts why and returns null.
     */
    private ServerResult checkResult(boolean isSuccess, ReqResult result) {
        if (!isSuccess) {
            // Status code 2 shows net_unused; any other failed status shows net_server_error.
            ToastUtil.show(result.getStatusCode() == 2 ? R.string.net_unused : R.string.net_server_error);
            return null;
        }
        ServerResult serverResult = result.getServerResult();
        // A transport success can still carry a non-200 code, and then the server's msg is
        // toasted.
        if (serverResult.getCode() != 200) {
            ToastUtil.show(serverResult.getMsg());
            return null;
        }
        return serverResult;
    }

    // The one pay method offered.
    private static class PayMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Builds the only pay row in code: a TextView with fixed text, no layout resource needed.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12dp is turned into pixels with the display density for the padding.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setText("微信支付  ✓");
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
