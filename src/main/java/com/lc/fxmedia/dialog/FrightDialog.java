/*
 * Bottom-anchored dialog for choosing a four-level delivery address (province, city, area,
 * street), loading one level at a time from the server. One ProvineCityPost request is reused for
 * every level: each call sets its type (1 to 4) and parent_id. Its callback fills the matching
 * list and shows the tab headers up to that level. When a saved Address was passed in, the
 * callback also marks the saved name and requests the next level. Tapping an item on levels 1 to 3
 * records it and requests its children, while tapping a street hands all four picks to GetAddress
 * and dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.deleadapter.ExpressAddressAdapter;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;

public class FrightDialog extends BaseDialog {
    /**
     * Static, so each new dialog replaces the callback of any earlier one. The street click
     * handler reads it when the final level is picked.
     */
    public static GetAddress getAddress;
    /**
     * Saved address used for preselection. When it is non-null, each level's response marks the
     * saved name and chains the request for the next level down.
     */
    public Address addressInfo;
    /**
     * Level currently shown, from 1 (province) to 4 (street). Every request assigns it together
     * with provineCityPost.type, so the two stay equal.
     */
    public int type;
    /**
     * Shared by all four lists so item views can be reused between them. Up to 10 spare views are
     * kept for view type 0.
     */
    public RecyclerView.RecycledViewPool viewPool;
    /**
     * Items chosen so far at each level. All four are passed as they stand to GetAddress when a
     * street is tapped.
     */
    public ExpressAddressItem provinceItem;
    public ExpressAddressItem cityItem;
    public ExpressAddressItem areaItem;
    public ExpressAddressItem streetItem;
    /**
     * Tab headers. Child 0 of each is the label TextView, and child 1 is the underline view that
     * setTab sizes and colours.
     */
    LinearLayout mGoodFrightExpressProvince;
    LinearLayout mGoodFrightExpressCity;
    LinearLayout mGoodFrightExpressArea;
    LinearLayout mGoodFrightExpressStreet;
    MyRecyclerview provincelist;
    MyRecyclerview citylist;
    MyRecyclerview arealist;
    MyRecyclerview streetlist;
    public String address;
    /**
     * One adapter per level. Each is created empty in its init method and refilled through setList
     * by the request callback.
     */
    private ExpressAddressAdapter provinceAddressAdapter;
    private ExpressAddressAdapter cityAddressAdapter;
    private ExpressAddressAdapter areaAddressAdapter;
    private ExpressAddressAdapter streetAddressAdapter;
    /**
     * Shared request for every level. The response's info.type selects which list is filled, and
     * only responses with info.code 0 are handled.
     */
    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        // o is the extra argument given to execute: the saved name at this level, or absent when
        // loading without preselection.
        @Override
        public void onSuccess(String toast, int type, final Object o, final ProvineCityPost.Info info) throws Exception {
            if (info.code == 0) {
                if (info.type == 1) {
                    hideList();
                    provincelist.setVisibility(View.VISIBLE);
                    if (o != null) {
                        new UtilAsyHandler() {
                            @Override
                            protected Object doHandler() {
                                // Flags only the item whose name equals the saved one and returns
                                // its index, or 0 when nothing matches. For example, a saved name
                                // at position 5 returns 5, and items 0 to 4 and 6 onward are
                                // cleared.
                                int index = 0;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (((String) o).equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object o) {
                                // With the matched index, the list is filled, scrolled to it and
                                // recorded as provinceItem. Its id then becomes the parent for the
                                // saved city's request.
                                provinceAddressAdapter.setList(info.list);
                                showTab1();
                                provinceItem = info.list.get((int) o);
                                provincelist.scrollToPosition((int) o);
                                ((TextView) (mGoodFrightExpressProvince.getChildAt(0))).setText(provinceItem.name);
                                if (addressInfo != null) {
                                    // type and the request's type are set together before chaining
                                    // level 2, so the tab logic knows which level is showing.
                                    provineCityPost.type = FrightDialog.this.type = 2;
                                    provineCityPost.parent_id = info.list.get((int) o).id;
                                    provineCityPost.execute(getContext(), true, FrightDialog.this.type, addressInfo.city);
                                }
                            }
                        };
                    } else {
                        // Without a saved name, the list is shown as received and no item is
                        // marked or scrolled to.
                        provinceAddressAdapter.setList(info.list);
                        showTab1();
                    }
                } else if (info.type == 2) {
                    // City branch: same matching as the province branch, but the request chained
                    // from here is for the saved area.
                    hideList();
                    if (o != null) {
                        new UtilAsyHandler() {
                            @Override
                            protected Object doHandler() {
                                int index = 0;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (((String) o).equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object o) {
                                cityAddressAdapter.setList(info.list);
                                showTab2();
                                ((TextView) (mGoodFrightExpressCity.getChildAt(0))).setText(addressInfo.city);
                                cityItem = info.list.get((int) o);
                                citylist.scrollToPosition((int) o);
                                if (addressInfo != null) {
                                    // Chains level 3 using the matched city's id as parent.
                                    provineCityPost.type = FrightDialog.this.type = 3;
                                    provineCityPost.parent_id = info.list.get((int) o).id;
                                    provineCityPost.execute(getContext(), true, FrightDialog.this.type, addressInfo.area);
                                }
                            }
                        };
                    } else {
                        cityAddressAdapter.setList(info.list);
                        showTab2();
                    }
                    // The city list is made visible after the branch, while the other levels show
                    // their list before it.
                    citylist.setVisibility(View.VISIBLE);
                } else if (info.type == 3) {
                    // Area branch: matches the saved area and chains the request for the saved
                    // street.
                    hideList();
                    arealist.setVisibility(View.VISIBLE);
                    if (o != null) {
                        new UtilAsyHandler() {
                            @Override
                            protected Object doHandler() {
                                int index = 0;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (((String) o).equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object o) {
                                areaAddressAdapter.setList(info.list);
                                showTab3();
                                ((TextView) (mGoodFrightExpressArea.getChildAt(0))).setText(addressInfo.area);
                                areaItem = info.list.get((int) o);
                                arealist.scrollToPosition((int) o);
                                if (addressInfo != null) {
                                    provineCityPost.type = FrightDialog.this.type = 4;
                                    provineCityPost.parent_id = info.list.get((int) o).id;
                                    // Last chained request. The street branch below ends the chain
                                    // without sending another.
                                    provineCityPost.execute(getContext(), true, FrightDialog.this.type, addressInfo.street);
                                }
                            }
                        };
                    } else {
                        areaAddressAdapter.setList(info.list);
                        showTab3();
                    }
                } else if (info.type == 4) {
                    // Street branch: final level, so it only fills, marks and scrolls. It records
                    // streetItem only when the list has entries.
                    hideList();
                    streetlist.setVisibility(View.VISIBLE);
                    if (o != null) {
                        new UtilAsyHandler() {
                            @Override
                            protected Object doHandler() {
                                int index = 0;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (((String) o).equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object o) {
                                streetAddressAdapter.setList(info.list);
                                showTab4();
                                streetlist.scrollToPosition((int) o);
                                // On an empty street list the index is 0 and nothing is recorded,
                                // so streetItem keeps whatever it held before.
                                if (info.list.size() > 0) {
                                    streetItem = info.list.get((int) o);
                                }
                                ((TextView) (mGoodFrightExpressStreet.getChildAt(0))).setText(addressInfo.street);
                            }
                        };
                    } else {
                        // Without a saved street, the list is just shown and nothing is
                        // preselected.
                        streetAddressAdapter.setList(info.list);
                        showTab4();
                    }
                }
            }
        }
    });

    /**
     * Inflates and binds the views, builds all four lists, then sends the province request. The
     * lists must be built first because the request callback fills their adapters.
     */
    public FrightDialog(final Context context, Address info, GetAddress getAddress) {
        super(context);
        setContentView(R.layout.dialog_good_frite);
        FrightDialog.getAddress = getAddress;
        addressInfo = info;
        ButterKnife.bind(this);

        viewPool = new RecyclerView.RecycledViewPool();
        // Spare views of type 0 are capped at 10 across the four lists sharing this pool.
        viewPool.setMaxRecycledViews(0, 10);

        iniProvince(context);
        initCity(context);
        initArea(context);
        initStreet(context);
        //执行请求
        if (info == null) {
            // The province level always uses parent id "0". The two branches differ only in
            // whether the saved province name is passed for preselection.
            provineCityPost.type = type = 1;
            provineCityPost.parent_id = "0";
            provineCityPost.execute(context, true, type);
        } else {
            provineCityPost.type = type = 1;
            provineCityPost.parent_id = "0";
            provineCityPost.execute(context, true, type, info.province);
        }

    }

    /**
     * Street list: tapping a level-4 item records it, updates its label and completes the choice.
     * If GetAddress is null, the dialog stays open with the label updated.
     */
    private void initStreet(Context context) {
        streetlist.setRecycledViewPool(viewPool);
        streetlist.setLayoutManager(new VirtualLayoutManager(context));
        streetlist.setAdapter(streetAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem expressAddressItem) {
                // The level check ignores items whose type does not match this list.
                if (expressAddressItem.type == 4) {
                    streetItem = expressAddressItem;
                    ((TextView) (mGoodFrightExpressStreet.getChildAt(0))).setText((expressAddressItem.name));
                    if (getAddress != null) {
                        getAddress.getAddress(provinceItem, cityItem, areaItem, streetItem);
                        dismiss();
                    }
                }

            }
        }));
    }

    /**
     * Area list: tapping an area records it, resets the street label to the prompt text and
     * requests the streets under that area's id.
     */
    private void initArea(final Context context) {
        arealist.setRecycledViewPool(viewPool);
        arealist.setLayoutManager(new VirtualLayoutManager(context));
        arealist.setAdapter(areaAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem expressAddressItem) {
                if (expressAddressItem.type == 3) {
                    areaItem = expressAddressItem;
                    ((TextView) (mGoodFrightExpressArea.getChildAt(0))).setText(expressAddressItem.name);
                    ((TextView) (mGoodFrightExpressStreet.getChildAt(0))).setText("请选择");
                    // Switches the dialog to level 4 and reuses the shared request, so the
                    // callback's street branch handles the reply.
                    provineCityPost.type = type = 4;
                    provineCityPost.parent_id = expressAddressItem.id;
                    provineCityPost.execute(context, true, type);
                }
            }
        }));
    }

    /**
     * City list: tapping a city records it, resets the area label and requests the areas under
     * that city's id.
     */
    private void initCity(final Context context) {
        citylist.setRecycledViewPool(viewPool);
        citylist.setLayoutManager(new VirtualLayoutManager(context));
        citylist.setAdapter(cityAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem expressAddressItem) {
                if (expressAddressItem.type == 2) {
                    cityItem = expressAddressItem;
                    ((TextView) (mGoodFrightExpressCity.getChildAt(0))).setText(expressAddressItem.name);
                    ((TextView) (mGoodFrightExpressArea.getChildAt(0))).setText("请选择");
                    provineCityPost.type = type = 3;
                    provineCityPost.parent_id = expressAddressItem.id;
                    provineCityPost.execute(context, true, type);
                }
            }
        }));
    }

    /**
     * Province list: tapping a province records it, shows its name, resets the city label and
     * requests its cities.
     */
    private void iniProvince(final Context context) {
        provincelist.setRecycledViewPool(viewPool);
        provincelist.setLayoutManager(new VirtualLayoutManager(context));
        provincelist.setAdapter(provinceAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem expressAddressItem) {
                if (expressAddressItem.type == 1) {
                    provinceItem = expressAddressItem;
                    ((TextView) (mGoodFrightExpressCity.getChildAt(0))).setText("请选择");
                    ((TextView) (mGoodFrightExpressProvince.getChildAt(0))).setText(expressAddressItem.name);
                    // The request type and this dialog's type move to level 2 together.
                    provineCityPost.type = type = 2;
                    provineCityPost.parent_id = expressAddressItem.id;
                    provineCityPost.execute(context, true, type);
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the dialog at the bottom of the screen once the window exists.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {


        super.dismiss();

    }

    /**
     * Tab header taps return to an earlier level that is already loaded, without sending a
     * request. Tapping the header of the level already shown does nothing. There is no case for
     * the street header.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.good_fright_express_area:
                if (type != 3) {
                    setType(type = 3);
                }
                break;
            case R.id.good_fright_express_province:
                if (type != 1) {
                    setType(type = 1);

                }
                break;
            case R.id.good_fright_express_city:
                if (type != 2) {
                    setType(type = 2);
                }
                break;
        }
    }

    // 显示对应级别的列表
    private void setType(int s) {
        // Shows only list s. The tab row is redrawn only when that level already has a chosen
        // item; otherwise the headers keep their current look.
        hideList();
        switch (s) {
            case 1:
                provincelist.setVisibility(View.VISIBLE);
                if (provinceItem != null) {
                    showTab1();
                }
                break;
            case 2:
                citylist.setVisibility(View.VISIBLE);
                if (cityItem != null) {
                    showTab2();
                }
                break;
            case 3:
                arealist.setVisibility(View.VISIBLE);
                if (areaItem != null) {
                    showTab3();
                }

                break;
            case 4:
                streetlist.setVisibility(View.VISIBLE);
                if (streetItem != null) {
                    showTab4();
                }
        }
    }

    /**
     * showTabN shows the first N headers, hides the rest and underlines header N as active. This
     * version shows all four headers and marks street as active.
     */
    private void showTab4() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        mGoodFrightExpressStreet.setVisibility(View.VISIBLE);
        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, false);
        setTab(mGoodFrightExpressArea, false);
        setTab(mGoodFrightExpressStreet, true);
    }

    /**
     * Level 3: street header hidden and area active. The street header is not restyled because it
     * is not visible.
     */
    private void showTab3() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, false);
        setTab(mGoodFrightExpressArea, true);
    }

    /**
     * Level 2: only province and city headers remain, with city active.
     */
    private void showTab2() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, true);
    }

    /**
     * Sizes the underline to the label's text width, rounded. For example, text measuring 48.6 px
     * gives a 49 px wide line, with the scale helper's height for 4 units. The active tab gets the
     * main colour on text and line; others get s20 text and a white line. Any exception leaves the
     * header as it was.
     */
    private void setTab(ViewGroup layout, boolean tabcolor) {
        try {


            TextView textView = (TextView) layout.getChildAt(0);
            View view = layout.getChildAt(1);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);
            TextPaint paint = textView.getPaint();
            String str = textView.getText().toString();
            int textWidth = Math.round(paint.measureText(str));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textWidth, ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
            view.setLayoutParams(lp);
            if (tabcolor) {
                textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view.setBackgroundColor(getContext().getResources().getColor(R.color.main_color));
                // These calls run after the resource colours, so whatever ChangeUtils sets is what
                // the active tab ends up with.
                ChangeUtils.setTextColor(textView);
                ChangeUtils.setViewBackground(view);
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.s20));
                view.setBackgroundColor(getContext().getResources().getColor(R.color.white));

            }
        } catch (Exception e) {

        }


    }


    /**
     * Hides all four lists, after which each caller makes the list for its level visible.
     */
    public void hideList() {
        streetlist.setVisibility(View.GONE);
        arealist.setVisibility(View.GONE);
        citylist.setVisibility(View.GONE);
        provincelist.setVisibility(View.GONE);
    }


    /**
     * Level 1: only the province header stays visible and active. The hidden city header's label
     * is reset to the prompt text before it is styled.
     */
    private void showTab1() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.GONE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince, true);
        ((TextView) mGoodFrightExpressCity.getChildAt(0)).setText("请选择");
        setTab(mGoodFrightExpressCity, true);
    }


    /**
     * Receives the four chosen items when a street is tapped. Callers are registered through the
     * constructor into the static field.
     */
    public interface GetAddress {
        void getAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area, ExpressAddressItem street);
    }

}
