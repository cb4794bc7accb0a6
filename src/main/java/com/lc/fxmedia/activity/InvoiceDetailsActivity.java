/*
 * Displays one invoice, fetched by the order_attach_id intent extra, and lets the user request an
 * edit. InvoiceDetailsPost's success callback stores the result in invoices and fills the badge,
 * the action link and the detail rows. The two click handlers read that same field and do nothing
 * until it is set. tv_wl opens either a logistics screen or a web view of the invoice file.
 * tvUpdate is shown only for status "0"; it opens a BillDialog whose result is copied into the
 * reused EditOrderInvoice request. A success with code 0 then re-runs the detail fetch so the
 * screen shows the edited values.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EditOrderInvoice;
import com.lc.fxmedia.conn.InvoiceDetailsPost;
import com.lc.fxmedia.dialog.BillDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

public class InvoiceDetailsActivity extends BaseActivity {

    @BindView(R.id.invoice_de_head)
    RelativeLayout invoiceDeHead;
    @BindView(R.id.invoice_de_type)
    TextView invoiceDeType;
    @BindView(R.id.invoice_de_typebutton)
    TextView invoiceDeTypebutton;
    @BindView(R.id.invoice_de_fptt)
    RelativeLayout invoiceDeFptt;
    @BindView(R.id.invoice_de_fpnr)
    RelativeLayout invoiceDeFpnr;
    @BindView(R.id.invoice_dsrsbh)
    RelativeLayout invoiceDsrsbh;
    @BindView(R.id.invoice_zcdz)
    RelativeLayout invoiceZcdz;
    @BindView(R.id.invoice_zcdh)
    RelativeLayout invoiceZcdh;
    @BindView(R.id.invoice_khh)
    RelativeLayout invoiceKhh;
    @BindView(R.id.invoice_khzh)
    RelativeLayout invoiceKhzh;
    @BindView(R.id.invoice_xdbh)
    RelativeLayout invoiceXdbh;
    @BindView(R.id.invoice_xdsj)
    RelativeLayout invoiceXdsj;
    @BindView(R.id.tv_wl)
    TextView tv_wl;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Status string taken from the intent. The detail fetch is started before this field is
     * assigned, and the success callback treats null as "".
     */
    private String status;

    public InvoiceDetailsActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously, so view binding, listeners and the first fetch
        // all happen in onAsyLayoutInit instead of here.
        setContentViewAsy(R.layout.activity_invoice_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.InvoiceDetails));
        // The id is set on the shared request object before execute, and the edit callback later
        // reuses the same object to refetch.
        invoiceDetailsPost.order_attach_id = getIntent().getStringExtra("order_attach_id");
        invoiceDetailsPost.execute(true);
        // Open type "1" goes to the logistics screen with the express number and value. Any other
        // open type opens WebActivity on download_links.
        tv_wl.setOnClickListener(view -> {
            if (invoices != null) {
                if (invoices.invoice_open_type.equals("1")) {
                    Intent intent = new Intent(InvoiceDetailsActivity.this, LogisticsDetailsActivity.class);
                    intent.putExtra("express_number", invoices.express_number);
                    intent.putExtra("express_value", invoices.express_value);
                    intent.putExtra("integral_order_id", invoices.order_attach_id);
                    intent.putExtra("status", "invoice");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("goods_name", "发票详情");
                    intent.putExtra("file", invoices.download_links);
                    startActivity(intent);
                }
            }

        });

        status = getIntent().getStringExtra("status");
        // Without a status extra, the update button keeps the visibility set in the layout.
        if (status != null) {
            tvUpdate.setVisibility(status.equals("0") ? View.VISIBLE : View.GONE);
        }
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (invoices == null) {
                    return;
                }
                // "0" maps to 0 and any other value maps to 1; the result tells BillDialog which
                // invoice form to use.
                int is_added = invoices.is_added_value_tax.equals("0") ? 0 : 1;
                Invoice invoice = new Invoice();
                BillDialog billDialog = new BillDialog(InvoiceDetailsActivity.this, is_added, invoice);
                billDialog.show();
                billDialog.setCanceledOnTouchOutside(true);
                billDialog.isEdit = true;
                billDialog.notifyDataSetChanged();
                // Plain invoices (type "0") send only the title for rise type "1" and the title
                // plus tax number otherwise. Every other invoice type also sends the registered
                // address and phone, the bank details and the full delivery contact and address.
                billDialog.setListener(new BillDialog.getInvoice() {
                    @Override
                    public void invoice(Invoice invoice) {
                        if (invoice.choose_invoice_type.equals("0")) {
                            if (invoice.rise_type.equals("1")) {
                                edit.rise_name = invoice.rise_name;
                            } else {
                                edit.rise_name = invoice.rise_name;
                                edit.taxer_number = invoice.identification;
                            }
                        } else {
                            edit.rise_name = invoice.rise_name;
                            edit.taxer_number = invoice.identification;
                            edit.address = invoice.invoice_address;
                            edit.phone = invoice.invoice_phone;
                            edit.bank = invoice.bank;
                            edit.account = invoice.account;
                            edit.consignee_name = invoice.consignee_name;
                            edit.consignee_phone = invoice.person_mobile;
                            edit.address_province = invoice.address_province;
                            edit.address_city = invoice.address_city;
                            edit.address_area = invoice.address_area;
                            edit.address_street = invoice.address_street;
                            edit.address_details = invoice.address_details;
                        }
                        // The invoice id comes from the last fetched invoice, so the edit applies
                        // to the record currently on screen.
                        edit.detail_type = "0";
                        edit.invoice_type = invoice.choose_invoice_type;
                        edit.rise = invoice.rise_type;
                        edit.invoice_id = invoices.invoice_id;
                        edit.execute(true);
                    }
                });

            }
        });
    }

    /**
     * Last successfully fetched invoice, or null before the first success. It is shared by both
     * click handlers and the success callback.
     */
    public Invoice invoices;
    /**
     * On success the server message is always shown, but details are refetched only when code is
     * 0.
     */
    public EditOrderInvoice edit = new EditOrderInvoice(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel model) throws Exception {
            super.onSuccess(toast, type, model);
            ToastUtils.showShort(model.message);
            if (model.code == 0) {
                invoiceDetailsPost.execute(true);
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    public InvoiceDetailsPost invoiceDetailsPost = new InvoiceDetailsPost(new AsyCallBack<Invoice>() {

        @Override
        public void onSuccess(String toast, int type, Invoice invoice) throws Exception {
            invoices = invoice;
            invoiceDeType.setText(invoice.choose_invoice_type.equals("0") ? "普通发票" : "增值税专用发票");
            // Billing type "0" means not yet issued: status "0" or "6" shows the not-invoiced
            // label, any other status shows the in-progress label, and the link is hidden. Types
            // "1" and "2" highlight the badge and show the link, labelled view invoice for open
            // type "0" (hidden if download_links is empty) or view logistics for open type "1".
            // Any other billing type leaves the badge and link unchanged.
            switch (invoice.billing_type) {
                case "0":
                    switch (status != null ? status : "") {
                        case "0":
                        case "6":
                            invoiceDeTypebutton.setText("未开票");
                            break;
                        default:
                            invoiceDeTypebutton.setText("开票中");
                            break;
                    }
                    invoiceDeTypebutton.setBackgroundResource(R.drawable.bill_state_btn_bg);
                    tv_wl.setVisibility(View.GONE);
                    break;
                case "1":
                    invoiceDeTypebutton.setText("已开票");
                    setTab(invoiceDeTypebutton, true);
                    tv_wl.setVisibility(View.VISIBLE);
                    switch (invoice.invoice_open_type) {
                        case "0":
                            tv_wl.setText("查看发票");
                            if (invoice.download_links.equals("")) {
                                tv_wl.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                            tv_wl.setText("查看物流");
                            break;
                    }
                    break;
                case "2":
                    invoiceDeTypebutton.setText("已冲红");
                    setTab(invoiceDeTypebutton, true);
                    tv_wl.setVisibility(View.VISIBLE);
                    switch (invoice.invoice_open_type) {
                        case "0":
                            tv_wl.setText("查看发票");
                            if (invoice.download_links.equals("")) {
                                tv_wl.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                            tv_wl.setText("查看物流");
                            break;
                    }
                    break;
            }
            ((TextView) invoiceDeFptt.getChildAt(1)).setText(invoice.rise_name);

            ((TextView) invoiceDeFpnr.getChildAt(1)).setText("商品明细");
            // Plain invoices hide all four VAT rows and show the tax-number row only when rise
            // type is not "1"; other types show and fill every row. invoices here is the same
            // object as invoice, assigned at the top of this callback.
            if (invoice.choose_invoice_type.equals("0")) {


                invoiceDsrsbh.setVisibility(invoice.rise_type.equals("1") ? View.GONE : View.VISIBLE);
                invoiceZcdz.setVisibility(View.GONE);
                invoiceZcdh.setVisibility(View.GONE);
                invoiceKhh.setVisibility(View.GONE);
                invoiceKhzh.setVisibility(View.GONE);
            } else {
                invoiceDsrsbh.setVisibility(View.VISIBLE);
                invoiceZcdz.setVisibility(View.VISIBLE);
                invoiceZcdh.setVisibility(View.VISIBLE);
                invoiceKhh.setVisibility(View.VISIBLE);
                invoiceKhzh.setVisibility(View.VISIBLE);
                ((TextView) invoiceZcdz.getChildAt(1)).setText(invoices.invoice_address);
                ((TextView) invoiceZcdh.getChildAt(1)).setText(invoices.invoice_phone);
                ((TextView) invoiceKhh.getChildAt(1)).setText(invoices.bank);
                ((TextView) invoiceKhzh.getChildAt(1)).setText(invoices.account);
            }
            ((TextView) invoiceDsrsbh.getChildAt(1)).setText(invoices.identification);
            ((TextView) invoiceXdbh.getChildAt(1)).setText(invoices.order_attach_number);
            ((TextView) invoiceXdsj.getChildAt(1)).setText(invoices.create_time);

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    /**
     * With b true, the badge gets the theme text colour; when a theme colour is stored, the
     * background is mutated so other views sharing the drawable stay unchanged. It is then filled
     * with the theme RGB at alpha 40 (about 16 percent of 255) and given a 1-pixel stroke in that
     * colour. With b false, a neutral background and colour s20 are applied.
     */
    private void setTab(TextView colortab, boolean b) {
        if (b) {
            ChangeUtils.setTextColor(colortab);
            colortab.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
                GradientDrawable myGrad = (GradientDrawable) colortab.getBackground().mutate();
                myGrad.setColor(Color.argb(40, BaseApplication.basePreferences.getRed(), BaseApplication.basePreferences.getGreen(), BaseApplication.basePreferences.getBlue()));
                myGrad.setStroke(1, Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
            } else {
                colortab.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            }
            return;
        }
        colortab.setBackgroundResource(R.drawable.shape_f7_solid_corners5);
        colortab.setTextColor(this.getResources().getColor(R.color.s20));
    }
}
