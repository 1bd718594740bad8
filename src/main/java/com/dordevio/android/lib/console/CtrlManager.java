/*
 * Fetches per-app feature switches from a console HTTP endpoint and caches them in PrefHelper,
 * then answers questions about ads, rating prompts, payment, the user system, free-use counts, a
 * support QQ number and editing. initContext must run before the first getInstance, because the
 * private constructor checks the static context and builds the request URL from it. getCtrlInfo
 * resets several flags, requests the list through HttpHelper, and in the callback matches each
 * item's key (app id plus an AppFuncKey suffix) to a parser that writes preferences. The query
 * methods read those preferences, so their answers reflect the last successful response.
 * isNeedPing triggers the request itself when none has succeeded yet.
 */
package com.dordevio.android.lib.console;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.utils.storage.PrefHelper;
import com.google.gson.Gson;
import com.dordevio.android.lib.console.dialog.DefPingDialog;
import com.dordevio.android.lib.console.entity.AppFuncInfo;
import com.dordevio.android.lib.console.entity.AppFuncList;
import com.dordevio.android.lib.console.entity.PingData;
import com.dordevio.android.lib.console.entity.PingDataItem;
import com.dordevio.android.lib.util.FileUtil;

import java.util.List;

public class CtrlManager {
    private final static String TAG = CtrlManager.class.getSimpleName();
    /**
     * In the TEST environment this placeholder id is the app_id sent to the console; in RELEASE
     * the package name replaces it.
     */
    private final static String TEST_APP_ID="YOUR_TEST_APP_ID";
    private static final String BASE_URL  = "http://console.example:18889/api/app/func/list?app_id=";
    private static  Enviroment enviroment=Enviroment.RELEASE;
    private static String app_id=TEST_APP_ID;
    /**
     * Request URL derived from app_id; setEnviroment and init rebuild it whenever app_id changes
     * so the two stay in step.
     */
    private static String url=BASE_URL+app_id;
    private static CtrlManager instance;

    /**
     * Static so initContext can be called before the singleton exists; the constructor fails
     * without it.
     */
    private static Context mContext;
    private AppFuncInfo mAdFuncInfo;
    private AppFuncInfo mPingFuncInfo;
    private AppFuncInfo mKeFuQq;
    private AppFuncInfo mFreeTimeInfo;
    private AppFuncInfo mNoADVER;
    private PrefHelper mPrefHelper;
    /**
     * Set only once a response arrives with a non-null body, and never reset in the shown code;
     * isNeedPing relies on it to decide whether to fetch.
     */
    private boolean haveReqServer = false;
    /**
     * Must be set through setMarketId before getCtrlInfo runs, or parsePingFuncInfo skips the
     * rating data entirely.
     */
    private int marketId = -1;//-1表示没有设置厂商 id
    /**
     * Rating entry whose id equals marketId, taken from the last parsed rating data; stays null
     * when no entry matched.
     */
    private PingDataItem mMarketDataItem;

    /**
     * Preference keys for the cached switches; each parser writes one of them and the query
     * methods read the same key.
     */
    public interface PrefKey{
        String KEY_AD_FLAG="ad_flag";
        String KEY_PING_FLAG="ping_flag";
        String KEY_QQ="SPAREQQ";
        String KEY_PAY_FLAG="pay_flag";
        String KEY_DISABLE_USER_SYS_FLAG="disable_user_sys_flag";
        String KEY_FREE_TIME="free_time";
        String KEY_NO_AD_VER="flag_noadver";
        String KEY_EXCEL_EDIT="flag_excel_edit";
    }

    /**
     * Synchronized lazy singleton; the first call runs the constructor, which throws a
     * RuntimeException if initContext was not called.
     */
    public static synchronized CtrlManager getInstance() {
        if (instance == null) {
            instance = new CtrlManager();
        }
        return instance;
    }

    /**
     * 初始化 Context， 这个必须要设置。
     * @param context
     */
    public static void initContext(Context context) {
        CtrlManager.mContext=context;
    }

    /**
     * 设置环境，如果是本地测试使用的话，请设置为 TEST。 但是在打包上线的时候请把环境改成 RELEASE
     * @param enviroment
     */
    public void setEnviroment(Enviroment enviroment) {

        // Choosing anything but TEST reads the package name from mContext, so initContext must
        // have run first.
        CtrlManager.enviroment = enviroment;
        if (enviroment == Enviroment.TEST) {
            CtrlManager.app_id = TEST_APP_ID;
        }else {
            CtrlManager.app_id=mContext.getPackageName();
        }
        CtrlManager.url=BASE_URL+app_id;
    }

    private void checkContext() {
        if (CtrlManager.mContext == null) {
            throw new RuntimeException("checkContext: You have to call initContext method to set the context.");
        }
    }

    private  CtrlManager(){
        checkContext();
        init();
    }

    private  void init(){

        // Initialises the default PrefHelper with the stored context and keeps a reference to it
        // for all reads and writes in this class.
        PrefHelper.initDefault(mContext);
        mPrefHelper=PrefHelper.getDefault();
        // In RELEASE the app id becomes the package name, so each build asks the console for its
        // own switches.
        if (enviroment == Enviroment.RELEASE) {
            app_id=mContext.getPackageName();
            url=BASE_URL+app_id;
        }
    }


    /**
     * 获取数据
     */
    public void getCtrlInfo() {

        //请求前先重置本地状态值
        mPrefHelper.saveString(PrefKey.KEY_NO_AD_VER,"0");
        // If the request fails, these three keys stay at their reset values until a later
        // successful response, so ads show and payment counts as closed in the meantime.
        mPrefHelper.saveInt(PrefKey.KEY_PAY_FLAG, 0);
        mPrefHelper.saveBoolean(PrefKey.KEY_AD_FLAG, false);
        HttpHelper.getAppFunc(url, new HttpHelper.HttpCallBack<AppFuncList>() {
            @Override
            public void onResult(boolean success, AppFuncList ret) {

                if (!success) {
                    Log.e(TAG, "getCtrlInfo : onResult : failure.");
                    return;
                }

                if (ret == null) {
                    Log.e(TAG, "getCtrlInfo : onResult : the ret funcList is null.");
                    return;
                }
                // Marked as requested even if the list below is null, so isNeedPing will not fetch
                // again in that case.
                haveReqServer = true;


                List<AppFuncInfo> list = ret.getData();
                if (list == null) {
                    Log.e(TAG, "getCtrlInfo : onResult : the AppFuncInfo list is null.");
                    return;
                }
                // Keys are the app id followed by the suffix; for example app id a.b with PING
                // gives a.bPING, which is compared with each item's app_func_key.
                String key_ad_flag = app_id + AppFuncKey.AD;
                String key_ping_flag = app_id + AppFuncKey.PING;
                String key_pay_flag = app_id + AppFuncKey.PAY_SWITCH;
                String key_disable_user_sys_flag = app_id + AppFuncKey.DISABLE_USER_SYS;
                String key_qq = app_id+AppFuncKey.KEFU_QQ;
                String freeTime=app_id+AppFuncKey.FREE_TIME;
                String noadver=app_id+AppFuncKey.NOADVER;
                String excel_edit=app_id+AppFuncKey.EXCEL_EDIT;


                mPrefHelper.saveInt(PrefKey.KEY_PAY_FLAG, 0);

                // Each item goes to at most one parser; when a key appears more than once, the
                // later item overwrites the earlier stored value.
                for (AppFuncInfo info : list) {


                    if (key_ad_flag.equals(info.getApp_func_key())) {
                        mAdFuncInfo = info;
                        parseAdFuncInfo(info);

                    } else if (key_ping_flag.equals(info.getApp_func_key())) {
                        mPingFuncInfo = info;
                        parsePingFuncInfo(info);
                    } else if (key_pay_flag.equals(info.getApp_func_key())) {
                        parsePaySwitchFuncInfo(info);
                    }else if(key_disable_user_sys_flag.equals(info.getApp_func_key())){
                        parseDisableUserSysFuncInfo(info);
                    }else if(key_qq.equals(info.getApp_func_key())){
                        mKeFuQq=info;
                        parseKefuQq(info);
                    }else if(freeTime.equals(info.getApp_func_key())){
                        mFreeTimeInfo = info;
                        parseFreeCountInfo(info);
                    }else if(noadver.equals(info.getApp_func_key())){
                        mNoADVER = info;
                        parseNOADVER(info);
                    }else if (excel_edit.equals(info.getApp_func_key())) {
                        parseExcelEdit(info);
                    }





                }

            }


        });
    }



    private  void parseExcelEdit(AppFuncInfo info) {
        if (info == null) {
            return;
        }
        String finish_editval = info.getApp_func_val();
        // Stored as returned, including null; isEditPay treats only the exact string 1 as enabled.
        mPrefHelper.saveString(PrefKey.KEY_EXCEL_EDIT,finish_editval);
    }


    private  void parseNOADVER(AppFuncInfo info) {
        if (info == null) {
            return;
        }
        String noAdVer = info.getApp_func_val();
        // Overwrites the 0 written before the request; isNoAd compares against this value.
        mPrefHelper.saveString(PrefKey.KEY_NO_AD_VER,noAdVer);
    }

    /**
     * 是否需要评分。 通过两个维度来决定。一个是后台的控制开关，一个是用户本地的状态。
     * @return true:需要评分提示， false:不需要评分。
     */
    public boolean isNeedPing() {

        //先取本地用户是否已经评分的状态，如果评分过了，直接 return false; 如果没有评分过，则通过 http 方式从服务器获取最新的控制结果。
        int pingFlag=mPrefHelper.getInt(PrefKey.KEY_PING_FLAG,0);
        //1代表用户已经评分过 ； 0 代表用户还没有评分。
        if (pingFlag == 1) {
            // Once setNoNeedPing has stored 1, rating is never requested again on this install.
            return false;
        }

        //当前是否已经从服务器请求了最新的状态值，如果没有请求过，则请求。
        Log.d(TAG, "isNeedPing : haveReqServer = " + haveReqServer);
        // The first call starts the asynchronous request and answers false right away; only a
        // later call sees the fetched result.
        if (!haveReqServer) {
            getCtrlInfo();
            return false;
        }

        //该功能在控制台上的配置项
        if (mPingFuncInfo == null) {
            return false;
        }

        // Any non-empty console value for the rating item means a prompt is needed, even if no
        // rating entry matched marketId.
        return !TextUtils.isEmpty(mPingFuncInfo.getApp_func_val());
    }

    /**
     * 展示评分对话框
     * @param activity
     */
    public void showDialog(Activity activity) {
        // The dialog uses the matched entry's msg1 as its message when one exists, and otherwise
        // its own default text.
        DefPingDialog pingDialog = new DefPingDialog(activity);
        if (mMarketDataItem != null) {

            pingDialog.setMessage(mMarketDataItem.getMsg1());
        }
        pingDialog.show();
    }

    /**
     * 设置已经评分了，后续不在显示评分提示。
     */
    public void setNoNeedPing() {
        mPrefHelper.saveInt(PrefKey.KEY_PING_FLAG,1);
    }

    /**
     * 获取 QQ  客服
     * @return
     */
    public String getQq(){
       // Falls back to 10000 when the console never supplied a non-empty value.
       return mPrefHelper.getString(PrefKey.KEY_QQ,"10000");
    }

    /**
     * 是否去广告
     * @param noadVer 版本号。
     * @return
     */
    public boolean isNoAd(String noadVer) {
        //如果后台的 adFlag 为 1 则版本也就失去了效果。
        boolean adFlag = mPrefHelper.getBoolean(PrefKey.KEY_AD_FLAG, false);
        // The console's global no-ad flag wins; the version comparison is used only when that flag
        // is false.
        if (adFlag) {
            return true;
        }
        String no_ad_ver=mPrefHelper.getString(PrefKey.KEY_NO_AD_VER,"0");
        // Exact string match against the console version; for example stored 3 and argument 3 hide
        // ads, while stored 3 and argument 3.0 do not.
        return no_ad_ver.equals(noadVer);
    }

    public boolean isEditPay() {
        String isFinishEdit=mPrefHelper.getString(PrefKey.KEY_EXCEL_EDIT,"0");
        if ("1".equals(isFinishEdit)) {
            return true;
        }else {
            return false;
        }

    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public int getMarketId() {
        return marketId;
    }

    public PingDataItem getMarketDataItem() {
        return mMarketDataItem;
    }

    private void parseAdFuncInfo(AppFuncInfo info) {
        if (info == null) {
            return;
        }

        String adFlag = info.getApp_func_val();
        Log.d(TAG, "parseAdFuncInfo: adFlag = " + adFlag);
        if (TextUtils.isEmpty(adFlag)) {
            return;
        }

        // Trimmed before comparing, so a value of " 1 " turns the flag on and any other non-empty
        // value such as 2 turns it off.
        mPrefHelper.saveBoolean(PrefKey.KEY_AD_FLAG, "1".equals(adFlag.trim()));

    }

    private void parsePingFuncInfo(AppFuncInfo info) {
        // Without a market id no entry could be matched, so the rating JSON is not parsed at all.
        if (marketId == -1) {
            return;
        }
        if (info == null) {
            return;
        }
        String pingVal = info.getApp_func_val();
        if (TextUtils.isEmpty(pingVal)) {
            Log.e(TAG, "parsePingFuncInfo : the pingVal is null.");
            return;
        }
        // The rating value is itself JSON, parsed into PingData whose items are searched by id.
        PingData pingData= new Gson().fromJson(pingVal,PingData.class);
        if (pingData == null) {
            Log.e(TAG, "parsePingFuncInfo : the pingData is null.");
            return;
        }
        List<PingDataItem> dataItemList = pingData.getData();
        if (dataItemList == null) {
            Log.e(TAG, "parsePingFuncInfo : the dataItemList is null.");
            return;
        }

        // The first item whose id equals marketId wins; if none matches, any earlier
        // mMarketDataItem is left in place.
        for (PingDataItem dataItem : dataItemList) {
            if (marketId == dataItem.getId()) {
                mMarketDataItem = dataItem;
                break;
            }
        }

    }

    private void parsePaySwitchFuncInfo(AppFuncInfo info) {

        String payFlag=info.getApp_func_val();
        if(TextUtils.isEmpty(payFlag)) {
            return;
        }
        try{
            // Trimmed and parsed as an integer; a non-numeric value is logged and the flag keeps
            // the 0 written before the loop.
            int result=Integer.parseInt(payFlag.trim());
            mPrefHelper.saveInt(PrefKey.KEY_PAY_FLAG, result);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void parseKefuQq(AppFuncInfo info){
        if(info==null){
            return;
        }
        String qq=info.getApp_func_val();
        if(TextUtils.isEmpty(qq)){
            return;
        }
        mPrefHelper.saveString(PrefKey.KEY_QQ,qq);

    }

    private void parseDisableUserSysFuncInfo(AppFuncInfo info) {
        String disableUserSysFlag=info.getApp_func_val();
        // An empty value is stored as 1, which isEnableUserSys reads as the user system being
        // disabled.
        if(TextUtils.isEmpty(disableUserSysFlag)){
            mPrefHelper.saveInt(PrefKey.KEY_DISABLE_USER_SYS_FLAG,1);
            return;
        }
        try{
            // Any non-zero number disables the user system; a value that does not parse leaves the
            // previously stored flag as it was.
            int result=Integer.parseInt(disableUserSysFlag.trim());
            mPrefHelper.saveInt(PrefKey.KEY_DISABLE_USER_SYS_FLAG,result);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private  void parseFreeCountInfo(AppFuncInfo info) {
        if (info == null) {
            return;
        }

        String freeCount = info.getApp_func_val();
        if (TextUtils.isEmpty(freeCount)) {
            return;
        }

        // Kept as a string; isFreedCount parses it each time and treats a bad value as no free
        // uses.
        mPrefHelper.saveString(PrefKey.KEY_FREE_TIME, freeCount);
        Log.d(TAG, "parseFreeCountInfo: freeCount = " + freeCount);
    }

    public boolean isPayOpen() {
        int payFlag=mPrefHelper.getInt(PrefKey.KEY_PAY_FLAG,0);
        // Only exactly 1 counts as open, so 0, 2 or an unparsed value all close payment.
        if (payFlag == 1) {
            return true;
        }else {
            return false;
        }
    }

    public boolean isEnableUserSys() {
        int disableUserSysFlag=mPrefHelper.getInt(PrefKey.KEY_DISABLE_USER_SYS_FLAG,0);
        //不为0说明禁用用户系统，
        if(disableUserSysFlag!=0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 判断当前设备是否免费使用了 n 次
     * @return 未免费使用： true ,已经免费使用过了: false
     */
    public boolean isFreedCount() {
        // The allowed count comes from the console, default 0 (no free uses); the used count comes
        // from a file through FileUtil.
        String validTime_frequency=mPrefHelper.getString(PrefKey.KEY_FREE_TIME, "0");
        int nowTime_frequency=0;
        try {
            FileUtil.init();
            String freeCountStr = FileUtil.readFreeCount();
            if (TextUtils.isEmpty(freeCountStr)) {
                freeCountStr = "0";
            }
            nowTime_frequency = Integer.parseInt(freeCountStr);
            int validTime = Integer.parseInt(validTime_frequency);
            //没有超过有效次数的情况
            if (nowTime_frequency < validTime) {
                FileUtil.writeFreeToFile(String.valueOf(nowTime_frequency + 1));
                return true;
            }
            //超过有效次数的情况
            else {
                return false;
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
            // If either count fails to parse, the stored file count is removed through
            // FileUtil.removeFreeCount and the method returns false.
            FileUtil.removeFreeCount();
        }
        return false;
    }
}
