/*
 * Collects title, button and content settings for an AppCompat AlertDialog through chained
 * setters, then create turns them into a styled builder and keeps the built dialog, which show and
 * cancel act on. Content can be one object shown as a message, a plain item list, a single- or
 * multi-choice list, a ListAdapter or a custom View; create uses the first one set in that order.
 * List labels come from reading the named field of each element through ReflectUtil. Selected
 * indices collect in posList, which is handed to the button callbacks of OnDialogListener. When
 * the context is a FragmentActivity, the dialog cancels itself when the activity's lifecycle
 * reaches onDestroy.
 */
package com.miretix.dialog;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;

import com.miretix.utils.ReflectUtil;
import com.miretix.utils.listeners.MyLifecycleObserver;

import java.util.ArrayList;

/**
 * @Description: 支持多类型的普通系统dialog
 */
public class SystemDialog<TYPE> {

    /**
     * Used for the builder, for loading icon drawables and for the display metrics in sp2px.
     */
    protected final Context context;

    /**
     * Null until create runs; show and cancel do nothing while it is null.
     */
    private AlertDialog alertDialog;
    /**
     * matchField is shared by every setContent variant that takes a field name, so the last such
     * call decides it.
     */
    private String titleText,positiveText,negativeText,neutralText,matchField;
    private TYPE content;
    /**
     * contentList holds plain items and choiceList holds choice items; create checks contentList
     * first, so if both are set the plain list is shown.
     */
    private ArrayList<TYPE> contentList,choiceList;
    private View titleView,contentView;
    private ListAdapter listAdapter;
    /**
     * Preselected choice elements, matched against choiceList with indexOf, that is by equals.
     */
    private TYPE[] defChoice;
    private boolean isMultiChoice;
    /**
     * Integer.MAX_VALUE in an icon field means no icon, which the three-argument setters pass
     * explicitly; text sizes hold pixels already converted by sp2px.
     */
    private int titleTextSize,titleTextColor,titleIcon=Integer.MAX_VALUE,
            positiveTextSize,positiveTextColor,positiveIcon=Integer.MAX_VALUE,
            negativeTextSize,negativeTextColor,negativeIcon=Integer.MAX_VALUE,
            neutralTextSize,neutralTextColor,neutralIcon=Integer.MAX_VALUE,
            contentTextSize,contentTextColor;
    /**
     * Indices chosen by the user, shared by all item click handlers and passed as the same list
     * instance to the button callbacks, so they see the selection at the moment of the click.
     */
    private ArrayList<Integer> posList=new ArrayList<>();
    /**
     * Integer.MAX_VALUE is the slot used by the keyless setTag and getTag, so
     * setTag(Integer.MAX_VALUE, v) and setTag(v) write the same entry.
     */
    private SparseArray<Object> tagMap= new SparseArray<>();

    /**
     * The observer is added only for a FragmentActivity; its onDestroy cancels the dialog and then
     * removes itself, so it runs once. Callers with any other context must cancel the dialog
     * themselves.
     */
    public SystemDialog(Context context){
        this.context=context;
        if(context instanceof FragmentActivity){
            Lifecycle lifecycle=((FragmentActivity)context).getLifecycle();
            lifecycle.addObserver(new MyLifecycleObserver() {
                @Override
                public void onDestroy() {
                    SystemDialog.this.cancel();
                    lifecycle.removeObserver(this);
                }
            });
        }
    }

    /**
     * On a thread other than main, a Looper is prepared first and Looper.loop() is entered after
     * the show request, which keeps this thread inside the message loop; Looper.prepare throws if
     * the thread already has a Looper. On the main thread the dialog is shown directly, and a
     * dialog that is already showing is left alone.
     */
    public void show(){
        if(alertDialog !=null){
            if(Looper.myLooper()!=Looper.getMainLooper()){
                Looper.prepare();
            }
            if(!alertDialog.isShowing()) {
                alertDialog.show();
            }
            if(Looper.myLooper()!=Looper.getMainLooper()){
                Looper.loop();
            }
        }
    }

    /**
     * Same Looper handling as show; a dialog that is not showing is left alone.
     */
    public void cancel(){
        if(alertDialog !=null){
            if(Looper.myLooper()!=Looper.getMainLooper()){
                Looper.prepare();
            }
            if(alertDialog.isShowing()) {
                alertDialog.cancel();
            }
            if(Looper.myLooper()!=Looper.getMainLooper()){
                Looper.loop();
            }
        }
    }

    /**
     * 提供对外方法以设置指定的标签值
     * @param key 唯一标识
     * @param value 对象
     */
    public SystemDialog<TYPE> setTag(int key, Object value){
        tagMap.put(key,value);
        return this;
    }

    /**
     * 功能和{@link #getTag()}相同，区别在于以key方式取值
     * @param key 唯一标识
     */
    public Object getTag(int key){
        // Returns null for a key that was never set.
        return tagMap.get(key);
    }

    /**
     * set标记值：通过SparseArray只能以键值对来赋值（为了不影响外部对tag的使用），然后这里又以默认值缺省的方式去复用。
     * 这样，外部可通过{@link #getTag(int)}来获取多值，或者直接在这方法赋值。
     * 两个取值方法，都能获取到这里设置的tag值
     */
    public SystemDialog<TYPE> setTag(Object value){
        tagMap.put(Integer.MAX_VALUE,value);
        return this;
    }

    /**
     * get标记值
     * 两个取值方法，都能获取到这里设置的tag值
     */
    public Object getTag(){
        return tagMap.get(Integer.MAX_VALUE);
    }

    /**
     * size is in sp and converted to pixels now; color is a packed ARGB value, not a resource id,
     * while iconRes is a drawable resource id.
     */
    public SystemDialog<TYPE> setTitle(String text,int color,int size,int iconRes){
        titleText=text;
        titleTextColor=color;
        titleTextSize=sp2px(size);
        titleIcon=iconRes;
        return SystemDialog.this;
    }

    public SystemDialog<TYPE> setTitle(String text,int color,int size){
        return setTitle(text,color,size,Integer.MAX_VALUE);
    }

    /**
     * Used only when titleText is empty, because create gives a text title precedence.
     */
    public SystemDialog<TYPE> setTitle(View view){
        titleView=view;
        return this;
    }

    public SystemDialog<TYPE> setPositiveBtn(String text,int color,int size,int iconRes){
        positiveText=text;
        positiveTextColor=color;
        positiveTextSize=sp2px(size);
        positiveIcon=iconRes;
        return this;
    }

    public SystemDialog<TYPE> setPositiveBtn(String text,int color,int size){
        return setPositiveBtn(text,color,size,Integer.MAX_VALUE);
    }

    public SystemDialog<TYPE> setNegativeBtn(String text,int color,int size,int iconRes){
        negativeText=text;
        negativeTextColor=color;
        negativeTextSize=sp2px(size);
        negativeIcon=iconRes;
        return this;
    }

    public SystemDialog<TYPE> setNegativeBtn(String text,int color,int size){
        return setNegativeBtn(text,color,size,Integer.MAX_VALUE);
    }

    public SystemDialog<TYPE> setNeutralBtn(String text,int color,int size,int iconRes){
        neutralText=text;
        neutralTextColor=color;
        neutralTextSize=sp2px(size);
        neutralIcon=iconRes;
        return this;
    }

    public SystemDialog<TYPE> setNeutralBtn(String text,int color,int size){
        return setNeutralBtn(text,color,size,Integer.MAX_VALUE);
    }

    /**
     * fieldName may be null here; create then shows String.valueOf of the object itself instead of
     * a field.
     */
    public SystemDialog<TYPE> setContent(TYPE obj,String fieldName,int color,int size){
        content=obj;
        matchField=fieldName;
        contentTextColor=color;
        contentTextSize=sp2px(size);
        return this;
    }

    /**
     * The list forms read fieldName through ReflectUtil for every element and never fall back to
     * the element itself.
     */
    public SystemDialog<TYPE> setContent(ArrayList<TYPE> list,String fieldName,int color,int size){
        contentList=list;
        matchField=fieldName;
        contentTextColor=color;
        contentTextSize=sp2px(size);
        return this;
    }

    /**
     * If no defaults are passed, the varargs array is empty; isMultiChoice selects check boxes
     * rather than radio buttons in create.
     */
    public SystemDialog<TYPE> setContent(ArrayList<TYPE> list,String fieldName,int color,int size,boolean isMultiChoice,TYPE... defChoice){
        choiceList=list;
        matchField=fieldName;
        contentTextColor=color;
        contentTextSize=sp2px(size);
        this.isMultiChoice=isMultiChoice;
        this.defChoice=defChoice;
        return this;
    }

    /**
     * create passes the adapter unchanged, so the color and size stored here do not style its
     * rows.
     */
    public SystemDialog<TYPE> setContent(ListAdapter listAdapter,int color,int size){
        this.listAdapter=listAdapter;
        contentTextColor=color;
        contentTextSize=sp2px(size);
        return this;
    }

    public SystemDialog<TYPE> setContent(View view){
        contentView=view;
        return this;
    }


    /**
     * onDialogListener is called from every click handler without a null check, so it must be
     * non-null whenever a button or a list is configured. Each call builds a new builder and
     * replaces alertDialog.
     */
    public SystemDialog<TYPE> create(final OnDialogListener onDialogListener){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        // The whole title string gets one span with the stored color and pixel size.
        if(!TextUtils.isEmpty(titleText)){
            // 显示自定义icon这里插入drawable
            builder.setTitle(setStyle(titleText,0,titleText.length(),titleTextColor,titleTextSize));
            if(titleIcon!=Integer.MAX_VALUE){
                builder.setIcon(ContextCompat.getDrawable(context,titleIcon));
            }
        }else if(titleView!=null){
            builder.setCustomTitle(titleView);
        }

        if(!TextUtils.isEmpty(positiveText)){
            // Each handler passes the builder's which constant and the live posList.
            builder.setPositiveButton(setStyle(positiveText,0,positiveText.length(),positiveTextColor,positiveTextSize), (dialog, which) -> {
                onDialogListener.onPositiveClick(which,posList);
            });
            if(positiveIcon!=Integer.MAX_VALUE){
                builder.setPositiveButtonIcon(ContextCompat.getDrawable(context,positiveIcon));
            }
        }

        if(!TextUtils.isEmpty(negativeText)){
            builder.setNegativeButton(setStyle(negativeText,0,negativeText.length(),negativeTextColor,negativeTextSize), (dialog, which) -> {
                onDialogListener.onNegativeClick(which,posList);
            });
            if(negativeIcon!=Integer.MAX_VALUE){
                builder.setNegativeButtonIcon(ContextCompat.getDrawable(context,negativeIcon));
            }
        }

        if(!TextUtils.isEmpty(neutralText)){
            builder.setNeutralButton(setStyle(neutralText,0,neutralText.length(),neutralTextColor,neutralTextSize), (dialog, which) -> {
                onDialogListener.onNeutralClick(which,posList);
            });
            if(neutralIcon!=Integer.MAX_VALUE){
                builder.setNeutralButtonIcon(ContextCompat.getDrawable(context,neutralIcon));
            }
        }

        // Exceptions while building content, such as reflection failures, are only printed; the
        // dialog is still created below with its title and buttons but without that content.
        try{
            if(this.content!=null){
                // Without matchField, String.valueOf shows the object's own text form.
                String showStr=this.matchField!=null ? String.valueOf(ReflectUtil.getParam(this.content,this.matchField)) : String.valueOf(this.content);
                builder.setMessage(setStyle(showStr,0,showStr.length(),contentTextColor,contentTextSize));
            } else if(this.contentList!=null && !this.contentList.isEmpty()){
                CharSequence[] csArr=new CharSequence[contentList.size()];
                for (int i = 0; i <this.contentList.size() ; i++) {
                    String showStr= String.valueOf(ReflectUtil.getParam(contentList.get(i),matchField));
                    csArr[i]=setStyle(showStr,0,showStr.length(),contentTextColor,contentTextSize);
                }
                // For a plain list, a tap makes that index the only entry in posList, or leaves
                // posList as it is when the index is already there, then reports the tap.
                builder.setItems(csArr, (dialogInterface, index) -> {
                    if(!posList.contains(index)) {
                        posList.clear();
                        posList.add(index);
                    }
                    onDialogListener.onItemClick(index);
                });
            } else if(this.choiceList!=null && !this.choiceList.isEmpty()){
                CharSequence[] csArr=new CharSequence[choiceList.size()];
                for (int i = 0; i <choiceList.size() ; i++) {
                    String showStr= String.valueOf(ReflectUtil.getParam(choiceList.get(i),matchField));
                    csArr[i]=setStyle(showStr,0,showStr.length(),contentTextColor,contentTextSize);
                }

                if(isMultiChoice){
                    // Builds the checked states in item order, e.g. choiceList [a, b, c] with
                    // defChoice [c] gives {false, false, true}; defaults that are not in the list
                    // are skipped.
                    ArrayList<Boolean> ckList=new ArrayList<>();
                    for (int i = 0; i <choiceList.size() ; i++) {
                        ckList.add(false);
                    }
                    if(defChoice!=null){
                        for(TYPE val:defChoice){
                            int index=choiceList.indexOf(val);
                            if(index>-1){
                                ckList.set(index,true);
                            }
                        }
                    }
                    boolean[] ckArr=new boolean[ckList.size()];
                    for (int i = 0; i <ckList.size() ; i++) {
                        ckArr[i]=ckList.get(i);
                    }
                    // posList follows toggles only: checking adds the index and unchecking removes
                    // it by value, so preselected items enter posList only when the user toggles
                    // them.
                    builder.setMultiChoiceItems(csArr, ckArr, (dialogInterface, index, b) -> {
                        if(b){
                            posList.add(index);
                        }else{
                            // 按值移除，而非按下标
                            posList.remove(Integer.valueOf(index));
                        }
                        onDialogListener.onItemClick(index);
                    });
                }else{
                    // The starting radio selection is the index of defChoice[0], or 0 when no
                    // defaults are given; indexOf returns -1 for a default that is not in the
                    // list, and that passes through as the checked index. posList stays empty
                    // until the user taps.
                    builder.setSingleChoiceItems(csArr, defChoice!=null && defChoice.length>0 ? choiceList.indexOf(defChoice[0]) : 0, (dialogInterface, index) -> {
                        if(!posList.contains(index)) {
                            posList.clear();
                            posList.add(index);
                        }
                        onDialogListener.onItemClick(index);
                    });
                }
            }else if(listAdapter!=null){
                // Adapter rows update posList the same way as the plain list.
                builder.setAdapter(listAdapter, (dialogInterface, index) -> {
                    if(!posList.contains(index)) {
                        posList.clear();
                        posList.add(index);
                    }
                    onDialogListener.onItemClick(index);
                });
            }else if(contentView!=null){
                // A custom content view is used only when no other content kind is set.
                builder.setView(contentView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        alertDialog=builder.create();

        return this;
    }

    /**
     * Wraps [from, to) in one TextAppearanceSpan with a normal typeface, the given pixel size and
     * a single color for every state; each caller in create passes the whole string.
     */
    SpannableStringBuilder setStyle(String str, int from,int to, int color, int size){
        SpannableStringBuilder string=new SpannableStringBuilder(str);
        ColorStateList colorStateList=ColorStateList.valueOf(color);
        TextAppearanceSpan span=new TextAppearanceSpan(null, Typeface.NORMAL,size,colorStateList,null);
        string.setSpan(span,from,to,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Converts sp to pixels with the current display metrics and rounds half up, e.g. 16 sp at a
     * scaled density of 3.0 gives 48.0 plus 0.5, which truncates to 48.
     */
    int sp2px(int sp){
        float d=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
        return (int)(d+0.5f);
    }

    /**
     * Every callback has an empty default, so an implementer overrides only the ones it needs;
     * posArr is the same list the dialog keeps changing.
     */
    public static interface OnDialogListener {
        public default void onPositiveClick(int which,ArrayList<Integer> posArr){}
        public default void onNegativeClick(int which,ArrayList<Integer> posArr){}
        public default void onNeutralClick(int which,ArrayList<Integer> posArr){}
        public default void onItemClick(int which){}
    }
}
