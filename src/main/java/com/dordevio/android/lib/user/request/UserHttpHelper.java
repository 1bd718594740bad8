/*
 * Sends the user, payment, coupon and feedback HTTP calls to the server set up by init, all
 * through one static request method. init stores the base URL and a Context in static fields.
 * Every public method first calls check(), which throws until a non-empty base URL is set. It then
 * builds its URL with HttpInterfaceName, adds a token header where needed and either a JSON body
 * or a query map, and sends through the get, post, patch or delete wrappers. The shared callback
 * in request turns each outcome into a ReqResult, with status 1 plus the parsed ServerResult or
 * status 2 or 3 on failure, and hands it to the caller's callback.
 */
package com.dordevio.android.lib.user.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.utils.http.BaseHttpHelper;
import com.common.android.utils.http.HttpCallback;
import com.common.android.utils.http.HttpClient;
import com.common.android.utils.util.NetUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dordevio.android.lib.base.entity.ReqResult;
import com.dordevio.android.lib.base.entity.ServerResult;
import com.dordevio.android.lib.common.ManifestHelper;
import com.dordevio.android.lib.user.entity.param.EditPhoneParam;
import com.dordevio.android.lib.user.entity.param.EditPwdParam;
import com.dordevio.android.lib.user.entity.param.EditUserInfoParam;
import com.dordevio.android.lib.user.entity.param.PreOrderParam;
import com.dordevio.android.lib.user.entity.param.ResetPwdParam;
import com.dordevio.android.lib.user.entity.param.SignInParam;
import com.dordevio.android.lib.user.entity.param.SignUpParam;
import com.dordevio.android.lib.user.entity.param.VerifiedPhoneParam;
import com.dordevio.android.lib.util.AesUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UserHttpHelper {

    private static final String TAG = "UserHttpHelper";
    /**
     * Shared by every request method; init sets it and check() tests it. Being public and static,
     * it can also be reassigned directly, and every later call uses the new value.
     */
    public static String baseUrl;

    /**
     * Read only in request's failure path, where NetUtil uses it to decide between status 2 and 3;
     * init assigns it together with baseUrl.
     */
    private static Context mContext;

    /**
     * Must run before any public request method. Calling it again replaces both values for all
     * later calls.
     */
    public static void init(Context context, String url) {
        mContext = context;
        baseUrl = url;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a base URL that was never set or is blank
     * throws here before any URL is built. A non-empty but malformed URL passes.
     */
    private static void check() {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new RuntimeException("check: you have to call init(String url) method first to init the baseUrl.");
        }
    }

    /**
     * Every request ends here. way is the lowercase verb from the wrappers below, and params
     * carries query values only for the GET calls that pass them, being null for all others. When
     * callback is null, the outcome is only logged.
     */
    private static void request(String way, final String url, Map<String, String> header, String jsonBody, final Map<String, String> params, final BaseHttpHelper.ICallback<ReqResult> callback) {
        HttpClient.excuteRequest(way, false, url, header, jsonBody, params, new HttpCallback.HttpStringResponse() {
            @Override
            protected void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: request " + url + " failure.");
                if (callback != null) {
                    // Failure is reported with success false and no ServerResult set on the
                    // ReqResult.
                    ReqResult result = new ReqResult();
                    // 3: request failed with network available, 2: network unavailable
                    if (NetUtil.isNetOk(mContext)) {
                        result.setStatusCode(3);
                    } else {
                        result.setStatusCode(2);
                    }
                    callback.onResult(false, result);
                }
            }

            @Override
            protected void onResponse(Call call, String response) {
                Log.i(TAG, "sendCode: onResponse: ret = " + response);
                if (callback != null) {
                    ReqResult result = new ReqResult();
                    // Status 1 is set before parsing; if parsing fails, onFailure builds a fresh
                    // ReqResult, so this one is discarded.
                    result.setStatusCode(1);
                    // Success here only means onResponse ran; whether the server accepted the call
                    // is in the parsed ServerResult. Gson returns null for an empty body. A body
                    // that is not JSON (an error page) is reported as a failed request.
                    try {
                        result.setServerResult(new Gson().fromJson(response, ServerResult.class));
                    } catch (JsonParseException e) {
                        // A body that is not JSON goes down the same path as a transport error:
                        // status 3 or 2 from the network check, and success false. The return
                        // keeps the success callback from also firing.
                        onFailure(call, new IOException(e));
                        return;
                    }
                    // Reached only when parsing did not throw; the server result may still be null
                    // for an empty body, so callers need to null-check it before reading it.
                    callback.onResult(true, result);
                }
            }
        });
    }

    /**
     * Overload for calls without query parameters; it passes null params.
     */
    private static void request(String way, final String url, Map<String, String> header, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request(way, url, header, jsonBody, null, callback);
    }

    /**
     * GET calls accept a jsonBody, though every GET caller in this class passes null.
     */
    private static void get(String url, Map<String, String> header, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request("get", url, header, jsonBody, callback);
    }

    private static void get(String url, Map<String, String> header, String jsonBody, final Map<String, String> params, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request("get", url, header, jsonBody, params, callback);
    }

    /**
     * Sends no header map at all, unlike the token-bearing calls, which add both Content-Type and
     * token headers.
     */
    private static void post(String url, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        post(url, null, jsonBody, callback);
    }

    private static void post(String url, Map<String, String> header, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request("post", url, header, jsonBody, callback);
    }

    private static void patch(String url, Map<String, String> header, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request("patch", url, header, jsonBody, callback);
    }

    private static void delete(String url, Map<String, String> header, String jsonBody, final BaseHttpHelper.ICallback<ReqResult> callback) {
        request("delete", url, header, jsonBody, callback);
    }

    /**
     * 发送验证码
     *
     * @param phone    ： 手机号
     * @param callback ： 回调
     */
    public static void sendCode(String phone, final BaseHttpHelper.ICallback<ReqResult> callback) {
        // The phone number is sent through AesUtils.encrypt with the backstage app id from
        // ManifestHelper as the second argument, and is_encrypt "1" marks it as encrypted. app_id
        // itself is sent unencrypted beside it.
        check();
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        JsonObject object = new JsonObject();
        object.addProperty("phone", AesUtils.encrypt(phone, appId));
        object.addProperty("is_encrypt", "1");
        object.addProperty("app_id", appId);
        String jsonBody = object.toString();
        String url = HttpInterfaceName.generateSendCodeUrl(baseUrl);
        post(url, jsonBody, callback);
    }

    /**
     * 发送验证码
     *
     * @param phone    ： 手机号
     * @param tid      ： 票据
     * @param callback ： 回调
     */
    public static void sendCode(String phone, String tid, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String appId = ManifestHelper.getInstance().getmBackstageAppid();
        JsonObject object = new JsonObject();
        object.addProperty("phone", AesUtils.encrypt(phone, appId));
        // Same body as the one-argument sendCode with tid added; both post to the same sendCode
        // path.
        object.addProperty("tid", tid);
        object.addProperty("is_encrypt", "1");
        object.addProperty("app_id", appId);
        String jsonBody = object.toString();
        String url = HttpInterfaceName.generateSendCodeUrl(baseUrl);
        post(url, jsonBody, callback);
    }

    /**
     * 判断账号是否存在
     *
     * @param account  ： 账号
     * @param callback
     */
    public static void accountExist(String account, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        JsonObject object = new JsonObject();
        // Unlike sendCode, the account is sent as given, not through AesUtils, and no token header
        // is attached.
        object.addProperty("account", account);
        String jsonBody = object.toString();
        String url = HttpInterfaceName.generateAccountExist(baseUrl);
        post(url, jsonBody, callback);
    }

    /**
     * 注册
     *
     * @param param    ： 注册参数
     * @param callback
     */
    public static void signUp(SignUpParam param, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        // The body is whatever the param's toJson() produces, and no header map is sent; signIn
        // below follows the same shape on its own path.
        String jsonBody = param.toJson();
        String url = HttpInterfaceName.generateSignUp(baseUrl);
        post(url, jsonBody, callback);
    }

    /**
     * 登录
     *
     * @param param    ： 登录参数
     * @param callback
     */
    public static void signIn(SignInParam param, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String jsonBody = param.toJson();
        String url = HttpInterfaceName.generateSignIn(baseUrl);
        post(url, jsonBody, callback);
    }

    /**
     * 获取用户信息
     *
     * @param token
     * @param callback
     */
    public static void getUserInfo(String token, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateGetUserInfo(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        // The token travels only in this header, with no body. A null token goes into the map as a
        // null value.
        header.put("token", token);
        get(url, header, null, callback);
    }

    /**
     * 用户编辑个人信息
     *
     * @param token
     * @param userInfoParam
     * @param callback
     */
    public static void editUserInfo(String token, EditUserInfoParam userInfoParam, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateEditUserInfo(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        // editUserInfo, editPassword, editPhone and bindPhone all use PATCH with the same two
        // headers; only the path and the param type differ.
        patch(url, header, userInfoParam.toJson(), callback);
    }

    /**
     * 更改登录过的用户的密码
     *
     * @param token
     * @param editPwdParam
     * @param callback
     */
    public static void editPassword(String token, EditPwdParam editPwdParam, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateEditPwd(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        patch(url, header, editPwdParam.toJson(), callback);
    }

    /**
     * 重置密码
     *
     * @param resetPwdParam
     * @param callback
     */
    public static void resetPassword(ResetPwdParam resetPwdParam, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateResetPwd(baseUrl);

        // Passes a null header map, so this PATCH carries neither a token nor a Content-Type
        // header.
        patch(url, null, resetPwdParam.toJson(), callback);
    }

    /**
     * 修改已验证的手机号
     *
     * @param token
     * @param param
     * @param callback
     */
    public static void editVerifiedPhone(String token, VerifiedPhoneParam param, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateEditVerifiedPhone(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        // Sent as POST, while editPhone and bindPhone, which also change phone data, use PATCH.
        post(url, header, param.toJson(), callback);
    }

    /**
     * 编辑手机号
     *
     * @param token
     * @param param
     * @param callback
     */
    public static void editPhone(String token, EditPhoneParam param, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateEditPhone(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        patch(url, header, param.toJson(), callback);
    }

    /**
     * 绑定手机号
     *
     * @param token
     * @param param
     * @param callback
     */
    public static void bindPhone(String token, VerifiedPhoneParam param, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        // Takes the same VerifiedPhoneParam as editVerifiedPhone but targets users/activePhone and
        // uses PATCH.
        String url = HttpInterfaceName.generateActivePhone(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        patch(url, header, param.toJson(), callback);
    }

    /**
     * 删除第三方账号
     *
     * @param token
     * @param thirdType : 第三方类型
     * @param callback
     */
    public static void delThirdAccount(String token, int thirdType, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateDelThirdAccount(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        JsonObject object = new JsonObject();
        // This DELETE carries a JSON body holding the numeric type, e.g. thirdType 2 gives
        // {"third_type":2}.
        object.addProperty("third_type", thirdType);
        String jsonBody = object.toString();
        delete(url, header, jsonBody, callback);
    }

    /**
     * 小米校验
     *
     * @param token
     * @param session
     * @param callback
     */
    public static void xmValidate(String token, String session, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateDelXmValidate(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        JsonObject object = new JsonObject();
        // The session string is posted in the body, and the token goes in the header as with the
        // other signed-in calls.
        object.addProperty("session", session);
        String jsonBody = object.toString();
        post(url, header, jsonBody, callback);
    }

    /**
     * 预下订单
     *
     * @param token
     * @param preOrderParam
     * @param callback
     */
    public static void preOrder(String token, PreOrderParam preOrderParam, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generatePreOrder(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);
        // The body comes from the inherited toJson() of PreOrderParam; the token goes only in the
        // header.
        post(url, header, preOrderParam.toJson(), callback);
    }

    /**
     * 商品列表
     *
     * @param token
     * @param channel   渠道
     * @param callback
     */
    public static void getGoodsList(String token, int channel, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateGoods(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);

        Map<String, String> params = new HashMap<>();
        // channel + "" turns the int into its decimal text, e.g. 5 becomes "5", because the query
        // map holds only strings.
        params.put("channel", channel + "");

        get(url, header, null, params, callback);
    }

    /**
     * 未领券列表
     *
     * @param token
     * @param channel   渠道
     * @param appId
     * @param status    状态
     * @param page_size 分页数
     * @param page      页码
     * @param callback
     */
    public static void getUnclaimedCoupon(String token, String channel, String appId, int status,
                                          int page_size, int page, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateUnclaimedCoupon(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);

        Map<String, String> params = new HashMap<>();
        // channel and appId go in unchanged and may be null; the three ints are turned into text,
        // e.g. page 1 and page_size 20 give "1" and "20".
        params.put("channel", channel);
        params.put("appId", appId);
        params.put("page", "" + page);
        params.put("page_size", "" + page_size);
        params.put("status", "" + status);

        get(url, header, null, params, callback);
    }

    /**
     * 优惠列表
     *
     * @param token
     * @param channel   渠道
     * @param appId
     * @param status    状态
     * @param page_size 分页数
     * @param page      页码
     * @param callback
     */
    public static void getCoupon(String token, String channel, String appId, int status, int page_size, int page, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        // Same query shape as getUnclaimedCoupon but on the coupon path. doCoupon below posts to
        // this same path, so only the verb separates listing from claiming.
        String url = HttpInterfaceName.generateCouponUrl(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);

        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("appId", appId);
        params.put("page", "" + page);
        params.put("page_size", "" + page_size);
        params.put("status", "" + status);

        get(url, header, null, params, callback);
    }

    /**
     * 领取优惠劵
     *
     * @param token
     * @param channel
     * @param coupon_id
     * @param appId
     * @param callback
     */
    public static void doCoupon(String token, String channel, String coupon_id, String appId, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateCouponUrl(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("token", token);

        // Claim data goes in a JSON body rather than in query parameters, under the same channel
        // and appId keys the list calls use.
        JsonObject object = new JsonObject();
        object.addProperty("channel", channel);
        object.addProperty("appId", appId);
        object.addProperty("coupon_id", coupon_id);
        String jsonBody = object.toString();
        post(url, header, jsonBody, callback);
    }

    /**
     * 意见反馈
     *
     * @param token   ： 登录后的 token，未登录为 null
     * @param content ： 反馈内容
     * @param qq      ： QQ（选填）
     * @param wechat  ： 微信（选填）
     * @param callback
     */
    public static void feedback(String token, String content, String qq, String wechat, final BaseHttpHelper.ICallback<ReqResult> callback) {
        check();
        String url = HttpInterfaceName.generateFeedback(baseUrl);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        // The token header is optional here: a null token leaves it out entirely, while
        // Content-Type is always sent.
        if (token != null) {
            header.put("token", token);
        }
        JsonObject object = new JsonObject();
        // As in sendCode, app_id is read from ManifestHelper rather than taken as a parameter.
        object.addProperty("app_id", ManifestHelper.getInstance().getmBackstageAppid());
        object.addProperty("content", content);
        object.addProperty("qq", qq);
        object.addProperty("wechat", wechat);
        post(url, header, object.toString(), callback);
    }
}
