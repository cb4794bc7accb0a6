/*
 * An app bar that sets its back icon and title per RouteModule and, for a fixed set of modules,
 * closes the current activity when the left button is pressed. setAppBarType records the module
 * that the click handler installed in onFinishInflate checks later. Callbacks set by callers are
 * kept in this class and run after that check, because this class's own handler takes the parent's
 * callback slot.
 */
package com.lc.fxmedia2.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.route.RouteModule;
import com.miretix.utils.ActivityAdmin;
import com.miretix.widget.ActionBarLayout;

public class AppBarLayout extends ActionBarLayout {
    
    /**
     * Set by setAppBarType and null until then, so before that call a left click finishes nothing.
     */
    private RouteModule routeModule;
    
    /**
     * Modules whose left button closes the screen; BUSINESS_CENTER is absent, so its left button
     * only reaches the caller's callback.
     */
    private final RouteModule[] finishForLeft = new RouteModule[]{
            RouteModule.CITY_LIST,
            RouteModule.BUSINESS_DISTRICT_LIST,
            RouteModule.MERCHANT_ENTERPRISE_LIST,
            RouteModule.PRODUCTS_LIST,
            RouteModule.ENTERPRISE_INTRODUCTION,
            RouteModule.MERCHANT_DETAIL,
            RouteModule.GOODS_DETAIL,
            RouteModule.ENTERPRISE_DETAIL,
            RouteModule.MAIN_BUSINESS_TYPE,
            RouteModule.ALL_CLASSIFY,
            RouteModule.ALL_TWO_CLASSIFY,
            RouteModule.CASHIER_DESK,
            RouteModule.COMMERCE_LIST,
            RouteModule.COMMERCE_DISTRICT_LIST
    };
    
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The caller's callback, kept here and not in the parent, so it can be set before or after
     * inflation.
     */
    private OnClickCallback onClickCallback;
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The handler is registered through super because this class's setOnClickCallback only
        // stores the caller's callback.
        super.setOnClickCallback(id -> {
            // 100：左侧按钮
            if (id == 100) {
                for (RouteModule module : finishForLeft) {
                    if (routeModule == module) {
                        // Finishes whichever activity ActivityAdmin reports as current, not
                        // necessarily the one hosting this view; enum values are distinct, so at
                        // most one entry matches.
                        Activity activity = ActivityAdmin.getInstance().currentActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }
    
            // Runs after the finish check for every id, including 100.
            if (onClickCallback != null) {
                onClickCallback.onClick(id);
            }
        });
    }
    
    public AppBarLayout setAppBarType(RouteModule routeModule) {
        this.routeModule = routeModule;
        
        // Padding, title size and colour are applied for every module before the branches; a
        // module with no branch keeps these and gets no icon or title here.
        setLeftPadding(15, 0, 0, 0);
        setTitleSize(15);
        setTitleColor(ContextCompat.getColor(getContext(), R.color.color_111111));
        
        if (routeModule == RouteModule.BUSINESS_CENTER) {
    
            setTitleText("商企中心");
    
        } else if (routeModule == RouteModule.CITY_LIST || routeModule == RouteModule.BUSINESS_DISTRICT_LIST) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
    
        } else if (routeModule == RouteModule.MERCHANT_ENTERPRISE_LIST) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
    
        } else if (routeModule == RouteModule.PRODUCTS_LIST) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("产品");
    
        } else if (routeModule == RouteModule.ENTERPRISE_INTRODUCTION) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
    
        } else if (routeModule == RouteModule.MERCHANT_DETAIL) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("商家详情");
    
        } else if (routeModule == RouteModule.GOODS_DETAIL) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
    
        } else if (routeModule == RouteModule.ENTERPRISE_DETAIL) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("企业详情");

        } else if (routeModule == RouteModule.MAIN_BUSINESS_TYPE) {

            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("主营类目");
            
        }  else if (routeModule == RouteModule.ALL_CLASSIFY) {
            
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("全部分类");
            
        } else if (routeModule == RouteModule.ALL_TWO_CLASSIFY) {
    
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            
        } else if (routeModule == RouteModule.CASHIER_DESK) {
            
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            setTitleText("收银台");
            
        } else if (routeModule == RouteModule.COMMERCE_LIST || routeModule == RouteModule.COMMERCE_DISTRICT_LIST) {
            
            setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
            
        }
        // Returns this so calls can be chained.
        return this;
    }
    
    /**
     * Does not call super, so the internal handler stays in place while the caller's callback is
     * stored.
     */
    @Override
    public void setOnClickCallback(OnClickCallback callback) {
        this.onClickCallback = callback;
    }
}
