/*
 * Screen of entry rows plus an inline organization list that the user can toggle. Two rows share
 * one panel: a tap sets commerceType, clears the list and requests organizations, and the response
 * fills the list with a trailing collapse row unless another type was chosen meanwhile. Tapping a
 * real organization opens a district list through HostActivity. The scan entry goes through a
 * camera-permission flow whose stored request count decides between asking the system and pointing
 * to app settings. Review mode, re-read on creation and on each resume, hides the digital property
 * row.
 */
package com.lc.fxmedia.im.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.PermissionListFile;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BenefitsProductsActivity;
import com.lc.fxmedia.activity.DigitPropertyActivity;
import com.lc.fxmedia.activity.LifeHomeActivity;
import com.lc.fxmedia.activity.MessageActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ReviewModeManager;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia2.beans.OrganizationListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.route.fragments.ContactCommerceListFrag;
import com.miretix.widget.DoubleTextView;
import com.miretix.widget.MenuRecycleView;
import com.zcx.helper.fragment.AppV4Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class ContractFragment extends AppV4Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Store id of the synthetic "收起" row appended to every list; onBindListData and onItemClick
     * use this value to tell that row apart from real organizations.
     */
    private static final int COLLAPSE_MARKER_ID = -1;
    private static final String TAG = "ContractFragment";
    private MenuRecycleView<CommerceCategoryHolder, OrganizationListBean.DataBean> commerceCategories;
    private TextView commerceCategoriesEmpty;
    private View commerceContent;
    /**
     * Holds "1" or "2" while the panel is shown and null after collapsing; async responses compare
     * against it to drop stale results.
     */
    private String commerceType;
    private ContactCommerceListFrag merchantListFragment;
    ImageView ivPlus;
    LinearLayout llTitleRoot;
    RelativeLayout rlContactBook;
    RelativeLayout rlDigitProperty;
    RelativeLayout rlPassage;
    RelativeLayout rlSecretary;
    RelativeLayout rlTitle;

    


    /**
     * 必须实现无参数的公共构造方法
     */
    public ContractFragment() {
        // Required empty public constructor
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAppBar and updateReviewModeEntries first run with the current state; the callback
        // passed to refresh then re-applies review mode.
        initAppBar();
        updateReviewModeEntries();
        ReviewModeManager.refresh(() -> updateReviewModeEntries());

        // Must run before either commerce row can be tapped, because toggleCommerceContent reads
        // commerceContent.
        initCommerceContent();

        // Both rows drive the same panel: type "1" requests organization list type 3, and type "2"
        // requests type 4.
        getView().findViewById(R.id.rl_commerce_association).setOnClickListener(v -> {
            toggleCommerceContent("1");
        });

        getView().findViewById(R.id.rl_club).setOnClickListener(v -> {
            toggleCommerceContent("2");
        });

        getView().findViewById(R.id.rl_life_home).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LifeHomeActivity.class));
        });

        getView().findViewById(R.id.rl_queue_sheet).setOnClickListener(v -> {
            Intent it = new Intent(getActivity(), LifeHomeActivity.class);
            it.putExtra("extra_title", "排队免单");
            startActivity(it);
        });

        getView().findViewById(R.id.rl_benefits).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BenefitsProductsActivity.class));
        });
    }

    /**
     * Binds the panel views and sets how each list row is drawn and clicked; the list stays empty
     * until showCommerceContent fills it.
     */
    private void initCommerceContent() {
        commerceContent = getView().findViewById(R.id.ll_commerce_content);
        commerceCategoriesEmpty = getView().findViewById(R.id.tv_commerce_categories_empty);
        commerceCategories = getView().findViewById(R.id.mrv_commerce_categories);
        commerceCategories.setListAdapter(CommerceCategoryHolder.class);
        commerceCategories.setOnListener(new MenuRecycleView.OnListener<CommerceCategoryHolder, OrganizationListBean.DataBean>() {
            @Override
            public void onBindListData(CommerceCategoryHolder holder, int position, OrganizationListBean.DataBean bean) {
                // Each row shows exactly one of two views: the collapse view for the marker, and
                // the name view for anything else.
                boolean isCollapse = bean != null && bean.getStore_id() == COLLAPSE_MARKER_ID;
                holder.info.setVisibility(isCollapse ? View.GONE : View.VISIBLE);
                holder.collapseView.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
                if (!isCollapse) {
                    // Clearing the listener and clickability keeps taps from being consumed by the
                    // name view itself.
                    holder.info.setOnClickListener(null);
                    holder.info.setClickable(false);
                    holder.info.setOneText(formatOrganizationName(bean.getStore_name()));
                    holder.info.setOneMaxLines(2);
                    holder.info.setOneGravity(Gravity.CENTER);
                    holder.info.setOneMatchParentWidth();
                    holder.info.setTwoVisible(false);
                }
            }

            @Override
            public void onItemClick(CommerceCategoryHolder holder, int position, OrganizationListBean.DataBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getStore_id() == COLLAPSE_MARKER_ID) {
                    collapseCommerceContent();
                    return;
                }
                // Real ids must be positive; rows with zero or a negative id other than the marker
                // do nothing.
                if (bean.getStore_id() <= 0) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("provinceId", -1);
                map.put("organizationId", bean.getStore_id());
                map.put("organizationName", bean.getStore_name());
                map.put("type", commerceType);
                HostActivity.gotoActivity(RouteModule.COMMERCE_DISTRICT_LIST, map);
            }
        });
    }

    /**
     * Tapping the type that is already open collapses the panel; any other case opens it for that
     * type. Example: with "1" open, tapping "1" collapses the panel, while tapping "2" reloads it
     * for "2".
     */
    private void toggleCommerceContent(String type) {
        if (commerceContent.getVisibility() == View.VISIBLE && type.equals(commerceType)) {
            collapseCommerceContent();
        } else {
            showCommerceContent(type);
        }
    }

    private void collapseCommerceContent() {
        commerceContent.setVisibility(View.GONE);
        commerceType = null;
    }

    /**
     * commerceType is set before the request so the callbacks can check it. The list is emptied
     * and the empty label hidden so the previous type's rows do not linger while loading.
     */
    private void showCommerceContent(String type) {
        commerceType = type;
        boolean association = "1".equals(type);
        commerceContent.setVisibility(View.VISIBLE);
        commerceCategories.getMenuAdapter().refreshAllData(new ArrayList<>());
        commerceCategoriesEmpty.setVisibility(View.GONE);
        ApiRequest.getOrganizationList(association ? 3 : 4, "", "", "", new ApiRequest.Callback<OrganizationListBean>() {
            @Override
            public void onSuccess(String result, OrganizationListBean data) {
                // ignore responses for a category that is no longer shown
                if (!type.equals(commerceType)) {
                    return;
                }
                // Null data or a null result both count as no organizations. The result is copied,
                // so the marker can be appended without changing the response's own list.
                List<OrganizationListBean.DataBean> orgList = data == null || data.getResult() == null
                        ? new ArrayList<>()
                        : new ArrayList<>(data.getResult());
                // Emptiness is checked before the marker is added, because the list is never empty
                // afterward. Example: zero results give a one-row list holding only the marker,
                // with the empty label shown.
                boolean empty = orgList.isEmpty();
                orgList.add(buildCollapseMarker());
                commerceCategories.getMenuAdapter().refreshAllData(orgList);
                commerceCategoriesEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (!type.equals(commerceType)) {
                    return;
                }
                // A failure is shown like an empty result: only the marker row and the empty
                // label, so the panel can still be collapsed from the list.
                List<OrganizationListBean.DataBean> orgList = new ArrayList<>();
                orgList.add(buildCollapseMarker());
                commerceCategories.getMenuAdapter().refreshAllData(orgList);
                commerceCategoriesEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private OrganizationListBean.DataBean buildCollapseMarker() {
        OrganizationListBean.DataBean bean = new OrganizationListBean.DataBean();
        bean.setStore_id(COLLAPSE_MARKER_ID);
        bean.setStore_name("收起");
        return bean;
    }

    /**
     * Splits a name over two lines. Null or empty input gives "", and a single character is
     * returned as is. Under 8 characters the split is at length/2, so "ABCDE" becomes "AB\nCDE".
     * From 8 characters on, the first line takes 4 and a longer remainder is cut to 4 plus "...",
     * so "ABCDEFGHIJ" becomes "ABCD\nEFGH...". Truncation therefore starts at 9 characters.
     */
    static String formatOrganizationName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        if (length == 1) {
            return name;
        }
        int splitIndex = length >= 8 ? 4 : length / 2;
        String second = name.substring(splitIndex);
        if (second.length() > 4) {
            second = second.substring(0, 4) + "...";
        }
        return name.substring(0, splitIndex) + "\n" + second;
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when review
     * mode changes.
     */
    private void updateReviewModeEntries() {
        if (rlDigitProperty == null) {
            return;
        }
        boolean reviewMode = ReviewModeManager.isReviewMode();
        rlDigitProperty.setVisibility(reviewMode ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ReviewModeManager.refresh(() -> updateReviewModeEntries());
    }

    private void initAppBar(){
        if (getContext() == null) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ 0xfff74746,0xfff67e4b});
        llTitleRoot.setBackground(gradientDrawable);

        // Pushes the title below the status bar by the status bar's height; rlTitle's layout
        // params must be MarginLayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        marginLayoutParams.topMargin = Utils.getStatusBarHeight(getContext());
        rlTitle.setLayoutParams(marginLayoutParams);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_contract;
    }

    /**
     * Routes taps by view id, and ids not listed are ignored. The scan entry goes through
     * checkCameraPermission rather than opening the scanner directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                IMController.goAddFriend(getContext());
                break;
            case R.id.ll_scan:
                checkCameraPermission();
                break;
            case R.id.rl_contact_book:
                startActivity(new Intent(getActivity(), ContractActivity.class));
                break;
            case R.id.rl_digit_property:
                 startActivity(new Intent(getActivity(), DigitPropertyActivity.class));
                break;
            case R.id.rl_passage:
                IMController.goOfficialList(getContext());
                break;
            case R.id.rl_secretary:
                MessageActivity.start(getString(R.string.fangxin_secretary), "0");
                break;
        }
    }

    /**
     * Opens the scanner, with a callback that ignores the scanned text, when the camera permission
     * is held. Otherwise the stored count decides: below 2 it asks the system with code 10003 and
     * shows an explanation snackbar, and at 2 or more it shows a dialog leading to settings.
     * Example: two plain denials raise the count to 2, and the third tap shows the dialog.
     */
    public void checkCameraPermission() {
        if (EasyPermissions.hasPermissions(requireContext(),
                PermissionListFile.PERMISSIONS_CAMERA_PERM)) {
            ScanQRCodeActivity.StartActivity(Objects.requireNonNull(getContext()), new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String s) {

                }
            });
        } else {
            if (BaseApplication.basePreferences.getCameraPermissionRequestCount() < 2) {
                requestPermissions(PermissionListFile.PERMISSIONS_CAMERA_PERM, 10003);
                View pview = getView();
                SnackBarUtil.show(requireActivity(), pview, "相机权限使用说明", "用于扫码识别二维码等服务");
            } else {
                showPermissionDialog("相机提示!", "由于您曾拒绝过对【相机】使用权限授权，因安全需求，系统将不会再次弹出授权对话框，如需授权请到手机系统设置里面自行选择授权");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 10003) {
            // Resetting the count means a later missing permission is requested from the system
            // again instead of going to settings.
            BaseApplication.basePreferences.saveCameraPermissionRequestCount(0);
            ToastUtils.showShort("相机权限已授权");
            ScanQRCodeActivity.StartActivity(requireContext(), new ScanQRCodeActivity.QRCode() {
                @Override
                public void onQr(String s) {

                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sets the count straight to 2, so the next tap goes to the settings
        // dialog; a plain denial adds one. Only code 10003 touches the count, but the toast shows
        // for any code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == 10003) {
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(2);
            }
        } else {
            if (requestCode == 10003) {
                BaseApplication.basePreferences.saveCameraPermissionRequestCount(BaseApplication.basePreferences.getCameraPermissionRequestCount() + 1);
            }
        }
        ToastUtils.showShort("权限申请被拒");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SnackBarUtil.dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Cancel only closes the dialog. Confirm opens this app's system details page, built from its
     * package name, and then closes.
     */
    public  void showPermissionDialog(String title, String content) {
        new MyStyleDialog(requireActivity(),title,content,"取消", "设置")
        {

            @Override
            protected void onCancel() {
                dismiss();
            }

            @Override
            protected void OnConfirm() {

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dismiss();
            }
        }.show();
    }

    /**
     * Each row holds both views, and onBindListData makes exactly one visible depending on whether
     * the bean is the collapse marker.
     */
    public static class CommerceCategoryHolder extends RecyclerView.ViewHolder {
        final DoubleTextView info;
        final View collapseView;

        public CommerceCategoryHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.dtv_info);
            collapseView = itemView.findViewById(R.id.ll_collapse);
        }
    }
}
