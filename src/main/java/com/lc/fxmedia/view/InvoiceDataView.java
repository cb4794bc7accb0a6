/*
 * Invoice form that shows an Invoice object's settings as selectable tabs and text fields, and
 * writes every edit straight back into that same object. ButterKnife.bind fills the view fields
 * and routes tab clicks to onClick. setInvoice must then run before onClick or canInv, because
 * both read the invoice field. setdata draws the starting state, onClick and the TextChange
 * watcher keep the object in step with the user, and canInv checks the object, not the fields,
 * before the caller submits it.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;

public class InvoiceDataView extends LinearLayout{

    public Invoice invoice;
    public Context context;
    TextView mOrderInvPtfp;
    TextView mOrderInvZzsfp;
    TextView tv_gr;
    TextView tv_gs;
    EditText tcmc;
    EditText sprphone;
    LinearLayout sprxx;
    LinearLayout qyxx;

    EditText qymc;
    EditText nsrsbh;
    EditText zcdz;
    EditText zcphone;
    EditText khyh;
    EditText yhzh;
    EditText spremail;
    TextView spmx;

    public InvoiceDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.draw_invoice, this);
        ButterKnife.bind(this);
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        setdata();
    }

    /**
     * Applies the stored choices in a fixed order: which type tabs exist, which type is chosen,
     * the detail tab, personal or company fields, then the text. Values other than "1" and "2" in
     * the first two switches change nothing.
     */
    private void setdata() {
        switch (invoice.suppost_invoice_type) {
            case "1":
                mOrderInvPtfp.setVisibility(View.VISIBLE);
                mOrderInvZzsfp.setVisibility(View.GONE);
                break;
            case "2":
                mOrderInvPtfp.setVisibility(View.VISIBLE);
                mOrderInvZzsfp.setVisibility(View.VISIBLE);
                break;
        }
        switch (invoice.choose_invoice_type) {
            case "1":
                // performClick goes through the bound listener into onClick. Choosing type 2 here
                // therefore also forces rise_type to "2" before the rise check below reads it.
                mOrderInvPtfp.performClick();
                break;
            case "2":
                mOrderInvZzsfp.performClick();
                break;
        }
        // detail_type and rise_type must be non-null here, since equals is called on them.
        if (invoice.detail_type.equals("1")) {
            setTab(spmx, true);
        }
        if (invoice.rise_type.equals("1")) {
            setTab(tv_gr, true);
            setTab(tv_gs, false);
            tcmc.setVisibility(View.VISIBLE);
            qyxx.setVisibility(View.GONE);
        } else {
            setTab(tv_gr, false);
            setTab(tv_gs, true);
            tcmc.setVisibility(View.GONE);
            qyxx.setVisibility(View.VISIBLE);
        }


        qymc.setText(invoice.company);
        nsrsbh.setText(invoice.identification);
        zcdz.setText(invoice.invoice_address);
        zcphone.setText(invoice.invoice_phone);
        khyh.setText(invoice.bank);
        yhzh.setText(invoice.account);
        sprphone.setText(invoice.person_mobile);
        spremail.setText(invoice.person_mail);
        tcmc.setText(invoice.rise_name);
        // The watcher is attached only after all nine fields are filled. If it were attached
        // earlier, the first setText would fire afterTextChanged while the other fields were still
        // empty, and would overwrite their values in the invoice with empty strings.
        TextChange change = new TextChange();
        qymc.addTextChangedListener(change);
        nsrsbh.addTextChangedListener(change);
        zcdz.addTextChangedListener(change);
        zcphone.addTextChangedListener(change);
        khyh.addTextChangedListener(change);
        yhzh.addTextChangedListener(change);
        sprphone.addTextChangedListener(change);
        spremail.addTextChangedListener(change);
        tcmc.addTextChangedListener(change);
    }


    /**
     * Tab handler reached through the binder's listeners. Picking type 1 hides the receiver block
     * and restores the personal/company tabs from rise_type. Picking type 2 shows the receiver
     * block, hides the personal tab and forces the company title.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_inv_ptfp:
                setTab(mOrderInvPtfp, true);
                setTab(mOrderInvZzsfp, false);
                setTab(tv_gr, invoice.rise_type.equals("1"));
                setTab(tv_gs, !invoice.rise_type.equals("1"));
                invoice.choose_invoice_type = "1";
                sprxx.setVisibility(View.GONE);
                tv_gr.setVisibility(View.VISIBLE);
                break;
            case R.id.order_inv_zzsfp:

                setTab(mOrderInvZzsfp, true);
                setTab(mOrderInvPtfp, false);
                invoice.choose_invoice_type = "2";
                sprxx.setVisibility(View.VISIBLE);
                setTab(tv_gr, false);
                setTab(tv_gs, true);
                tv_gr.setVisibility(View.GONE);

                invoice.rise_type = "2";
                tcmc.setVisibility(View.GONE);
                qyxx.setVisibility(View.VISIBLE);

                break;
            case R.id.order_inv_gr:
                setTab(tv_gr, true);
                invoice.rise_type = "1";
                setTab(tv_gs, false);
                tcmc.setVisibility(View.VISIBLE);
                qyxx.setVisibility(View.GONE);
                break;
            case R.id.order_inv_qy:
                setTab(tv_gr, false);
                invoice.rise_type = "2";
                setTab(tv_gs, true);
                tcmc.setVisibility(View.GONE);
                qyxx.setVisibility(View.VISIBLE);
                break;
            // The detail tab can only be switched on; no branch here switches it off.
            case R.id.order_inv_spmx:
                setTab(spmx, true);
                invoice.detail_type = "1";
                break;
        }
    }

    /**
     * Returns false, with a toast, at the first missing value. Company titles (rise_type "2") need
     * company and identification, and any other title needs rise_name. After that, any type other
     * than "2" needs person_mobile, and the result is whatever PhoneUtils.checkPhone returns. Type
     * "2" passes without checking the receiver fields.
     */
    public boolean canInv() {
        if (invoice.rise_type.equals("2")) {
            if (TextUtil.isNull(invoice.company)) {
                ToastUtils.showShort("请填写企业名称");
                return false;
            }
            if (TextUtil.isNull(invoice.identification)) {
                ToastUtils.showShort("请填写纳税人识别号");
                return false;
            }
        } else {
            if (TextUtil.isNull(invoice.rise_name)) {
                ToastUtils.showShort("请填写抬头名称");
                return false;
            }
        }
        if (!invoice.choose_invoice_type.equals("2")) {
            if (TextUtil.isNull(invoice.person_mobile)) {
                ToastUtils.showShort("请填写收票人手机号");
                return false;
            }
            return PhoneUtils.checkPhone(invoice.person_mobile);
        } else {
            return true;
        }
    }

    /**
     * Selected tabs get the themed text colour and a shape background. When a main colour string
     * is stored, that background is tinted with the stored colour at alpha 40 and given a 1-pixel
     * stroke in it. Unselected tabs get a plain background and colour s20.
     */
    private void setTab(TextView title, boolean isCheck) {
        if (isCheck) {
            ChangeUtils.setTextColor(title);
            title.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other views using the same resource. The cast needs that resource to be a
                // GradientDrawable.
                GradientDrawable myGrad = (GradientDrawable) title.getBackground().mutate();
                myGrad.setColor(Color.argb(40, BaseApplication.basePreferences.getRed(), BaseApplication.basePreferences.getGreen(), BaseApplication.basePreferences.getBlue()));
                myGrad.setStroke(1, Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
            } else {
                title.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
            }
        } else {
            title.setBackgroundResource(R.drawable.shape_f7_solid_corners5);
            title.setTextColor(context.getResources().getColor(R.color.s20));
        }
    }

    /**
     * One shared watcher serves all nine fields: any edit re-reads every field, trimmed, into the
     * invoice, so the object matches the screen text after each change.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            invoice.rise_name = tcmc.getText().toString().trim();
            invoice.company = qymc.getText().toString().trim();
            invoice.identification = nsrsbh.getText().toString().trim();
            invoice.invoice_address = zcdz.getText().toString().trim();
            invoice.invoice_phone = zcphone.getText().toString().trim();
            invoice.bank = khyh.getText().toString().trim();
            invoice.account = yhzh.getText().toString().trim();
            invoice.person_mobile = sprphone.getText().toString().trim();
            invoice.person_mail = spremail.getText().toString().trim();
        }
    }
}
