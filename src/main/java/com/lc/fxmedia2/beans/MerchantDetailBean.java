/*
 * Holds one store's detail record: its id and names, contact numbers, addresses, coordinates,
 * image and code references, counters and flags. The flags is_give_free and is_able_view_phone are
 * stored as ints and also offered as booleans, where only the value 1 counts as true. Some fields
 * are public and also have accessors, so the field and its accessor see one value. Nothing here
 * validates or converts the text fields.
 */
package com.lc.fxmedia2.beans;

public class MerchantDetailBean {
    private int id;
    private String logo;
    private String store_name;
    private int collect;
    private String address;
    /**
     * create_time is kept as the raw string supplied, and no date parsing happens here.
     */
    private String create_time;
    private String qr_code;
    private String describe;
    private String phone;
    /**
     * lat and lng read 0.0 when never set, and nothing here marks a coordinate as missing.
     */
    private double lat;
    private double lng;
    private String applet_code;
    private String business_file;
    private String licence_file;
    private int member_id;
    /**
     * This int backs two views: getIs_able_view_phone returns the raw number, and
     * is_able_view_phone() reports whether it equals 1.
     */
    private int is_able_view_phone;
    /**
     * This field has no setter, so it can change only through direct field access, such as
     * reflection.
     */
    private int is_give_free;//商家是否赠送免费金额
    private String full_name;
    public String email;
    public String appointment;
    public String brief;
    public String appointment_image;
    public String full_address;        //真实地址
    public String backup_phone;    //备用联系电话
    private String off_pay_code;
    /**
     * The fee is held as text, and any arithmetic on it needs conversion elsewhere.
     */
    private String view_phone_fee;
    private int view_count;
    public String store_phone;
    private int business_enterprise_type;
    private String chat_qr_code;
    private int store_type;
    /**
     * state is public and also has a getter and setter, so direct writes and setState both change
     * the same value.
     */
    public int state;
    public String appointment_desc;

    /**
     * Sets only id, logo, store_name, describe, business_enterprise_type and appointment_desc.
     * Every other field keeps its default, so for example isGiveFree() and is_able_view_phone()
     * both return false.
     */
    public MerchantDetailBean(int id, String logo, String store_name, String describe, int business_enterprise_type,String appointment_desc) {
        this.id = id;
        this.logo = logo;
        this.store_name = store_name;
        this.describe = describe;
        this.business_enterprise_type = business_enterprise_type;
        this.appointment_desc = appointment_desc;
    }

    /**
     * Leaves every field at its default (0, 0.0 or null), for code that fills the fields after
     * construction.
     */
    public MerchantDetailBean() {

    }

    public int getBusiness_enterprise_type() {
        return business_enterprise_type;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public void setBusiness_enterprise_type(int business_enterprise_type) {
        this.business_enterprise_type = business_enterprise_type;
    }

    public String getChat_qr_code() {
        return chat_qr_code;
    }

    public void setChat_qr_code(String chat_qr_code) {
        this.chat_qr_code = chat_qr_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any value other than 1 reads as false, including 0 when unset, 2 or a negative number.
     */
    public boolean isGiveFree() {
        return is_give_free == 1;
    }

    /**
     * Gives a boolean view of the same int that getIs_able_view_phone returns raw. A stored 2 is
     * returned as 2 there but reads as false here.
     */
    public boolean is_able_view_phone() {
        return is_able_view_phone == 1;
    }

    /**
     * Stores true as 1 and false as 0. It overloads the int setter further down, so a boolean
     * argument selects this one and an int selects the raw one.
     */
    public void setIs_able_view_phone(boolean isShow) {
        this.is_able_view_phone = isShow?1:0;
    }

    public String getView_phone_fee() {
        return view_phone_fee;
    }

    public void setView_phone_fee(String view_phone_fee) {
        this.view_phone_fee = view_phone_fee;
    }

    public String getOff_pay_code() {
        return off_pay_code;
    }

    public void setOff_pay_code(String off_pay_code) {
        this.off_pay_code = off_pay_code;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getApplet_code() {
        return applet_code;
    }

    public void setApplet_code(String applet_code) {
        this.applet_code = applet_code;
    }

    public String getBusiness_file() {
        return business_file;
    }

    public void setBusiness_file(String business_file) {
        this.business_file = business_file;
    }

    public String getLicence_file() {
        return licence_file;
    }

    public void setLicence_file(String licence_file) {
        this.licence_file = licence_file;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getIs_able_view_phone() {
        return is_able_view_phone;
    }

    /**
     * Accepts any int unchanged, and only an exact 1 later reads as true through
     * is_able_view_phone().
     */
    public void setIs_able_view_phone(int is_able_view_phone) {
        this.is_able_view_phone = is_able_view_phone;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAppointment_image() {
        return appointment_image;
    }

    public void setAppointment_image(String appointment_image) {
        this.appointment_image = appointment_image;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getBackup_phone() {
        return backup_phone;
    }

    public void setBackup_phone(String backup_phone) {
        this.backup_phone = backup_phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAppointment_desc() {
        return appointment_desc;
    }

    public void setAppointment_desc(String appointment_desc) {
        this.appointment_desc = appointment_desc;
    }
}
