package com.lc.fxmedia.eventbus;

import com.zcx.helper.adapter.Item;

public class Invoice extends Item {
    /**
     * All codes here are Strings, so compare them with equals rather than ==.
     */
    public String detail_type = "1"; //开票信息
    public String invoice_id = ""; //发票信息id
    public String billing_type = ""; //开票方式
    public String invoice_open_type = ""; //开具类型
    /**
     * Defaults to "0", none chosen, while suppost_invoice_type defaults to "1".
     */
    public String choose_invoice_type = "0"; //选择的发票类型： 0 无 1 电子 2 纸质
    public String invoice_attach_id = ""; //发票id
    public String invoice_code = ""; //发票代码
    public String invoice_number = ""; //发票号码
    public String rise_name = ""; //发票抬头
    public String rise_type = "1"; //发票类型 ： 预留：1 1个人 2 企业
    public String amount = ""; //发票金额
    public String create_time = ""; //创建时间
    public String status = "1"; //状态： 预留：0 无 1已开具(唯一定值) 2已打印
    public String address_details = ""; //完整地址
    public String store_name = ""; //店铺名称
    public String store_id = ""; //店铺id
    public String order_attach_id = ""; //订单附表id
    public String invoiceContent = "";//发票内容
    public String person_mobile = ""; //手机
    public String person_mail = ""; //邮箱
    public String company = ""; //单位名称
    public String identification = ""; //增值税号
    public String invoice_address = ""; //地址
    public String invoice_phone = ""; //电话
    public String bank = ""; //开户银行
    public String invoice_attr = ""; //发票类型
    public String account = ""; //账号
    public String bill_time = ""; //开票时间
    /**
     * No default, so this is null while most fields above start empty.
     */
    public String is_added_value_tax; //是否是增值税

    public String suppost_invoice_type = "1"; //订单支持的发票类型 ：选择的（相同支持的）发票类型 0 无 1 电子 2 纸质
    public String address_province = "";
    public String address_city = "";
    public String address_area = "";
    public String address_street = "";

    //[ 快递信息]
    public String express_number; // 快递号
    /**
     * The express fields also start null, so check them before any string use.
     */
    public String express_value; // 快递公司,
    public String order_attach_number; // 订单附表编号
    public String consignee_name; // 收货人
    public String download_links; // PDF下载链接

    public boolean isChoose;
}
