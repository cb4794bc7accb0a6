/*
 * Builds and commits support-library fragment transactions for an activity or a parent fragment,
 * using the activity's support manager or the fragment's child manager. Two methods share state:
 * setAnimations stores a FragmentManager and enter/exit animation resources in static fields, and
 * showAndHide(Fragment, Fragment...) reads them, so that overload does nothing until setAnimations
 * has been given an activity or fragment. The other methods take a manager as an argument or work
 * it out from the object passed. New fragments are built by reflection through the class's no-arg
 * constructor and given a Bundle that setArguments builds from a key/value map before they are
 * added, replaced or shown.
 */
package com.miretix.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment动画跳转工具类
 */
public class FragmentUtil {
    /**
     * Set only by setAnimations and null until then; each call with an activity or fragment
     * replaces it, so later showAndHide calls act on that last manager.
     */
    private static FragmentManager fm;
    /**
     * Animation resource ids; both stay 0 until setAnimations runs.
     */
    private static int enter, exit;

    //设置Activity或Fragment中Fragment的跳转动画
    public static void setAnimations(Object actOrFrag, int enter, int exit){
        if(actOrFrag instanceof FragmentActivity) {
            fm = ((FragmentActivity)actOrFrag).getSupportFragmentManager();
        }else if(actOrFrag instanceof Fragment){
            fm = ((Fragment)actOrFrag).getChildFragmentManager();
        }else{
            // Any other type returns early, keeping the previous manager and animations.
            return;
        }
        FragmentUtil.enter = enter;
        FragmentUtil.exit = exit;
    }

    //限制对应fm，设置Fragment切换
    public static void showAndHide(Fragment show, Fragment... hides) {
        // Returns silently before setAnimations has run or when there is nothing to show.
        if(fm == null || show == null)return;
        FragmentTransaction ft = fm.beginTransaction();
        for(int i=0; i<hides.length; i++) {
            Fragment hide = hides[i];
            ft.hide(hide);
        }
        // All hides and the show go into one transaction, so they commit together.
        ft.setCustomAnimations(enter, exit).show(show).commit();
    }

    //在fragment的父容器activity或parentFragment下查找某个class的已添加fragment并获得
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T getFragment(Object object, Class<T> clz){
        // A local manager that shadows the static field, so this lookup neither reads nor changes
        // the state set by setAnimations.
        FragmentManager fm = null;
        if(object instanceof FragmentActivity){
            fm = ((FragmentActivity)object).getSupportFragmentManager();
        }else if(object instanceof Fragment){
            fm = ((Fragment)object).getChildFragmentManager();
        }
        if(fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment frag : fragments) {
                // Compares fully qualified class names, so only fragments of exactly clz match and
                // a subclass is skipped; the first match in getFragments order wins.
                if (frag.getClass().getName().equals(clz.getName())) {
                    return (T) frag;
                }
            }
        }
        // Null when the object is neither an activity nor a fragment, or when no fragment of the
        // class is attached.
        return null;
    }

    //刷新特定class的Fragment
    public static Fragment refresh(Object object, int fragmentContentId, Class<? extends Fragment> clz) {
        FragmentManager fm = null;
        if(object instanceof FragmentActivity){
            fm = ((FragmentActivity)object).getSupportFragmentManager();
        }else if(object instanceof Fragment){
            fm = ((Fragment)object).getChildFragmentManager();
        }
        if(fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment frag : fragments) {
                try {
                    if (frag.getClass().getName().equals(clz.getName())) {
                        // Removal and re-creation are two separate transactions, both allowing
                        // state loss, so they still run after the host has saved its state.
                        fm.beginTransaction().remove(frag).commitAllowingStateLoss();
                        fm.beginTransaction().add(fragmentContentId, clz.newInstance()).commitAllowingStateLoss();
                        // Returns the old instance that was removed, not the new one; only the
                        // first match is refreshed.
                        return frag;
                    }
                } catch (IllegalAccessException | InstantiationException e) {
                    // A reflection failure is logged and the loop moves on to the next attached
                    // fragment.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    //给对应Fragment加入参数
    public static void setArguments(Fragment frag, HashMap<String, Object> param){
        // A fresh Bundle on every call, so arguments already on the fragment are replaced, not
        // merged; a null map gives an empty Bundle.
        Bundle bundle = new Bundle();
        if(param != null)
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    bundle.putString(entry.getKey(), (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(entry.getKey(), (int) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (boolean) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(entry.getKey(), (float) value);
                } else if (value instanceof Long) {
                    bundle.putLong(entry.getKey(), (long) value);
                } else if (value instanceof Byte) {
                    bundle.putByte(entry.getKey(), (byte) value);
                } else if (value instanceof Character) {
                    bundle.putChar(entry.getKey(), (char) value);
                } else if (value instanceof Short) {
                    bundle.putShort(entry.getKey(), (short) value);
                } else if (value instanceof Parcelable) {//优先于 Serializable
                    bundle.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(entry.getKey(), (Serializable) value);
                } else if (value instanceof CharSequence) {
                    bundle.putCharSequence(entry.getKey(), (CharSequence) value);
                } else if (value instanceof Collection) {
                    // Values of any type not listed here, and null values, are dropped without
                    // notice.
                    try{
                        bundle.putParcelableArrayList(entry.getKey(), (ArrayList<? extends Parcelable>)value);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        frag.setArguments(bundle);
    }

    //单个参数的快捷调用
    public static void setArguments(Fragment frag, String key, Object value){
        // Wraps one pair in a map so the conversion rules above apply unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        setArguments(frag, map);
    }

    //给父页面添加fragment
    public static Fragment addFragment(FragmentManager fm, int layoutId, Class<? extends Fragment> clz, HashMap<String, Object> param){
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = null;
        try {
            fragment = clz.newInstance();
            setArguments(fragment, param);
            // The fragment is added hidden, so the caller must show it, for example with
            // showAndHide.
            ft.add(layoutId, fragment).hide(fragment);
            ft.commit();
        }catch (Exception e){
            // If commit throws, the same fragment is added again in a new transaction that allows
            // state loss; if construction failed, nothing is added.
            if (fragment != null)
                fm.beginTransaction().add(layoutId, fragment).hide(fragment).commitAllowingStateLoss();
        }
        // The new fragment, or null when reflection failed.
        return fragment;
    }

    //给父页面隐藏和显示Fragment
    public static void showAndHide(FragmentManager fm, Fragment show, Fragment... hides) {
        // Null or empty hides and a null show are allowed, so a call may only hide or only show.
        if(fm == null)return;
        FragmentTransaction ft = fm.beginTransaction();
        try {
            if(hides != null && hides.length > 0) {
                for (int i = 0; i < hides.length; i++) {
                    ft.hide(hides[i]);
                }
            }
            if(show != null)
                ft.show(show);
            ft.commit();
        }catch (Exception e){
            // A failed commit is rebuilt in a fresh transaction and committed allowing state loss.
            FragmentTransaction retry = fm.beginTransaction();
            if(hides != null)
                for (Fragment hide : hides) retry.hide(hide);
            if(show != null)
                retry.show(show);
            retry.commitAllowingStateLoss();
        }
    }

    //给父页面替换fragment
    public static void replaceFragment(FragmentManager fm, int layoutId, Class<? extends Fragment> clz, HashMap<String, Object> param){
        try {
            Fragment fragment = clz.newInstance();
            setArguments(fragment, param);
            // Replace removes whatever fragments sit in layoutId before adding the new one; only
            // reflection failures are caught here, so exceptions from commit reach the caller.
            fm.beginTransaction().replace(layoutId, fragment).commit();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    //Frag跳Activity的方法
    public static void gotoActivityForResult(Fragment currFrag, Class<?> cls, int requestCode){
        // Starts the activity with no extras besides className.
        gotoActivityForResult(currFrag, cls, null, requestCode);
    }
    public static void gotoActivityForResult(Fragment currFrag, Class<?> cls, HashMap<String, Object> param, int requestCode){
        Intent intent = new Intent(currFrag.getContext(), cls);
        // Puts the calling fragment's simple class name in the extra className.
        intent.putExtra("className", currFrag.getClass().getSimpleName());
        AppUtil.putExtra(intent, param);
        // Launched through the fragment, so the result comes back to this fragment's
        // onActivityResult with requestCode.
        currFrag.startActivityForResult(intent, requestCode);
    }
}
