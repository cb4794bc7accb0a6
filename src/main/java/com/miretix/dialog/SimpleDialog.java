/*
 * Builds a two-button message dialog from the dialog_simple layout on top of BaseDialog. The
 * constructor looks up the title, content, button, divider and spacer views once, hides the title
 * and applies the default style. Each setter then changes one view and returns the same instance
 * for chaining. Taps on either button go through a single OnButtonListener that is read at click
 * time. setStyle switches the button bar between a full two-button row with dividers, wrap-content
 * rows with the end spacer shown, and no buttons at all.
 */
package com.miretix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.miretix.R;

public class SimpleDialog extends BaseDialog{

    // 按钮区域的分割线与布局样式
    public enum Style{
        /**
         * setStyle has explicit branches for KEEP_RIGHT, SINGLE_BTN and TIP; any other value,
         * including DEFAULT, falls to the final branch that shows both buttons and both dividers.
         */
        DEFAULT,KEEP_RIGHT,SINGLE_BTN,TIP
    }

    private LinearLayout llyBtn;
    private TextView tvTitle,tvContent,tvLeft,tvRight;
    private Space spaceEnd;
    private View divideHorizontal,divideVertical;
    /**
     * While this is null, button taps call nothing.
     */
    private OnButtonListener onButtonListener;

    /**
     * A subclass layout must contain every id looked up in initView, because the setters use those
     * views directly.
     */
    protected SimpleDialog(Context context, int layoutId) {
        super(context, layoutId);
        initView();
    }

    public static SimpleDialog create(Context context){
        return new SimpleDialog(context,R.layout.dialog_simple);
    }

    private void initView(){
        llyBtn=getView(R.id.lly_btn);
        tvTitle=getView(R.id.tv_title);
        tvContent=getView(R.id.tv_content);
        divideHorizontal=getView(R.id.divide_horizontal);
        tvLeft=getView(R.id.tv_left);
        divideVertical=getView(R.id.divide_vertical);
        tvRight=getView(R.id.tv_right);
        spaceEnd=getView(R.id.space_end);

        // The title starts hidden, and setTitleText with non-empty text is the only shown way to
        // reveal it.
        tvTitle.setVisibility(View.GONE);

        // Applied only after all views are bound, because setStyle touches the dividers, buttons,
        // spacer and button row.
        setStyle(Style.DEFAULT);

        // The listener is read on each click rather than captured here, so setOnButtonListener
        // works whether it is called before or after construction.
        setOnClickListener(R.id.tv_left,view -> {
            if(onButtonListener!=null){
                onButtonListener.onLeftBtn(this);
            }
        });

        setOnClickListener(R.id.tv_right,view -> {
            if(onButtonListener!=null){
                onButtonListener.onRightBtn(this);
            }
        });
    }

    /**
     * Overridden only to narrow the return type so chained calls keep SimpleDialog's setters; the
     * cast assumes the base method returns this instance.
     */
    public SimpleDialog setBackground(int resId){
        return (SimpleDialog)super.setBackground(resId);
    }

    /**
     * Null or empty text hides the title instead of leaving a blank row; any other text shows the
     * title and replaces its text.
     */
    public SimpleDialog setTitleText(CharSequence content){
        if(TextUtils.isEmpty(content)){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(content);
        }
        return this;
    }

    public SimpleDialog setContentText(CharSequence content){
        tvContent.setText(content);
        return this;
    }

    public SimpleDialog setBtnText(CharSequence left,CharSequence right){
        tvLeft.setText(left);
        tvRight.setText(right);
        return this;
    }

    public SimpleDialog setTitleColor(int color){
        tvTitle.setTextColor(color);
        return this;
    }

    public SimpleDialog setContentColor(int color){
        tvContent.setTextColor(color);
        return this;
    }

    public SimpleDialog setBtnColor(int left,int right){
        tvLeft.setTextColor(left);
        tvRight.setTextColor(right);
        return this;
    }

    public SimpleDialog setDivideColor(int color){
        divideHorizontal.setBackgroundColor(color);
        divideVertical.setBackgroundColor(color);
        return this;
    }

    /**
     * The single-argument TextView.setTextSize reads the value as scaled pixels (sp).
     */
    public SimpleDialog setTitleSize(int size){
        tvTitle.setTextSize(size);
        return  this;
    }

    public SimpleDialog setContentSize(int size){
        tvContent.setTextSize(size);
        return  this;
    }

    public SimpleDialog setBtnSize(int left,int right){
        tvLeft.setTextSize(left);
        tvRight.setTextSize(right);
        return  this;
    }

    public SimpleDialog setTitleGravity(int gravity){
        tvTitle.setGravity(gravity);
        return  this;
    }

    public SimpleDialog setContentGravity(int gravity){
        tvContent.setGravity(gravity);
        return  this;
    }

    /**
     * Cancellation is posted through tvContent with the given delay in milliseconds, e.g.
     * autoCancel(2000) schedules cancel about two seconds later.
     */
    public SimpleDialog autoCancel(long delay){
        if(tvContent !=null){
            tvContent.postDelayed(this::cancel,delay);
        }
        return this;
    }

    /**
     * Each branch sets only the views it names and leaves the rest as they are, so the result
     * depends on earlier calls: DEFAULT after SINGLE_BTN shows both buttons again but keeps the
     * wrap-content width that SINGLE_BTN gave llyBtn.
     */
    public SimpleDialog setStyle(Style style){
        if(style==Style.KEEP_RIGHT){
            divideHorizontal.setVisibility(View.GONE);
            divideVertical.setVisibility(View.GONE);
            spaceEnd.setVisibility(View.VISIBLE);
            // The cast requires llyBtn's layout params to be LinearLayout params, and
            // setLayoutParams is called again so the changed width is applied.
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)llyBtn.getLayoutParams();
            params.width=LinearLayout.LayoutParams.WRAP_CONTENT;
            llyBtn.setLayoutParams(params);
        }else if(style==Style.SINGLE_BTN){
            divideHorizontal.setVisibility(View.GONE);
            divideVertical.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            spaceEnd.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)llyBtn.getLayoutParams();
            params.width=LinearLayout.LayoutParams.WRAP_CONTENT;
            llyBtn.setLayoutParams(params);
        }else if(style==Style.TIP){
            spaceEnd.setVisibility(View.GONE);
            divideHorizontal.setVisibility(View.GONE);
            divideVertical.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }else{
            spaceEnd.setVisibility(View.GONE);
            divideHorizontal.setVisibility(View.VISIBLE);
            divideVertical.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SimpleDialog setOnButtonListener(OnButtonListener listener){
        onButtonListener =listener;
        return this;
    }

    /**
     * Each callback receives the dialog itself, so the handler can dismiss or change it.
     */
    public interface OnButtonListener{
        void onLeftBtn(SimpleDialog dialog);
        void onRightBtn(SimpleDialog dialog);
    }

}
