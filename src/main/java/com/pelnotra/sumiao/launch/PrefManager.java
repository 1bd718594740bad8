/*
 * Stores whether the intro still has to be shown, as one boolean in a private preferences file
 * that the constructor opens once.
 */
package com.pelnotra.sumiao.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 * 
 */

public class PrefManager {
	SharedPreferences pref;

	SharedPreferences.Editor editor;
	@SuppressLint("CommitPrefEdits")
	Context _context;

	int PRIVATE_MODE = Context.MODE_PRIVATE;

	private static final String PREF_NAME = "intro_slider";
	private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";


	@SuppressLint("CommitPrefEdits")
	public PrefManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();

	}

	public void setFirstTimeLaunch(boolean isFirstTime) {
		editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
		// commit writes synchronously before returning.
		editor.commit();
	}

	/**
	 * Returns true when nothing has been stored yet, so a fresh install counts as a first launch.
	 */
	public boolean isFirstTimeLaunch() {
		return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
	}

}
