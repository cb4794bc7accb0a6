/*
 * Shows a guide screen made of a JazzyViewPager that pages through images with a rotate-up
 * transition, plus a button that marks the guide as seen. onCreate sets the layout, binds views
 * and configures the pager, and it also saves the recommend and ad flags in basePreferences. The
 * binding wires help_btn to onViewClicked, which saves the guide flag. If either stored token is
 * empty, onViewClicked opens NewLoginActivity first, and in both cases it then closes the
 * activity.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.viewpager.JazzyViewPager;
import com.lc.fxmedia.view.viewpager.OutlineContainer;

public class GuideActivity extends BaseActivity {

    private Animation animation2;
    JazzyViewPager jazzyPager;
    TextView helpBtn;
    private int[] pages;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come before setupJazziness, because jazzyPager is null until it is bound.
        ButterKnife.bind(this);

        // The array holds a single image, so getCount returns 1 and the pager shows one page.
        pages = new int[]{R.mipmap.guide_1};

        setupJazziness(JazzyViewPager.TransitionEffect.RotateUp);
        BaseApplication.basePreferences.saveRecommend(true);
        BaseApplication.basePreferences.saveAd(true);
    }

    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        jazzyPager.setTransitionEffect(effect);
        jazzyPager.setAdapter(new MainAdapter());
        // Adds a 30-pixel gap between adjacent pages.
        jazzyPager.setPageMargin(30);
        jazzyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void onViewClicked() {
        BaseApplication.basePreferences.saveIsGuide(true);
        // If either the main token or the Rong token is empty, the user is sent to login.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())
                || TextUtils.isEmpty(BaseApplication.basePreferences.getRongToken())) {
            startVerifyActivity(NewLoginActivity.class);
            finish();
        }

        finish();
    }

    private class MainAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The imageView field is overwritten each time a page is created, so it holds only the
            // most recently created page.
            imageView = new ImageView(GuideActivity.this);
            imageView.setImageResource(pages[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The -1 arguments are MATCH_PARENT for both width and height.
            container.addView(imageView, -1, -1);
            // Registering the view by position lets destroyItem later find it through
            // findViewFromObject.
            jazzyPager.setObjectForPosition(imageView, position);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(jazzyPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // When the page view is an OutlineContainer, the object is compared with its first
            // child rather than with the container itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }
}
