/*
 * Bottom dialog that edits the Invoice passed in, writing into that same object rather than
 * returning a copy. The tv_pt and tv_zzs tabs set choose_invoice_type to "0" or "1", and tv_person
 * and tv_company set rise_type to "1" or "2". Each tab also swaps which input groups are visible.
 * Touching a title field opens a BillTitlePopu of earlier entries that fills the fields. Confirm
 * checks the fields for the current type, copies them into the invoice, sets isChoose, notifies
 * both listeners and dismisses. The delete and no-bill buttons instead clear isChoose after a
 * short delay.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShopAddressActivity;
import com.lc.fxmedia.entity.BillHistoryBean;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.popup.BillTitlePopu;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;

/**
 * The dialog is its own click listener, so one switch in onClick handles every button, and the
 * constructor also calls onClick directly to pick the starting tabs.
 */
public class BillDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.order_inv_delete)
    ImageView orderInvDelete;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_zzs)
    TextView tvZzs;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_bill_title)
    EditText etBillTitle;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_nsrsbh)
    EditText etNsrsbh;
    @BindView(R.id.tv_good_detail)
    TextView tvGoodDetail;
    @BindView(R.id.et_company_name_zzs)
    EditText etCompanyNameZzs;
    @BindView(R.id.et_nsrsbh_zzs)
    EditText etNsrsbhZzs;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.ll_zzs)
    LinearLayout llZzs;
    @BindView(R.id.tv_no_bill)
    TextView tvNoBill;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_receiver_info)
    LinearLayout llReceiverInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_suozaidiqu)
    TextView tvSuozaidiqu;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.tv_suozaidiqu_text)
    TextView tvSuozaidiquText;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    TextView tvDetailAddress;


    public Context mContext;
    /**
     * Holds the constructor's type argument; 0 hides the VAT tab.
     */
    public int type = 0;
    /**
     * Read only by notifyDataSetChanged to decide whether the no-bill button shows.
     */
    public boolean isEdit = false;
    private OnCompleteListener listener;
    private getInvoice invoiceListener;
    public boolean isFirst = true;
    /**
     * Keeps the most recently opened history popup so onTouchEvent can close it; each new touch on
     * a title field replaces it.
     */
    private BillTitlePopu popu;

    /**
     * invoice must be non-null, with non-null choose_invoice_type and rise_type, because equals is
     * called on both right away.
     */
    public BillDialog(Context context, int type/*发票类型0 1*/, Invoice invoice) {
        super(context);
        this.mContext = context;
        // Inflation has to come before ButterKnife.bind, because bind looks up the views in the
        // inflated layout.
        setContentView(R.layout.bill_dialog_layout);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        ChangeUtils.setViewBackground(tvConfirm);


        this.type = type;
        // mInvoice must be set before the onClick calls below, since every tab case writes into
        // it.
        mInvoice = invoice;
        // These listeners are registered before onClick(tvZzs) runs, so the performClick calls
        // inside onClick reach onClick again.
        orderInvDelete.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvNoBill.setOnClickListener(this);
        tvPt.setOnClickListener(this);
        tvZzs.setOnClickListener(this);
        tvPerson.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvSuozaidiquText.setOnClickListener(this);

        // With type 0 the VAT tab is GONE and cannot be tapped.
        tvZzs.setVisibility(type == 0 ? View.GONE : View.VISIBLE);


        // The plain and personal tabs start selected, then the passed invoice's stored types
        // switch to their own tabs.
        setTab(tvPt, true);
        setTab(tvZzs, false);

        setTab(tvPerson, true);
        setTab(tvCompany, false);

        // This label is always styled as selected and has no click listener.
        setTab(tvGoodDetail, true);

        // Example: an invoice with type "1" goes to onClick(tvZzs). That case performs a click on
        // tvCompany, which sets rise_type to "2". It then shows the VAT and receiver groups. An
        // invoice with "0"/"2" only runs the company case. "0"/"1" runs neither, keeping the
        // personal tabs.
        if (!mInvoice.choose_invoice_type.equals("0")) {
            onClick(tvZzs);
        } else if (!mInvoice.rise_type.equals("1")) {
            onClick(tvCompany);
        }

        // Prefilling follows the same split as confirm: a personal plain invoice fills only the
        // title, a company plain invoice fills name and tax number, and a VAT invoice fills all
        // VAT and receiver fields. The region text is the three address parts joined with no
        // separator.
        if (mInvoice.choose_invoice_type.equals("0")) {
            if (mInvoice.rise_type.equals("1")) {//个人
                etBillTitle.setText(mInvoice.rise_name);
            } else {//企业
                etCompanyName.setText(mInvoice.rise_name);
                etNsrsbh.setText(mInvoice.identification);
            }
        } else {
            etCompanyNameZzs.setText(mInvoice.rise_name);
            etNsrsbhZzs.setText(mInvoice.identification);
            etRegisterAddress.setText(mInvoice.invoice_address);
            etRegisterPhone.setText(mInvoice.invoice_phone);
            etBank.setText(mInvoice.bank);
            etBankNo.setText(mInvoice.account);
            etReceiverName.setText(mInvoice.consignee_name);
            etReceiverPhone.setText(mInvoice.person_mobile);
            tvSuozaidiquText.setText(mInvoice.address_province + mInvoice.address_city + mInvoice.address_area);
            etDetailAddress.setText(mInvoice.address_details);
        }

        // On ACTION_DOWN a new mode-0 popup is made whose only active callback, selectPerson,
        // fills the title and moves the cursor to the end. Returning false lets the EditText still
        // handle the touch.
        etBillTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popu = new BillTitlePopu(mContext, 0) {
                        @Override
                        public void selectPerson(BillHistoryBean.DataBean.PersonData data) {
                            etBillTitle.setText(data.getRise_name());
                            etBillTitle.setSelection(data.getRise_name().length());
                        }

                        @Override
                        public void selectCompany(BillHistoryBean.DataBean.CompanyData data) {

                        }

                        @Override
                        public void selectTax(BillHistoryBean.DataBean.TaxData data) {

                        }
                    };

                    popu.showAsDropDown(etBillTitle);
                }
                return false;
            }
        });

        // Mode-1 popup: picking a company fills the plain-invoice company name and tax number.
        etCompanyName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popu = new BillTitlePopu(mContext, 1) {
                        @Override
                        public void selectCompany(BillHistoryBean.DataBean.CompanyData data) {
                            etCompanyName.setText(data.getRise_name());
                            etNsrsbh.setText(data.getTaxer_number());
                            etCompanyName.setSelection(data.getRise_name().length());
                        }

                        @Override
                        public void selectPerson(BillHistoryBean.DataBean.PersonData data) {

                        }

                        @Override
                        public void selectTax(BillHistoryBean.DataBean.TaxData data) {

                        }
                    };

                    popu.showAsDropDown(etCompanyName);
                }
                return false;
            }
        });

        // Mode-2 popup: picking a saved VAT record fills the six VAT fields; the receiver fields
        // are left as they are.
        etCompanyNameZzs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    popu = new BillTitlePopu(mContext, 2) {
                        @Override
                        public void selectTax(BillHistoryBean.DataBean.TaxData data) {
                            etCompanyNameZzs.setText(data.getRise_name());
                            etNsrsbhZzs.setText(data.getTaxer_number());
                            etRegisterAddress.setText(data.getAddress());
                            etRegisterPhone.setText(data.getPhone());
                            etBank.setText(data.getBank());
                            etBankNo.setText(data.getAccount());
                            etCompanyNameZzs.setSelection(data.getRise_name().length());
                        }

                        @Override
                        public void selectCompany(BillHistoryBean.DataBean.CompanyData data) {

                        }

                        @Override
                        public void selectPerson(BillHistoryBean.DataBean.PersonData data) {

                        }
                    };

                    popu.showAsDropDown(etCompanyNameZzs);
                }
                return false;
            }
        });


        // Tapping the title bar or the ll container hides the keyboard.
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });

    }


    /**
     * Callers set isEdit first and then call this; true hides the no-bill button.
     */
    public void notifyDataSetChanged() {
        tvNoBill.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }


    /**
     * The two setListener overloads fill separate slots, so both listeners can be set; setting one
     * again replaces the earlier one.
     */
    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void setListener(getInvoice listener) {
        this.invoiceListener = listener;
    }

    /**
     * Requests the keyboard for the given field with flags 0.
     */
    private void showSoftInput(EditText view) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /*
     * 获取InputMethodManager，隐藏软键盘
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token is used, so the keyboard closes whichever field has focus.
        View v = getWindow().getDecorView();

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the dialog close an open history popup. Returning true without
        // calling super consumes every such touch.
        if (popu != null && popu.isShowing()) {

            popu.dismiss();
        }
        return true;
    }

    /**
     * The caller's own object. The tab cases, confirm, the region picker and clearAll all write
     * into it, so the caller sees the changes without a return value.
     */
    private Invoice mInvoice;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The delete and no-bill buttons share this path. The keyboard is hidden at once, but
            // isChoose is cleared and the dialog dismissed only when the runnable runs 100 ms
            // later on the current thread's looper.
            case R.id.order_inv_delete:
            case R.id.tv_no_bill: {
                hideInput();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInvoice.isChoose = false;
                        dismiss();
                    }
                }, 100);
            }
            break;
            // performClick on tvPerson runs the person case first, so switching to plain always
            // resets rise_type to "1". The lines after it then show both the person and company
            // tabs again.
            case R.id.tv_pt: {//普通发票
                isFirst = true;
                mInvoice.choose_invoice_type = "0";
                setTab(tvPt, true);
                setTab(tvZzs, false);
                tvPerson.performClick();

                tvPerson.setVisibility(View.VISIBLE);//个人可见
                tvCompany.setVisibility(View.VISIBLE);

                etBillTitle.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                llZzs.setVisibility(View.GONE);
                llReceiverInfo.setVisibility(View.GONE);
            }
            break;
            // performClick on tvCompany sets rise_type to "2" and shows llCompany. The lines after
            // it must follow, because they hide llCompany and the person tab and show the VAT and
            // receiver groups.
            case R.id.tv_zzs: {
                isFirst = true;
                mInvoice.choose_invoice_type = "1";
                setTab(tvPt, false);
                setTab(tvZzs, true);
                tvCompany.performClick();

                tvPerson.setVisibility(View.GONE);
                tvCompany.setVisibility(View.VISIBLE);

                etBillTitle.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
                llZzs.setVisibility(View.VISIBLE);
                llReceiverInfo.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tv_person: {
                isFirst = true;
                // "1" and "2" are the only values this class writes to rise_type; confirm and the
                // constructor treat anything other than "1" as company.
                mInvoice.rise_type = "1";
                setTab(tvPerson, true);
                setTab(tvCompany, false);
                etBillTitle.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                llZzs.setVisibility(View.GONE);
                llReceiverInfo.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_company: {
                isFirst = true;
                mInvoice.rise_type = "2";
                setTab(tvPerson, false);
                setTab(tvCompany, true);
                etBillTitle.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                llZzs.setVisibility(View.GONE);
                llReceiverInfo.setVisibility(View.GONE);
            }
            break;

            // Which fields are checked depends on choose_invoice_type and rise_type, not on what
            // is visible. Fields are trimmed, so "  " counts as empty. The first empty field shows
            // its toast and returns before anything is written, leaving the invoice unchanged and
            // the dialog open.
            case R.id.tv_confirm: {
                if (mInvoice.choose_invoice_type.equals("0")) {//普票
                    if (mInvoice.rise_type.equals("1")) {//个人
                        String s1 = etBillTitle.getText().toString().trim();
                        if (TextUtils.isEmpty(s1)) {
                            ToastUtils.showShort("请输入发票抬头");
                            return;
                        }

                        mInvoice.rise_name = s1;
                    } else {//企业普票
                        String s1 = etCompanyName.getText().toString().trim();
                        String s2 = etNsrsbh.getText().toString().trim();
                        if (TextUtils.isEmpty(s1)) {
                            ToastUtils.showShort("请输入公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(s2)) {
                            ToastUtils.showShort("请输入纳税人识别号");
                            return;
                        }
                        mInvoice.rise_name = etCompanyName.getText().toString().trim();
                        mInvoice.identification = etNsrsbh.getText().toString().trim();

                    }

                } else {//增票资料
                    // For VAT invoices nine fields are checked in this order, and only the first
                    // empty one is reported. The region picked through tv_suozaidiqu_text is not
                    // checked.
                    String s1 = etCompanyNameZzs.getText().toString().trim();
                    String s2 = etNsrsbhZzs.getText().toString().trim();
                    String s3 = etRegisterAddress.getText().toString().trim();
                    String s4 = etRegisterPhone.getText().toString().trim();
                    String s5 = etBank.getText().toString().trim();
                    String s6 = etBankNo.getText().toString().trim();

                    String s7 = etReceiverName.getText().toString().trim();
                    String s8 = etReceiverPhone.getText().toString().trim();
                    String s9 = etDetailAddress.getText().toString().trim();

                    if (TextUtils.isEmpty(s1)) {
                        ToastUtils.showShort("请输入公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(s2)) {
                        ToastUtils.showShort("请输入纳税人识别号");
                        return;
                    }
                    if (TextUtils.isEmpty(s3)) {
                        ToastUtils.showShort("请输入注册地址");
                        return;
                    }
                    if (TextUtils.isEmpty(s4)) {
                        ToastUtils.showShort("请输入注册电话");
                        return;
                    }
                    if (TextUtils.isEmpty(s5)) {
                        ToastUtils.showShort("请输入开户行");
                        return;
                    }
                    if (TextUtils.isEmpty(s6)) {
                        ToastUtils.showShort("请输入开户行账号");
                        return;
                    }
                    if (TextUtils.isEmpty(s7)) {
                        ToastUtils.showShort("请输入收货人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(s8)) {
                        ToastUtils.showShort("请输入收货人手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(s9)) {
                        ToastUtils.showShort("请输入收货人详细地址");
                        return;
                    }

                    mInvoice.rise_name = s1;
                    mInvoice.identification = s2;
                    mInvoice.invoice_address = s3;
                    mInvoice.invoice_phone = s4;
                    mInvoice.bank = s5;
                    mInvoice.account = s6;
                    mInvoice.consignee_name = s7;
                    mInvoice.person_mobile = s8;
                    mInvoice.address_details = s9;


                }

                // isChoose is set only once validation has passed.
                mInvoice.isChoose = true;
                // Both listeners get the same invoice object, now with isChoose true, and the
                // dialog is dismissed only after both calls return.
                if (null != listener) {

                    listener.onComplete(mInvoice);
                }
                if (null != invoiceListener) {
                    invoiceListener.invoice(mInvoice);
                }

                dismiss();
            }
            break;
            case R.id.tv_suozaidiqu_text: {
                // The picker's callback ignores the result if any of the three levels is null.
                // Otherwise it stores the names, clears the street, and shows them joined, so
                // province "A", city "B" and area "C" show as "ABC".
                ShopAddressActivity.StartActivity(mContext, new ShopAddressActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem) {
                        if (provinceItem == null
                                || cityItem == null
                                || areaItem == null) {
                            return;
                        }
                        mInvoice.address_province = provinceItem.name;
                        mInvoice.address_city = cityItem.name;
                        mInvoice.address_area = areaItem.name;
                        mInvoice.address_street = "";

                        tvSuozaidiquText.setText(
                                new StringBuffer(mInvoice.address_province)
                                        .append(mInvoice.address_city)
                                        .append(mInvoice.address_area)
                                        .append(mInvoice.address_street).toString());


                    }
                });
            }
            break;
        }
    }

    /**
     * A selected tab gets the theme text colour and the e7 shape. If a main colour string is
     * stored, the background is mutated so the shared drawable resource is not changed. It is
     * filled with the stored RGB at alpha 40 of 255, for example argb(40, 255, 0, 0) for pure red,
     * and given a 1-pixel stroke in the main colour. This assumes the shape is a GradientDrawable.
     * An unselected tab gets the f7 shape and colour s20.
     */
    private void setTab(TextView tv, boolean state) {
        if (state) {
            ChangeUtils.setTextColor(tv);
            tv.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
                GradientDrawable d = (GradientDrawable) tv.getBackground().mutate();
                d.setColor(Color.argb(40, BaseApplication.basePreferences.getRed()
                        , BaseApplication.basePreferences.getGreen()
                        , BaseApplication.basePreferences.getBlue()));
                d.setStroke(1, Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));

            } else {
                tv.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            }
        } else {

            tv.setBackgroundResource(R.drawable.shape_f7_solid_corners5);
            tv.setTextColor(getContext().getResources().getColor(R.color.s20));
        }
    }

    /**
     * Empties the invoice's text and address fields and the edit fields. It leaves
     * choose_invoice_type, rise_type, isChoose and the shown region text as they are.
     */
    public void clearAll() {
        mInvoice.rise_name = "";
        mInvoice.identification = "";
        mInvoice.invoice_address = "";
        mInvoice.invoice_phone = "";
        mInvoice.bank = "";
        mInvoice.account = "";

        mInvoice.consignee_name = "";
        mInvoice.person_mobile = "";
        mInvoice.address_details = "";
        mInvoice.address_province = "";
        mInvoice.address_city = "";
        mInvoice.address_area = "";
        mInvoice.address_street = "";

        etBillTitle.setText("");
        etCompanyName.setText("");
        etNsrsbh.setText("");
        etCompanyNameZzs.setText("");
        etNsrsbhZzs.setText("");
        etRegisterAddress.setText("");
        etRegisterPhone.setText("");
        etBank.setText("");
        etBankNo.setText("");

        etReceiverName.setText("");
        etReceiverPhone.setText("");
        etDetailAddress.setText("");
    }

    /**
     * Receives the confirmed invoice; set through setListener(OnCompleteListener).
     */
    public interface OnCompleteListener {
        public void onComplete(Invoice invoice);

    }

    /**
     * Receives the same confirmed invoice as OnCompleteListener, right after it; set through the
     * other setListener overload.
     */
    public interface getInvoice {
        void invoice(Invoice invoice);
    }
}
