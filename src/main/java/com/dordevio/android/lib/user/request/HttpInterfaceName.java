/*
 * Builds endpoint URLs by appending a fixed relative path to a base URL that the caller supplies.
 * Each public generate method pairs one of the path constants at the bottom with generateUrl,
 * which inserts a separating slash only when the base lacks a trailing one. UserHttpHelper passes
 * its stored baseUrl to these methods only after check() has rejected a null or empty one.
 */
package com.dordevio.android.lib.user.request;

public class HttpInterfaceName {

    /**
     * Adds the slash only when it is needed: base "a/b" with "goods" gives "a/b/goods", and base
     * "a/b/" gives the same result. A null baseUrl throws NullPointerException at endsWith.
     */
    private static String generateUrl(String baseUrl, String method) {
        String url;
        if (baseUrl.endsWith("/")) {
            url = baseUrl + method;
        } else {
            url = baseUrl + "/" + method;
        }
        return url;
    }

    public static String generateSendCodeUrl(String baseUrl) {
        return generateUrl(baseUrl, SEND_CODE);
    }

    public static String generateAccountExist(String baseUrl) {
        return generateUrl(baseUrl, ACCOUNT_EXIST);
    }

    public static String generateSignUp(String baseUrl) {
        return generateUrl(baseUrl, SIGN_UP);
    }

    public static String generateSignIn(String baseUrl) {
        return generateUrl(baseUrl, SIGN_IN);
    }

    public static String generateGetUserInfo(String baseUrl) {
        return generateUrl(baseUrl, GET_USER_INFO);
    }

    public static String generateEditUserInfo(String baseUrl) {
        return generateUrl(baseUrl, EDIT_USER_INFO);
    }

    public static String generateEditPwd(String baseUrl) {
        return generateUrl(baseUrl, EDIT_PWD);
    }

    public static String generateResetPwd(String baseUrl) {
        return generateUrl(baseUrl, RESET_PWD);
    }

    public static String generateEditVerifiedPhone(String baseUrl) {
        return generateUrl(baseUrl, EDIT_VERIFIED_PHONE);
    }

    public static String generateEditPhone(String baseUrl) {
        return generateUrl(baseUrl, EDIT_PHONE);
    }

    public static String generateDelThirdAccount(String baseUrl) {
        return generateUrl(baseUrl, DEL_THIRD_ACCOUNT);
    }

    /**
     * Returns the users/xmValidate path; UserHttpHelper.xmValidate is its caller.
     */
    public static String generateDelXmValidate(String baseUrl) {
        return generateUrl(baseUrl, XM_VALIDATE);
    }

    public static String generatePreOrder(String baseUrl) {
        return generateUrl(baseUrl, PRE_ORDER);
    }

    public static String generateGoods(String baseUrl) {
        return generateUrl(baseUrl, GOODS);
    }

    public static String generateActivePhone(String baseUrl) {
        return generateUrl(baseUrl, ACTIVE_PHONE);
    }

    /**
     * The caller gives the whole path (users/<userId>); no fixed prefix is added.
     */
    public static String generateEndAccount(String baseUrl, String path) {
        // The path is appended as given, so any leading slash in it is kept after the separator.
        return generateUrl(baseUrl, path);
    }

    /**
     * The same path serves both listing (GET in getCoupon) and claiming (POST in doCoupon).
     */
    public static String generateCouponUrl(String baseUrl) {
        return generateUrl(baseUrl, COUPON);
    }

    public static String generateUnclaimedCoupon(String baseUrl) {
        return generateUrl(baseUrl, UNCLAIMED_COUPON);
    }

    public static String generateFeedback(String baseUrl) {
        return generateUrl(baseUrl, FEEDBACK);
    }

    /**
     * Paths are relative to the base and carry no leading slash, which is what lets generateUrl
     * produce a single separator. Being static final, they are set at class load, so declaring
     * them after the methods that use them makes no difference.
     */
    public static final String SEND_CODE = "sendCode";
    public static final String ACCOUNT_EXIST = "users/accountExists";
    public static final String SIGN_UP = "users/signUp";
    public static final String SIGN_IN = "users/signIn";
    public static final String GET_USER_INFO = "users/getUserInfo";
    public static final String EDIT_USER_INFO = "users/editUserInfo";
    public static final String EDIT_PWD = "users/editPassword";
    public static final String RESET_PWD = "users/resetPassword";
    public static final String EDIT_VERIFIED_PHONE = "users/editVerifiedPhone";
    public static final String ACTIVE_PHONE = "users/activePhone";
    public static final String EDIT_PHONE = "users/editPhone";
    public static final String DEL_THIRD_ACCOUNT = "users/delThirdAccount";
    public static final String XM_VALIDATE = "users/xmValidate";
    public static final String PRE_ORDER = "pay/preOrder";
    /**
     * GOODS, COUPON, UNCLAIMED_COUPON and FEEDBACK sit directly under the base URL, while most
     * others are under users/ and PRE_ORDER is under pay/.
     */
    public static final String GOODS = "goods";
    public static final String COUPON = "coupon";
    public static final String UNCLAIMED_COUPON = "unclaimedCoupon";
    public static final String FEEDBACK = "feedback";
}
