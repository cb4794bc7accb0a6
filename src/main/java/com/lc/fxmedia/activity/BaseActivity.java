/*
 * Shared base for the app's screens: it wires a common title bar after each setContentView, drives
 * a VirtualLayout-backed RecyclerView with a scroll-to-top button, runs the fly-to-cart animation,
 * and offers popup, keyboard and EventBus helpers. Control enters through onCreate and
 * setContentView, which optionally binds ButterKnife and then runs init to look up the title-bar
 * views by id. Subclasses then call initRecyclerview or setRecyclerView, setAddCar and
 * setViewGroup before using the list, scroll or cart helpers that read those fields. The
 * popupWindow field links the popup helpers to onBackPressed, and unbinder links setContentView to
 * onDestroy. Many view lookups sit in try blocks that swallow exceptions, so a layout lacking an
 * id simply skips that step.
 */
package com.lc.fxmedia.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.BarUtils;
import com.jaeger.library.StatusBarUtil;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.LoginCarNumberPost;
import com.lc.fxmedia.conn.NoLoginCarNumberPost;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GoodListInfo;
import com.lc.fxmedia.eventbus.MainItem;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.PropertyUtils;
import com.lc.fxmedia.view.BezierTypeEvaluator;
import com.lc.fxmedia.view.MyRecyclerview;
import com.miretix.utils.DisplayMetricsUtil;
import com.zcx.helper.activity.AppActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilKeyBoard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses customise it by overriding the empty click hooks, bindViews, onBackEvent and
 * isTouchInKeyboardKeepArea.
 */
public class BaseActivity extends AppActivity {

    /**
     * Cart icon that add() flies item images towards and then pops back to full size; it must be
     * set through setAddCar before add is called.
     */
    public ImageView addCar;
    /**
     * Only the popup stored here is dismissed by onBackPressed; initPopWindow returns a new window
     * without storing it, so callers must pass it to setPopupWindow for back to close it.
     */
    public PopupWindow popupWindow;
    protected TextView centerView;
    protected ImageView leftView;
    protected TextView rightView;
    protected TextView lineView;
    protected LinearLayout vg;
    protected FrameLayout notifibarLayout;
    protected FrameLayout titleLayout;
    /**
     * Overlay container that add() inserts the flying image copy into and removes it from when the
     * path ends; set by setViewGroup.
     */
    public ViewGroup viewGroup;
    private VirtualLayoutManager virtualLayoutManager;
    protected EditText searchEt;

    public EditText getEditText() {
        return searchEt;
    }


    /**
     * Read by onNotifibarHight during init; when false the status-bar spacer keeps the height its
     * layout gives it.
     */
    private boolean isSetBarHeight = true;

    /**
     * Treats half of pxHeight as a dp value and converts it to pixels for the current density; for
     * example pxHeight 100 becomes 50 dp, which is 150 px at a density of 3.0.
     */
    public static void setViewHeight(Context mContext, View haveLife, int pxHeight) {
        ViewGroup.LayoutParams params = haveLife.getLayoutParams();
        int viewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxHeight / 2.0f,
                mContext.getResources().getDisplayMetrics());
        params.height = viewHeight;
        haveLife.setLayoutParams(params);
    }

    /**
     * Sets the raw pixel height with no conversion; the view must already have layout params, or
     * reading params.height throws.
     */
    public static void setStatusBarHeight(View view, int barHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = barHeight;
        view.setLayoutParams(params);
    }

    /**
     * Picks the not-logged-in or logged-in count request by whether a token is saved; on success
     * viewGroup is shown only for a count above zero, so 0 hides it and 3 shows it with the text
     * "3".
     */
    public void setCarNumber(TextView carNumber, ViewGroup viewGroup) {
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
                    viewGroup.setVisibility(info.number > 0 ? View.VISIBLE : View.GONE);
                    carNumber.setText(info.number + "");
                }
            });
            noLoginCarNumberPost.execute(false);
        } else {
            LoginCarNumberPost post = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
                    viewGroup.setVisibility(info.number > 0 ? View.VISIBLE : View.GONE);
                    carNumber.setText(info.number + "");

                }
            });
            post.execute(false);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Wraps the incoming context before the activity uses it, so resources resolve with the
        // font scale DisplayMetricsUtil supplies rather than the system setting.
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process StrictMode VM policy with one built from a fresh builder.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Requests light status-bar mode and a transparent status-bar colour with alpha 0.
        StatusBarUtil.setLightMode(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0);
    }

    /**
     * Stores the list used by add and the scroll helpers; when a cart layout is given, tapping it
     * calls retainActivity with MainActivity and then opens CarActivity.
     */
    public void setRecyclerView(MyRecyclerview recyclerView, RelativeLayout rl_car) {
        this.recyclerView = recyclerView;
        if (rl_car != null) {

            rl_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                    startActivity(new Intent(context, CarActivity.class));
                }
            });
        }

    }

    public void setAddCar(ImageView addCar) {
        this.addCar = addCar;
    }


    /**
     * 绑定control layout
     */
    public void setContentView(View view) {
        // Binding runs before init so injected fields exist when the title-bar hooks run; a
        // subclass whose bindViews returns false leaves unbinder null, which onDestroy checks.
        super.setContentView(view);
        if (bindViews()) {
            unbinder = ButterKnife.bind(this);
        }
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Same order as the View overload: set the layout, bind if allowed, then look up the title
        // bar.
        super.setContentView(layoutResID);
        if (bindViews()) {
            unbinder = ButterKnife.bind(this);
        }
        init();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each lookup returns null quietly when the layout lacks its id, so screens without a title
     * bar pass through; an exception in one step skips the later ones and is only printed.
     */
    private void init() {
        try {
            vg = (LinearLayout) findViewById(R.id.base_title_layout);
            onNotifibarHight(); // 状态栏高度
            onCreateLeftView(); // 左面
            onCreateCenterView(); // 中间
            onCreateRightView(); // 右面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 状态栏高度
    public void onNotifibarHight() {
        try {
            // The spacer is sized to BarUtils' status-bar height only while isSetBarHeight is
            // true; a layout without title_bar_high_layout is left unchanged.
            notifibarLayout = (FrameLayout) findViewById(R.id.title_bar_high_layout);
            if (notifibarLayout == null) {
                return;
            }
            if (isSetBarHeight) {
                setStatusBarHeight(notifibarLayout, BarUtils.getStatusBarHeight());;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wires the back image to mBackListener, which routes through onBackEvent so subclasses can
     * intercept the tap.
     */
    public View onCreateLeftView() {
        leftView = (ImageView) findViewById(R.id.base_title_left_img);
        if (leftView == null) {
            return null;
        }
        leftView.setOnClickListener(mBackListener);
        return leftView;
    }

    ;

    protected View.OnClickListener mBackListener = new View.OnClickListener() {

        public void onClick(View view) {
            onBackEvent();
        }

    };

    /**
     * All four centre views are looked up before the null check, so lineView, searchEt and
     * titleLayout are set even when the layout has no title text; selecting the title lets marquee
     * scrolling run where the layout enables it.
     */
    public View onCreateCenterView() {
        centerView = (TextView) findViewById(R.id.base_title_name_tv);
        lineView = (TextView) findViewById(R.id.base_title_line_tv);
        searchEt = (EditText) findViewById(R.id.base_title_search_et);
        titleLayout = (FrameLayout) findViewById(R.id.base_name_layout);
        if (centerView == null) {
            return null;
        }
        centerView.setSelected(true);
        return centerView;
    }

    public View onCreateRightView() {
        rightView = (TextView) findViewById(R.id.base_title_right_tv);
        if (rightView == null) {
            return null;
        }
        return rightView;
    }

    /**
     * Shows either the search field or the title, never both; both views must exist or this
     * throws.
     */
    public void setSearchEtShow(boolean show) {
        searchEt.setVisibility(show ? View.VISIBLE : View.GONE);
        centerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void setLineShow(boolean show) {
        if (lineView != null) {
            lineView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public EditText getSearchEt() {
        return searchEt;
    }


    /**
     * 设置是否需要设置当前通知栏的高度
     *
     * @param mSetBarHeight
     */
    public void setSetBarHeight(boolean mSetBarHeight) {
        // Unlike onNotifibarHight, this applies the choice at once and uses PropertyUtils' notice
        // height, while false collapses the spacer to 0; when the spacer cannot be found, only the
        // flag is stored for init to read later.
        this.isSetBarHeight = mSetBarHeight;
        try {
            notifibarLayout = (FrameLayout) findViewById(R.id.title_bar_high_layout);
            if (notifibarLayout == null) {
                return;
            }
            if (isSetBarHeight) {
                setStatusBarHeight(notifibarLayout, PropertyUtils.getNoticeHeight(this));;
            } else {
                setStatusBarHeight(notifibarLayout, 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Shared by add, setLinearLayoutManager and the cart-tap setup; set by setRecyclerView or
     * initRecyclerview.
     */
    private MyRecyclerview recyclerView;

    /**
     * Must run before setList, addList, clearAdapter, notifyDate and getVirtualLayoutManager,
     * which use the manager and adapter it creates. The pool keeps up to 10 recycled views of view
     * type 0; other types keep the pool's default limit.
     */
    public void initRecyclerview(MyRecyclerview recyclerView) {
        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private RecyclerView.RecycledViewPool viewPool;

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void clearAdapter() {
        adapter.clear();
    }

    public DelegateAdapter adapter;

    /**
     * Replaces every sub-adapter with the one given and jumps back to the top, as for a refreshed
     * first page; addList instead appends a section and refreshes.
     */
    public void setList(DelegateAdapter.Adapter adapterI) {
        adapter.clear();
        adapter.addAdapter(adapterI);
        getVirtualLayoutManager().scrollToPositionWithOffset(0, 0);
    }

    /**
     * Refreshes all sub-adapters after their data changed in place.
     */
    public void notifyDate() {
        adapter.notifyDataSetChanged();
    }

    public void addList(DelegateAdapter.Adapter adapterI) {
        adapter.addAdapter(adapterI);
        adapter.notifyDataSetChanged();
    }


    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * Delegates to onBackPressed and returns false; subclasses override it to change what the back
     * image does.
     */
    public boolean onBackEvent() {
        onBackPressed();
        return false;
    }

    /**
     * centerView is updated only when title_name exists, because a failed lookup throws and the
     * catch skips the rest of the block.
     */
    public void setTitleName(String s) {
        try {
            TextView tvTitleName = (TextView) findViewById(R.id.title_name);
            tvTitleName.setText(s);
            if (centerView != null) {
                if (centerView instanceof TextView) {
                    centerView.setVisibility(View.VISIBLE);
                    centerView.setText(s);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only title_name is changed here; color is a colour resource id, not a colour value.
     */
    public void setTitleName(String s, int color) {
        try {
            TextView tvTitleName = (TextView) findViewById(R.id.title_name);
            tvTitleName.setText(s);
            tvTitleName = (TextView) findViewById(R.id.title_name);
            tvTitleName.setTextColor(getResources().getColor(color));
        } catch (Exception e) {
        }
    }

    /**
     * A null right leaves title_right_name's text and visibility as they were but still recolours
     * it; base_title_right_tv is made visible and given the text and colour whenever it exists.
     */
    public void setRightName(String right, int color) {
        try {
            TextView tvRightName = (TextView) findViewById(R.id.title_right_name);
            if (right != null) {
                tvRightName.setText(right);
                tvRightName.setVisibility(View.VISIBLE);
            }
            tvRightName.setTextColor(getResources().getColor(color));

            rightView = (TextView) findViewById(R.id.base_title_right_tv);
            if (rightView != null) {
                if (rightView instanceof TextView) {
                    rightView.setVisibility(View.VISIBLE);
                    rightView.setText(right);
                    rightView.setTextColor(getResources().getColor(color));

                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Here a null right hides title_right_name, while base_title_right_tv is still shown and given
     * the null text.
     */
    public void setRightName(String right) {
        try {
            TextView tvRightName = (TextView) findViewById(R.id.title_right_name);
            if (right != null) {
                tvRightName.setText(right);
                tvRightName.setVisibility(View.VISIBLE);
            } else {
                tvRightName.setVisibility(View.GONE);
            }
            rightView = (TextView) findViewById(R.id.base_title_right_tv);
            if (rightView != null) {
                if (rightView instanceof TextView) {
                    rightView.setVisibility(View.VISIBLE);
                    rightView.setText(right);

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * A null right leaves the second label unchanged instead of hiding it.
     */
    public void setRightName2(String right) {
        try {

            TextView tvRightName = (TextView) findViewById(R.id.title_right_name2);
            if (right != null) {
                tvRightName.setText(right);
                tvRightName.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * right is a drawable resource id; unlike the numbered variants, a missing view here prints
     * its stack trace.
     */
    public void setRightImage(int right) {
        try {
            ImageView ivRightName = (ImageView) findViewById(R.id.title_right_image);
            ivRightName.setImageResource(right);
            ivRightName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRightImage1(int right) {
        try {
            ImageView ivRightName = (ImageView) findViewById(R.id.title_right_image1);
            ivRightName.setImageResource(right);
            ivRightName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void setRightImage2(int right) {
        try {
            ImageView ivRightName = (ImageView) findViewById(R.id.title_right_image2);
            ivRightName.setImageResource(right);
            ivRightName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }


    public void setRightImage4(int right) {
        try {
            ImageView ivRightName = (ImageView) findViewById(R.id.title_right_image4);
            ivRightName.setImageResource(right);
            ivRightName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }


    public void setRightImage3(int right) {
        try {
            ImageView ivRightName = (ImageView) findViewById(R.id.title_right_image3);
            ivRightName.setImageResource(right);
            ivRightName.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Empty click hooks; subclasses override the ones their layouts use.
     */
    public void onRightItemClick(View v) {
    }

    public void onRight1ItemClick(View v) {
    }

    public void onRightMoreClick(View v) {
    }

    public void onRightTextClick(View v) {
    }

    public void onRightImgClick(View v) {
    }

    public void onSearchDelete(View v) {   //搜索框清除

    }

    public void onRightClick(View v) {
    }


    public void onRightClick2(View v) {
    }

    public void onRightImgClick2(View v) {
    }

    public void onRightImgClick3(View v) {
    }

    public void onRightImgClick4(View v) {
    }

    /**
     * Returns the trimmed search text, or an empty string when the layout has no title_keyword
     * field.
     */
    public String getKeyword() {
        String mKeyword = "";
        try {
            mKeyword = ((EditText) findViewById(R.id.title_keyword)).getText().toString().trim();
        } catch (Exception e) {
        }
        return mKeyword;
    }

    /**
     * 设置关键字
     *
     * @param key
     */
    public void setKeyword(String key) {
        try {
            ((EditText) findViewById(R.id.title_keyword)).setText(key);
        } catch (Exception e) {
        }
    }

    /**
     * Needs recyclerView set first. Tapping the image scrolls smoothly to position 0; scroll
     * changes feed onScroll with the given manager, through View.OnScrollChangeListener on API 23
     * and up and the older RecyclerView listener below that.
     */
    public void setLinearLayoutManager(VirtualLayoutManager linearLayoutManager, ImageView iv) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll(linearLayoutManager, iv);
                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll(linearLayoutManager, iv);
                }
            });
        }

    }

    public VirtualLayoutManager getVirtualLayoutManager() {
        return virtualLayoutManager;
    }

    /**
     * Accumulate paged results across calls to setdate.
     */
    public List<GoodItem> list = new ArrayList<>();
    public List<GoodsItem> lists = new ArrayList<>();

    /**
     * Page numbers start at 0: page 0 clears both lists first and any other page appends, so
     * loading page 1 twice duplicates its items. info.singlelist and info.list must both be
     * non-null.
     */
    public void setdate(GoodListInfo info, int page) {
        if (page == 0) {
            list.clear();
            lists.clear();
        }
        list.addAll(info.singlelist);
        lists.addAll(info.list);
    }


    /**
     * 滚动到顶部按钮的显示与消失
     */
    private void onScroll(VirtualLayoutManager linearLayoutManager, ImageView iv) {
        try {
            Log.e("onScroll: ", linearLayoutManager.findFirstVisibleItemPosition() + "xx");
            // Trace by first visible position p: p of 2 or more while hidden slides the button in
            // and marks it alive; p of 1 while alive slides it out and clears the flag; p of 0 or
            // less hides it at once without touching isGoTopAlive. p of 1 while hidden, or 2 and
            // up while alive, changes nothing.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
                    iv.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Visibility is switched when the animation starts, so the button is
                            // drawn during its slide-in.
                            iv.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else if (isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = false;
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
                    iv.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                            iv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    iv.setVisibility(View.GONE);
                }
            } else {
                iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    // 返回按钮
    public void onBack(View v) {

        // Takes a View so it can serve as a click handler; it goes straight to onBackPressed and
        // bypasses onBackEvent.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clears the keyword box and closes its keyboard, then hides the keyboard for the whole
        // window and the search field and dismisses the stored popup; super runs last so the popup
        // closes before leaving. A missing title_keyword skips only this first block.
        try {
            UtilKeyBoard.closeKeybord((EditText) findViewById(R.id.title_keyword));
            ((EditText) findViewById(R.id.title_keyword)).setText("");
        } catch (Exception e) {
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (getEditText() != null) {
            UtilKeyBoard.closeKeybord(getEditText());
        }
        if (getPopupWindow() != null && getPopupWindow().isShowing()) {
            getPopupWindow().dismiss();
        }

        try {
            super.onBackPressed();
        } catch (Exception e) {
        }

    }

    public Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public boolean isGoTopAlive;

    /**
     * Subclasses return false to skip ButterKnife binding in setContentView.
     */
    protected boolean bindViews() {
        return true;
    }


    /**
     * view must be an ImageView whose drawable is copied into a new ImageView in viewGroup. Start
     * and end use window x and y measured from the recycler's top, and the control point takes the
     * cart's x with the item's y; addCar, viewGroup and recyclerView must all be set beforehand.
     */
    public void add(final View view, int position) {

        //viewF和carF未去除状态栏的位置
        int[] viewcar = new int[2];
        int[] carcar = new int[2];
        int[] recyclerView = new int[2];
        view.getLocationInWindow(viewcar);
        addCar.getLocationInWindow(carcar);
        this.recyclerView.getLocationInWindow(recyclerView);
        PointF viewF = new PointF();
        PointF carF = new PointF();
        PointF controlF = new PointF();
        viewF.x = viewcar[0];
        // Example: item at window (40, 900), cart at (600, 1800) and recycler top at 200 give
        // start (40, 700), end (600, 1600) and control point (600, 700).
        viewF.y = viewcar[1] - recyclerView[1];
        carF.x = carcar[0];
        carF.y = carcar[1] - recyclerView[1];
        controlF.x = carF.x;
        controlF.y = viewF.y;

        final ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(((ImageView) view).getDrawable());
        viewGroup.addView(imageView);               //必须把它加入的视图系统之中
        imageView.setVisibility(View.VISIBLE);

        imageView.setX(viewF.x);
        imageView.setY(viewF.y);
        ObjectAnimator animatorX = new ObjectAnimator();
        animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0);
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0);
        animatorX.setInterpolator(new AccelerateInterpolator());
        animatorY.setInterpolator(new AccelerateInterpolator());
        ValueAnimator translationAnime = ValueAnimator.ofObject(new BezierTypeEvaluator(controlF), viewF, carF);
        translationAnime.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                //不是使用layout的方式，所以必须设置它的x和y
                imageView.setX(p.x);
                imageView.setY(p.y);
                Log.e("zhangsan", "viewF:" + imageView.getX() + "," + imageView.getY());
            }
        });

/*
*       从小到大
* */
        ObjectAnimator animatorXy = new ObjectAnimator();
        animatorXy = ObjectAnimator.ofFloat(addCar, "scaleX", 0.6f, 1f);
        ObjectAnimator animatorYy = new ObjectAnimator();
        animatorYy = ObjectAnimator.ofFloat(addCar, "scaleY", 0.6f, 1f);
        animatorXy.setInterpolator(new AccelerateInterpolator());
        animatorYy.setInterpolator(new AccelerateInterpolator());

        // The builder starts the cart's grow-back only after the path and both shrink animators
        // end; those three have no order among themselves and run together. setDuration(800)
        // applies to each child, so the whole sequence takes about 1.6 seconds.
        AnimatorSet set = new AnimatorSet();
        set.play(animatorXy).with(animatorYy).after(translationAnime).after(animatorX).after(animatorY);
        set.setDuration(800);
        set.start();
        // The flying copy is removed when the path ends, so repeated taps do not leave copies in
        // viewGroup.
        translationAnime.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewGroup.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // 数据交互：使用EventBus
    public void setBroad(int index) {
        // Sends the state together with the saved token in one UserInfo event to EventBus
        // subscribers.
        UserInfo user = new UserInfo();
        user.state = index;
        user.token = BaseApplication.basePreferences.getToken();
        EventBus.getDefault().post(user);
    }

    protected void go2Main(int index) {
        // Posts the index as a MainItem, then calls retainActivity with MainActivity.
        EventBus.getDefault().post(new MainItem(index));
        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
    }

    // 点击空白位置 隐藏软件盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts on ACTION_DOWN only and always passes the event on, so hiding the keyboard never
        // consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // The keyboard is hidden when the focused EditText was not touched and the subclass
            // does not mark the point as a keep area.
            if (isShouldHideKeyboard(v, ev) && !isTouchInKeyboardKeepArea(ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subclasses return true for regions where a tap must keep the keyboard open.
     */
    protected boolean isTouchInKeyboardKeepArea(MotionEvent event) {
        return false;
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean flag;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges are strict: an EditText at (100, 200) sized 300 by 50 keeps the keyboard for a
            // touch at (150, 220), while (50, 220), or a touch exactly on x 100 or x 400, counts
            // as outside and hides it.
            flag = !(event.getX() > left)
                    || !(event.getX() < right)
                    || !(event.getY() > top)
                    || !(event.getY() < bottom);
        } else {
            // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
            flag = false;
        }
        return flag;
    }

    public PopupWindow initPopWindow(int layout) {
        // The inflated root is scaled by ScaleScreenHelper and cast to ViewGroup, so the layout
        // root must be one.
        View popView = LayoutInflater.from(this).inflate(layout, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) popView);
        PopupWindow popupWindow = new PopupWindow(popView);
        // Focusable plus outside-touchable with a non-null background lets taps outside and the
        // back key close it; the dismiss listener then restores full window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                blurredBackground(1.0f);
            }
        });

        return popupWindow;
    }

    public PopupWindow initPopWindowFromBottom(int layout) {
        PopupWindow popupWindow = initPopWindow(layout);
        // Full width and wrapping height suit the bottom placement used by showPwFromBottom.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        return popupWindow;
    }

    /**
     * A null window is ignored. The activity is dimmed to 0.7 after showing, and initPopWindow's
     * dismiss listener resets it to 1.0.
     */
    public void showPwFromBottom(PopupWindow popupWindow) {
        if (popupWindow == null)
            return;
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        blurredBackground(0.70f);
    }

    /**
     * 背景模糊
     *
     * @param bgAlpha alpha值
     */
    public void blurredBackground(float bgAlpha) {
        // Sets the alpha of the whole activity window: 1.0 is opaque and 0.7 is the dimmed look
        // used while a bottom popup shows.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
