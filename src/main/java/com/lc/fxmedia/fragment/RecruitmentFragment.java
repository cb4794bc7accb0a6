/*
 * Shows five tabbed child lists and lets the user narrow all of them to one region. onCreateUI
 * finds the release button and the area and manager labels and routes their clicks to onClick.
 * onInitFinish then builds one RecruitmentChildFragment per tab title and hands them to a pager
 * linked to the tab strip. Tapping the area label opens a province picker built from a fixed JSON
 * list and, for a real province, a city picker filled by ApiRequest.getCityDict. The chosen id
 * goes into areaId, and changeArea pushes it to every child.
 */
package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RecruitmentManagerActivity;
import com.lc.fxmedia.activity.RecruitmentPublishActivity;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.miretix.dialog.SystemDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecruitmentFragment extends com.miretix.widget.BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button toRelease;
    private TextView tvArea;
    private TextView tvManager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Shared by the pager and changeArea; it stays null until onInitFinish runs, so changeArea
     * must not be called before then.
     */
    List<RecruitmentChildFragment> fragments;
    /**
     * Stays 0 until the user picks a region, so every child is created with 0; it is updated only
     * through the area pickers.
     */
    private int areaId;

    @Override
    protected int getContentId() {
        return R.layout.frag_recruitment;
    }

    @Override
    protected void onCreateUI(View v, ViewGroup container, Bundle savedInstanceState) {
        toRelease = v.findViewById(R.id.bt_recruit_release);
        tabLayout = v.findViewById(R.id.indicator_recruit);
        viewPager = v.findViewById(R.id.pager_recruit);
        tvArea = v.findViewById(R.id.tv_recruit_fragment_area);
        tvManager = v.findViewById(R.id.tv_recruit_fragment_manager);


        toRelease.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvManager.setOnClickListener(this);
    }

    @Override
    protected void onInitFinish(View v, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        titles.add("找货求购");
        titles.add("出租出兑");
        titles.add("求职");
        titles.add("招聘");
        titles.add("二手物品");
        fragments = new ArrayList<>();
        // Counts from 1, so the tab at position 0 gets type 1 and the fifth tab gets type 5.
        for (int i = 1; i <= titles.size(); i++) {
            fragments.add(RecruitmentChildFragment.newInstance(i, areaId));
        }
        // Uses the child fragment manager so the tab fragments belong to this fragment and not to
        // the host activity.
        pagerAdapter = new pagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Serves fragments and titles by the same position, so both lists must be the same length;
     * getCount follows fragments, and getPageTitle indexes titles with those positions.
     */
    class pagerAdapter extends FragmentPagerAdapter {
        private List<RecruitmentChildFragment> fragments;
        private List<String> titles;

        public pagerAdapter(FragmentManager fm, List<RecruitmentChildFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks from any view id not listed here are ignored.
        switch (v.getId()) {
            case R.id.bt_recruit_release:
                startActivity(new Intent(requireContext(), RecruitmentPublishActivity.class));
                break;
            case R.id.tv_recruit_fragment_area:
                getCity();
                break;
            case R.id.tv_recruit_fragment_manager:
                startActivity(new Intent(requireContext(),
                        RecruitmentManagerActivity.class));
                break;
        }
    }

    @Override
    protected void onShowChanged(boolean isShow) {
    }


    /**
     * Parses a fixed JSON list on each call; its first entry has area_id -1, and its "area_name"
     * key is the field the picker displays.
     */
    private ProvinceDictBean getProvinceData() {
        String s = "{\"data\":[{\"area_id\":-1,\"area_name\":\"全国\"},{\"area_id\":110000,\"area_name\":\"北京\"},{\"area_id\":120000,\"area_name\":\"天津\"},{\"area_id\":130000,\"area_name\":\"河北省\"},{\"area_id\":140000,\"area_name\":\"山西省\"},{\"area_id\":150000,\"area_name\":\"内蒙古自治区\"},{\"area_id\":210000,\"area_name\":\"辽宁省\"},{\"area_id\":220000,\"area_name\":\"吉林省\"},{\"area_id\":230000,\"area_name\":\"黑龙江省\"},{\"area_id\":310000,\"area_name\":\"上海\"},{\"area_id\":320000,\"area_name\":\"江苏省\"},{\"area_id\":330000,\"area_name\":\"浙江省\"},{\"area_id\":340000,\"area_name\":\"安徽省\"},{\"area_id\":350000,\"area_name\":\"福建省\"},{\"area_id\":360000,\"area_name\":\"江西省\"},{\"area_id\":370000,\"area_name\":\"山东省\"},{\"area_id\":410000,\"area_name\":\"河南省\"},{\"area_id\":420000,\"area_name\":\"湖北省\"},{\"area_id\":430000,\"area_name\":\"湖南省\"},{\"area_id\":440000,\"area_name\":\"广东省\"},{\"area_id\":450000,\"area_name\":\"广西壮族自治区\"},{\"area_id\":460000,\"area_name\":\"海南省\"},{\"area_id\":500000,\"area_name\":\"重庆\"},{\"area_id\":510000,\"area_name\":\"四川省\"},{\"area_id\":520000,\"area_name\":\"贵州省\"},{\"area_id\":530000,\"area_name\":\"云南省\"},{\"area_id\":540000,\"area_name\":\"西藏自治区\"},{\"area_id\":610000,\"area_name\":\"陕西省\"},{\"area_id\":620000,\"area_name\":\"甘肃省\"},{\"area_id\":630000,\"area_name\":\"青海省\"},{\"area_id\":640000,\"area_name\":\"宁夏回族自治区\"},{\"area_id\":650000,\"area_name\":\"新疆维吾尔自治区\"},{\"area_id\":710000,\"area_name\":\"台湾省\"},{\"area_id\":810000,\"area_name\":\"香港特别行政区\"},{\"area_id\":820000,\"area_name\":\"澳门特别行政区\"}]}";
        return new Gson().fromJson(s, ProvinceDictBean.class);
    }


    public void getCity() {

        final ProvinceDictBean provinceDictBean = getProvinceData();
        if (provinceDictBean != null) {
            // Shows the same list object that onItemClick indexes, so a tapped position maps
            // straight to its entry.
            SystemDialog systemDialog = new SystemDialog<ProvinceDictBean.DataBean>(requireContext());
            systemDialog.setContent(new ArrayList(provinceDictBean.getData()), "area_name", Color.BLACK, 14).create(new SystemDialog.OnDialogListener() {
                @Override
                public void onItemClick(int position) {
                    final ProvinceDictBean.DataBean dataBean = provinceDictBean.getData().get(position);
                    final int provinceId = dataBean.getArea_id();
                    // The -1 entry needs no city lookup; every other entry fetches its cities
                    // before the second picker can open.
                    if (provinceId != -1) {
                        ApiRequest.getCityDict(provinceId, new ApiRequest.Callback<CityDictBean>() {
                            @Override
                            public void onSuccess(String json, final CityDictBean cityDictBean) {

                                // Stores the chosen province on the city bean so the city result
                                // also carries the province it came from.
                                cityDictBean.setSelProvinceName(dataBean.getArea_name());
                                cityDictBean.setSelProvinceId(provinceId);
                                SystemDialog systemDialog = new SystemDialog<CityDictBean.DataBean>(requireContext());

                                // City entries are displayed by their "name" field, unlike the
                                // "area_name" field the provinces use.
                                systemDialog.setContent(new ArrayList(cityDictBean.getData()), "name", Color.BLACK, 14).create(new SystemDialog.OnDialogListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        cityDictBean.setSelCityPosition(position);
                                        final CityDictBean.DataBean selCity = cityDictBean.getData().get(position);
                                        // A city entry with id -1 shows the province name on the
                                        // label, and areaId takes the province id.
                                        if (selCity.getArea_id() != -1) {
                                            tvArea.setText(selCity.getName());
                                            areaId = selCity.getArea_id();
                                        } else {
                                            tvArea.setText(dataBean.getArea_name());
                                            areaId = provinceId;
                                        }
                                        changeArea();


                                    }
                                }).show();

                            }

                            // A failed city fetch opens no picker, so the label and areaId keep
                            // their previous values.
                            @Override
                            public void onError(Call call, Exception e) {

                            }
                        });
                    } else {
                        // Picking the -1 entry sets areaId to -1 and shows that entry's name, then
                        // updates every child the same way as a city pick.
                        tvArea.setText(dataBean.getArea_name());
                        areaId = dataBean.getArea_id();
                        changeArea();


                    }

                }
            }).show();
        }
    }

    public void changeArea() {
        // Hands the same areaId to each child in tab order.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).changeAreaId(areaId);
        }
    }




}
