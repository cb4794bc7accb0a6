/*
 * Connects a JoinApplyActivity to its layout. The constructor looks up each required view id,
 * casts it to the type of the matching activity field, and gives eighteen views a debounced click
 * listener that forwards to the activity's single onViewClicked. Ten of those clickable views are
 * also stored in activity fields. The other eight are fetched only for their click and are kept
 * only in this binding's own View fields. unbind nulls every activity field, detaches all eighteen
 * listeners, and refuses a second call. Any missing id aborts construction, so the layout must
 * contain all of them.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.miretix.widget.SelfSpinner;
import com.miretix.widget.StyleTextView;

public class JoinApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private JoinApplyActivity target;

  /**
   * There is one field per view that got a listener, including the eight click-only views that
   * have no activity field; unbind needs these fields to call setOnClickListener(null).
   */
  private View cityLayoutView;

  private View businessLayoutView;

  private View organizationLayoutView;

  private View classifyLayoutView;

  private View locationLayoutView;

  private View getLocationView;

  private View applyBtnView;

  private View protocolNameView;

  private View serviceView;

  private View mainBusinessLayoutView;

  private View locationLayout2View;

  private View idCardFrontLayoutView;

  private View idCardBackLayoutView;

  private View idCardFrontBtnView;

  private View idCardBackBtnView;

  private View businessLicenseBtnView;

  private View bankProofBtnView;

  private View storeLogoBtnView;

  /**
   * Searches from the decor view, so setContentView must already have run; otherwise the first
   * lookup, join_storename_tv, throws.
   */
  public JoinApplyActivity_ViewBinding(JoinApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. If a lookup or cast fails partway, the exception names the field from
   * its description string, and every field and listener after that point stays unset. Because the
   * constructor throws, no Unbinder exists to release the ones already set.
   */
  public JoinApplyActivity_ViewBinding(final JoinApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mStorenameTv = Utils.findRequiredViewAsType(source, R.id.join_storename_tv, "field 'mStorenameTv'", EditText.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.join_name_tv, "field 'mNameTv'", EditText.class);
    // Cast to TextView, unlike the EditText fields around it, so the activity field only needs to
    // accept a TextView.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.join_phone_et, "field 'mPhoneEt'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.join_city_tv, "field 'mCityTv'", TextView.class);
    // For clickable fields the description names both the field and onViewClicked, so a failure
    // message shows that both bindings depend on this id.
    view = Utils.findRequiredView(source, R.id.join_city_layout, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = Utils.castView(view, R.id.join_city_layout, "field 'mCityLayout'", LinearLayout.class);
    cityLayoutView = view;
    // Each anonymous listener captures the final target parameter. All eighteen send the clicked
    // view to the same onViewClicked, which has to branch on its id. The debounce drops a click
    // that arrives before an earlier debounced click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBusinessTv = Utils.findRequiredViewAsType(source, R.id.join_business_tv, "field 'mBusinessTv'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_business_layout, "field 'mBusinessLayout' and method 'onViewClicked'");
    target.mBusinessLayout = Utils.castView(view, R.id.join_business_layout, "field 'mBusinessLayout'", LinearLayout.class);
    businessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_organization_layout, "field 'mOrganizationLayout' and method 'onViewClicked'");
    target.mOrganizationLayout = Utils.castView(view, R.id.join_organization_layout, "field 'mOrganizationLayout'", LinearLayout.class);
    organizationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrganizationTv = Utils.findRequiredViewAsType(source, R.id.join_organization_tv, "field 'mOrganizationTv'", TextView.class);
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.join_classify_tv, "field 'mClassifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_classify_layout, "field 'mClassifyLayout' and method 'onViewClicked'");
    target.mClassifyLayout = Utils.castView(view, R.id.join_classify_layout, "field 'mClassifyLayout'", LinearLayout.class);
    classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.join_location_tv, "field 'mLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_location_layout, "field 'mLocationLayout' and method 'onViewClicked'");
    target.mLocationLayout = Utils.castView(view, R.id.join_location_layout, "field 'mLocationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // join_location_tv_2 fills mBankLocationTv, while join_location_layout_2 is bound further down
    // for clicks only and has no activity field.
    target.mBankLocationTv = Utils.findRequiredViewAsType(source, R.id.join_location_tv_2, "field 'mBankLocationTv'", TextView.class);
    // The listener goes on this TextView itself, so a tap on this view reaches onViewClicked with
    // the join_get_location id.
    view = Utils.findRequiredView(source, R.id.join_get_location, "field 'mGetLocationTv' and method 'onViewClicked'");
    target.mGetLocationTv = Utils.castView(view, R.id.join_get_location, "field 'mGetLocationTv'", TextView.class);
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.join_address_et, "field 'mAddressEt'", EditText.class);
    // Only looked up here; the binding attaches no adapter or layout manager, so the activity must
    // set them up itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.join_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_apply_btn, "field 'mApplyBtn' and method 'onViewClicked'");
    target.mApplyBtn = Utils.castView(view, R.id.join_apply_btn, "field 'mApplyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the StyleTextView type at runtime; any other view class under this id makes
    // it throw.
    view = Utils.findRequiredView(source, R.id.stv_protocol_name, "field 'stvProtocolName' and method 'onViewClicked'");
    target.stvProtocolName = Utils.castView(view, R.id.stv_protocol_name, "field 'stvProtocolName'", StyleTextView.class);
    protocolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The prefix and the checkbox are bound without listeners, so only the activity reads or
    // watches cbProtocol's checked state.
    target.stvProtocolPrefix = Utils.findRequiredViewAsType(source, R.id.stv_protocol_prefix, "field 'stvProtocolPrefix'", StyleTextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgBusinessCenterType = Utils.findRequiredViewAsType(source, R.id.rg_business_center_type, "field 'rgBusinessCenterType'", RadioGroup.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tv_enter_name, "field 'tvEnterName'", TextView.class);
    // The layout must declare ssn_enter_type as a SelfSpinner or a subclass of it, or the typed
    // lookup throws.
    target.ssnEnterType = Utils.findRequiredViewAsType(source, R.id.ssn_enter_type, "field 'ssnEnterType'", SelfSpinner.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'etIdCardNo'", EditText.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    // Last view that gets both an activity field and a listener; the click-only views follow after
    // the plain fields.
    view = Utils.findRequiredView(source, R.id.ll_main_business, "field 'llMainBusiness' and method 'onViewClicked'");
    target.llMainBusiness = Utils.castView(view, R.id.ll_main_business, "field 'llMainBusiness'", LinearLayout.class);
    mainBusinessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicLable = Utils.findRequiredViewAsType(source, R.id.tv_pic_lable, "field 'tvPicLable'", TextView.class);
    target.join_money = Utils.findRequiredViewAsType(source, R.id.join_money, "field 'join_money'", TextView.class);
    target.rgAuthType = Utils.findRequiredViewAsType(source, R.id.rg_auth_type, "field 'rgAuthType'", RadioGroup.class);
    target.rgIdType = Utils.findRequiredViewAsType(source, R.id.rg_id_type, "field 'rgIdType'", RadioGroup.class);
    target.llCompanyCredentials = Utils.findRequiredViewAsType(source, R.id.ll_company_credentials, "field 'llCompanyCredentials'", LinearLayout.class);
    target.etAccountBankName = Utils.findRequiredViewAsType(source, R.id.area_et_account_bank_name, "field 'etAccountBankName'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.area_et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccountSubBranch = Utils.findRequiredViewAsType(source, R.id.area_et_account_sub_branch, "field 'etAccountSubBranch'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.area_et_bank_number, "field 'etBankNumber'", EditText.class);
    // This container and the image views around it get no listeners; showing, hiding or filling
    // them is left to the activity.
    target.onboardingPhotos = Utils.findRequiredViewAsType(source, R.id.onboarding_photos, "field 'onboardingPhotos'", LinearLayout.class);
    target.ivHandheldId = Utils.findRequiredViewAsType(source, R.id.iv_handheld_id, "field 'ivHandheldId'", ImageView.class);
    // These two use findRequiredView without a type, so the activity fields only need to accept a
    // View and no cast can fail here.
    target.handheldIdLabel = Utils.findRequiredView(source, R.id.handheld_id_label, "field 'handheldIdLabel'");
    target.handheldIdPreview = Utils.findRequiredView(source, R.id.handheld_id_preview, "field 'handheldIdPreview'");
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivBankProof = Utils.findRequiredViewAsType(source, R.id.iv_bank_proof, "field 'ivBankProof'", ImageView.class);
    target.companyNumberId = Utils.findRequiredViewAsType(source, R.id.company_number_id, "field 'companyNumberId'", EditText.class);
    target.ll_join_money = Utils.findRequiredViewAsType(source, R.id.ll_join_money, "field 'll_join_money'", LinearLayout.class);
    // From here on, views are fetched only for their clicks: the description names just the
    // method, and the view is kept only in this binding so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.join_location_layout_2, "method 'onViewClicked'");
    locationLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_id_card_front and btn_id_card_front get separate listeners, so onViewClicked receives a
    // different id depending on which of the two is tapped.
    view = Utils.findRequiredView(source, R.id.ll_id_card_front, "method 'onViewClicked'");
    idCardFrontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_back, "method 'onViewClicked'");
    idCardBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the layouts above, these button views are never stored in the activity, so
    // onViewClicked can identify them only by getId().
    view = Utils.findRequiredView(source, R.id.btn_id_card_front, "method 'onViewClicked'");
    idCardFrontBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id_card_back, "method 'onViewClicked'");
    idCardBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business_license, "method 'onViewClicked'");
    businessLicenseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_proof, "method 'onViewClicked'");
    bankProofBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; once the constructor returns, every field and listener that unbind clears has
    // been set.
    view = Utils.findRequiredView(source, R.id.btn_store_logo, "method 'onViewClicked'");
    storeLogoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, and may be called only once.
   */
  @Override
  public void unbind() {
    JoinApplyActivity target = this.target;
    // A second call sees target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked released before any field or listener is cleared.
    this.target = null;

    // Nulls every activity field the constructor assigned, including the clickable ones, so the
    // activity must not read these fields after unbind.
    target.mStorenameTv = null;
    target.mNameTv = null;
    target.mPhoneEt = null;
    target.mCityTv = null;
    target.mCityLayout = null;
    target.mBusinessTv = null;
    target.tvMainBusiness = null;
    target.mBusinessLayout = null;
    target.mOrganizationLayout = null;
    target.mOrganizationTv = null;
    target.mClassifyTv = null;
    target.mClassifyLayout = null;
    target.mLocationTv = null;
    target.mLocationLayout = null;
    target.mBankLocationTv = null;
    target.mGetLocationTv = null;
    target.mAddressEt = null;
    target.recyclerView = null;
    target.mApplyBtn = null;
    target.stvProtocolName = null;
    target.stvProtocolPrefix = null;
    target.cbProtocol = null;
    target.tvService = null;
    target.rgBusinessCenterType = null;
    target.etInviteCode = null;
    target.tvEnterName = null;
    target.ssnEnterType = null;
    target.etCreditCode = null;
    target.etIdCardNo = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivStoreLogo = null;
    target.llMainBusiness = null;
    target.tvPicLable = null;
    target.join_money = null;
    target.rgAuthType = null;
    target.rgIdType = null;
    target.llCompanyCredentials = null;
    target.etAccountBankName = null;
    target.etAccountName = null;
    target.etAccountSubBranch = null;
    target.etBankNumber = null;
    target.onboardingPhotos = null;
    target.ivHandheldId = null;
    target.handheldIdLabel = null;
    target.handheldIdPreview = null;
    target.ivBusinessLicense = null;
    target.ivBankProof = null;
    target.companyNumberId = null;
    target.ll_join_money = null;

    // Detaching the listeners removes the inner classes that capture target; without this step the
    // views would keep a reference to the activity.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    businessLayoutView.setOnClickListener(null);
    businessLayoutView = null;
    organizationLayoutView.setOnClickListener(null);
    organizationLayoutView = null;
    classifyLayoutView.setOnClickListener(null);
    classifyLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    protocolNameView.setOnClickListener(null);
    protocolNameView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    mainBusinessLayoutView.setOnClickListener(null);
    mainBusinessLayoutView = null;
    locationLayout2View.setOnClickListener(null);
    locationLayout2View = null;
    idCardFrontLayoutView.setOnClickListener(null);
    idCardFrontLayoutView = null;
    idCardBackLayoutView.setOnClickListener(null);
    idCardBackLayoutView = null;
    idCardFrontBtnView.setOnClickListener(null);
    idCardFrontBtnView = null;
    idCardBackBtnView.setOnClickListener(null);
    idCardBackBtnView = null;
    businessLicenseBtnView.setOnClickListener(null);
    businessLicenseBtnView = null;
    bankProofBtnView.setOnClickListener(null);
    bankProofBtnView = null;
    // The eight click-only views are detached here too; their listeners could not be reached any
    // other way, because the activity has no field for those views.
    storeLogoBtnView.setOnClickListener(null);
    storeLogoBtnView = null;
  }
}
