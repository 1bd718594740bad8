/*
 * Converts between pixels and dp or sp units, using the display metrics of the given context's
 * resources. The first four methods divide or multiply by density or scaledDensity and add 0.5 so
 * the int cast rounds. The two overloads that take the value first use TypedValue.applyDimension
 * and truncate instead.
 */
package com.dordevio.android.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtil {
	/** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
	public static int pxTodp(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Example: 45 px at density 3.0 gives 15.0 + 0.5 = 15.5, which the cast makes 15. Adding
		// 0.5 rounds only non-negative values; negative values are truncated toward zero.
		return (int) (pxValue / scale + 0.5);
	}

	/** 根据手机的分辨率从 dp(安卓) 的单位 转成为 px(像素) */
	public static int dpTopx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5);
	}
	
	/** 根据手机的分辨率从 px(像素) 的单位 转成为 sp */
	public static int pxTosp(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scale + 0.5);
	}

	/** 根据手机的分辨率从 sp(安卓) 的单位 转成为 px(像素) */
	public static int spTopx(Context context, float spValue) {
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5);
	}
	
	//dp转化成px的方法
	public static int dpTopx(float dp, Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Unlike dpTopx(Context, float), this truncates the result: 1.5 dp at density 1.5 is 2.25,
		// which becomes 2.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
	}
	
	/** 根据手机的分辨率从 sp(安卓) 的单位 转成为 px(像素) */
	public static int spTopx(float sp, Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm);
	}
}
