/*
 * Stores and reads single values in named private preference files, opening the file by name on
 * every call through one helper, so spName picks the file each value lives in. Reads fall back to
 * "", 0 or false when a key is missing. Each writer builds its own editor and commits
 * synchronously before returning. The two map writers commit all entries in one batch and then
 * empty the map the caller passed in. clean wipes one fixed file, whatever names the other methods
 * used.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SharePreferencesUtils {
	
	private static final String TAG = SharePreferencesUtils.class.getName();
	/**
	 * MODE_PRIVATE limits the file to this app, and the same spName resolves to the same file on
	 * every call.
	 */
	private static final SharedPreferences getSharePreferences(Context context, String spName)
	{
		return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
	}
	
	public static String getStrValue(Context context, String spName, String key) {
		return getSharePreferences(context, spName).getString(key, "");
	}
	
	public static int getIntValue(Context context, String spName, String key) {
		return getSharePreferences(context, spName).getInt(key, 0);
	}
	
	public static boolean getBooleanValue(Context context, String spName, String key) {
		return getSharePreferences(context, spName).getBoolean(key, false);
	}
	
	public static void putBooleanValue(Context context, String spName, String key, boolean value) {
		SharedPreferences.Editor editor = getSharePreferences(context, spName).edit();
		editor.putBoolean(key, value);
		// commit is synchronous, so the calling thread blocks until the write finishes.
		editor.commit();
		editor.clear();
	}
	
	public static void putStringValue(Context context, String spName,String key, String value) {
		SharedPreferences.Editor editor = getSharePreferences(context, spName).edit();
		editor.putString(key, value);
		editor.commit();
		editor.clear();
	}
	
	
	public static void putIntValue(Context context, String spName, String key, int value) {
		SharedPreferences.Editor editor = getSharePreferences(context, spName).edit();
		editor.putInt(key, value);
		editor.commit();
		editor.clear();
	}
	
	public static void putMapStringValue (Context context, String spName, Map<String, String> editorValue){
		SharedPreferences.Editor editor = getSharePreferences(context, spName).edit();
		Set<Map.Entry<String,String>> entrySet=editorValue.entrySet();
		for(Map.Entry<String,String> entry:entrySet){
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
		// The caller's map is emptied after the commit, so pass a copy if its entries are needed
		// later.
		editorValue.clear();
	}
	
	public static void putMapIntegerValue (Context context, String spName, Map<String, Integer> editorValue){
		SharedPreferences.Editor editor = getSharePreferences(context, spName).edit();
		Set<Map.Entry<String,Integer>> entrySet=editorValue.entrySet();
		for(Map.Entry<String,Integer> entry:entrySet){
			// A null Integer value throws NullPointerException when unboxed for putInt, before
			// anything is committed.
			editor.putInt(entry.getKey(), entry.getValue());
		}
		editor.commit();
		editorValue.clear();
	}
	
	public static void clean(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("time_and_frequency", Context.MODE_PRIVATE).edit();
		// Removes every key in the "time_and_frequency" file and nothing else.
		editor.clear();
		editor.commit();
	}
}
