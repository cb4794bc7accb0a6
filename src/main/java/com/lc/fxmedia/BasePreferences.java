package com.lc.fxmedia;

import android.content.Context;
import android.content.SharedPreferences;

import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.cache.ShareManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's stored settings and session: login token, user ids, location, theme colours,
 * switches, permission request counters and search history. Every getter returns a non-null
 * value; a key never saved gives the default noted on it.
 */
public class BasePreferences {

    private static final String NAME = "base_preferences";
    private static final String HISTORY = "history";
    private static final String NEARBY_HISTORY = "nearby_history";

    private final SharedPreferences sp;

    public BasePreferences(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    // session

    public void saveToken(String token) {
        put("token", token);
    }

    public String getToken() {
        return get("token");
    }

    public void saveRongToken(String token) {
        put("rong_token", token);
    }

    public String getRongToken() {
        return get("rong_token");
    }

    public void saveWaterToken(String token, long expireTime) {
        sp.edit().putString("water_token", token).putLong("water_token_expire", expireTime).apply();
    }

    public String getWaterToken() {
        return get("water_token");
    }

    public long getWaterTokenExpire() {
        return sp.getLong("water_token_expire", 0L);
    }

    /**
     * "-1" until a user id is saved.
     */
    public String readUid() {
        return sp.getString("uid", "-1");
    }

    public void saveUid(String uid) {
        put("uid", uid);
    }

    public void saveMemberId(String memberId) {
        put("member_id", memberId);
    }

    public String readMemberId() {
        return get("member_id");
    }

    public void savePhone(String phone) {
        put("phone", phone);
    }

    public String getPhone() {
        return get("phone");
    }

    /**
     * The last phone number that logged in; logout does not clear it.
     */
    public void saveLastPhone(String phone) {
        put("last_phone", phone);
    }

    public String getLastPhone() {
        return get("last_phone");
    }

    public void saveNickname(String nickname) {
        put("nickname", nickname);
    }

    public String readNickname() {
        return get("nickname");
    }

    public void saveAvatar(String avatar) {
        put("avatar", avatar);
    }

    public String readAvatar() {
        return get("avatar");
    }

    public void saveDistributionId(String distributionId) {
        put("distribution_id", distributionId);
    }

    public String getDistributionId() {
        return get("distribution_id");
    }

    public void saveIsDistribution(boolean isDistribution) {
        put("is_distribution", isDistribution);
    }

    public void saveIsBindDistribution(boolean isBind) {
        put("is_bind_distribution", isBind);
    }

    public boolean getIsBindDistribution() {
        return sp.getBoolean("is_bind_distribution", false);
    }

    public void saveSuperiorId(String superiorId) {
        put("superior_id", superiorId);
    }

    public String getSuperiorId() {
        return get("superior_id");
    }

    public void saveParamter(String parameter) {
        put("parameter", parameter);
    }

    public String getParamter() {
        return get("parameter");
    }

    public void saveWithdraw_txt(String text) {
        put("withdraw_txt", text);
    }

    public String readWithdraw_txt() {
        return get("withdraw_txt");
    }

    public void saveFriendCircleJson(String json) {
        put("friend_circle_json", json);
    }

    /**
     * A random id made on the first read and kept from then on; it identifies this install to the
     * cart requests made without login.
     */
    public String readUUID() {
        String uuid = get("uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            put("uuid", uuid);
        }
        return uuid;
    }

    // location

    /**
     * "0" until a position is saved.
     */
    public String readLat() {
        return sp.getString("lat", "0");
    }

    public void saveLat(String lat) {
        put("lat", lat);
    }

    /**
     * "0" until a position is saved.
     */
    public String readLng() {
        return sp.getString("lng", "0");
    }

    public void saveLng(String lng) {
        put("lng", lng);
    }

    public void saveCountry(String country) {
        put("country", country);
    }

    public void saveProvince(String province) {
        put("province", province);
    }

    public String readProvince() {
        return get("province");
    }

    public void saveCity(String city) {
        put("city", city);
    }

    public String readCity() {
        return get("city");
    }

    public void saveDistrict(String district) {
        put("district", district);
    }

    public String readDistrict() {
        return get("district");
    }

    public void saveStreet(String street) {
        put("street", street);
    }

    public void saveAddress(String address) {
        put("address", address);
    }

    public String readAddress() {
        return get("address");
    }

    public void saveNearCity(String city) {
        put("near_city", city);
    }

    public void saveOpenCity(String city) {
        put("open_city", city);
    }

    public String getOpenCity() {
        return get("open_city");
    }

    public void saveOpenCityId(String id) {
        put("open_city_id", id);
    }

    public String getOpenCityId() {
        return get("open_city_id");
    }

    public void setCityChosen(boolean chosen) {
        put("city_chosen", chosen);
    }

    public boolean isCityChosen() {
        return sp.getBoolean("city_chosen", false);
    }

    /**
     * The business-center region is kept by ShareManager; a null bean stores its default region.
     */
    public void writeBusinessCenterLocal(CityDictBean bean) {
        ShareManager.writeBusinessCenterLocal(bean);
    }

    public CityDictBean readBusinessCenterLocal() {
        return ShareManager.readBusinessCenterLocal();
    }

    // app configuration from the server

    public void saveContact(String contact) {
        put("contact", contact);
    }

    public String readContact() {
        return get("contact");
    }

    public void saveComany(String company) {
        put("company", company);
    }

    public void saveCHONGZHI(String value) {
        put("chongzhi", value);
    }

    public void saveFUWU(String value) {
        put("fuwu", value);
    }

    public void saveYOUXI(String value) {
        put("youxi", value);
    }

    public void saveOneKey(String value) {
        put("one_key", value);
    }

    public void saveIsOpenAD(String value) {
        put("is_open_ad", value);
    }

    public String readIsOpenAD() {
        return get("is_open_ad");
    }

    public void saveIs_avatar(String value) {
        put("is_avatar", value);
    }

    public String readIs_avatar() {
        return get("is_avatar");
    }

    public void saveTIPS(String value) {
        put("tips", value);
    }

    public String readTIPS() {
        return get("tips");
    }

    // colours

    public void saveMainTextColor(String color) {
        put("main_text_color", color);
    }

    public String getMainTextColorString() {
        return get("main_text_color");
    }

    public void saveSecondColor(String color) {
        put("second_color", color);
    }

    public String getSecondColor() {
        return get("second_color");
    }

    public void saveImageColor(String color) {
        put("image_color", color);
    }

    public String getImageColor() {
        return get("image_color");
    }

    public void saveJianbianColor(String color) {
        put("jianbian_color", color);
    }

    public void saveRed(int red) {
        put("red", red);
    }

    public int getRed() {
        return sp.getInt("red", 0);
    }

    public void saveGreen(int green) {
        put("green", green);
    }

    public int getGreen() {
        return sp.getInt("green", 0);
    }

    public void saveBlue(int blue) {
        put("blue", blue);
    }

    public int getBlue() {
        return sp.getInt("blue", 0);
    }

    // switches

    public void saveIsAgreement(boolean agreed) {
        put("is_agreement", agreed);
    }

    public boolean readIsAgreement() {
        return sp.getBoolean("is_agreement", false);
    }

    public void saveIsGuide(boolean guided) {
        put("is_guide", guided);
    }

    public boolean readIsGuide() {
        return sp.getBoolean("is_guide", false);
    }

    /**
     * Ads are on until turned off.
     */
    public void saveAd(boolean on) {
        put("ad", on);
    }

    public boolean readAd() {
        return sp.getBoolean("ad", true);
    }

    /**
     * Recommendations are on until turned off.
     */
    public void saveRecommend(boolean on) {
        put("recommend", on);
    }

    public boolean readRecommend() {
        return sp.getBoolean("recommend", true);
    }

    /**
     * Message reminders are on until turned off.
     */
    public void saveMessageRemind(boolean on) {
        put("message_remind", on);
    }

    public boolean readMessageRemind() {
        return sp.getBoolean("message_remind", true);
    }

    public void saveMessageSoundId(String id) {
        put("message_sound_id", id);
    }

    public String readMessageSoundId() {
        return get("message_sound_id");
    }

    public void saveMessageSound(String id, String uri, String name) {
        sp.edit().putString("message_sound_id", id).putString("message_sound_uri", uri)
                .putString("message_sound_name", name).apply();
    }

    public String readMessageSoundUri() {
        return get("message_sound_uri");
    }

    public String readMessageSoundName() {
        return get("message_sound_name");
    }

    public void saveNotificationPermAsked(boolean asked) {
        put("notification_perm_asked", asked);
    }

    public boolean readNotificationPermAsked() {
        return sp.getBoolean("notification_perm_asked", false);
    }

    public void saveChatVideoCallsEnabled(boolean enabled) {
        put("chat_video_calls_enabled", enabled);
    }

    // permission request counters, 0 until saved

    public void saveCameraPermissionRequestCount(int count) {
        put("camera_permission_count", count);
    }

    public int getCameraPermissionRequestCount() {
        return sp.getInt("camera_permission_count", 0);
    }

    public void saveLocationPermissionRequestCount(int count) {
        put("location_permission_count", count);
    }

    public int getLocationPermissionRequestCount() {
        return sp.getInt("location_permission_count", 0);
    }

    public void savePhoneBookPermissionRequestCount(int count) {
        put("phone_book_permission_count", count);
    }

    public int getPhoneBookPermissionRequestCount() {
        return sp.getInt("phone_book_permission_count", 0);
    }

    public void saveFilePermissionRequestCount(int count) {
        put("file_permission_count", count);
    }

    public int getFilePermissionRequestCount() {
        return sp.getInt("file_permission_count", 0);
    }

    public void saveRecordPermissionRequestCount(int count) {
        put("record_permission_count", count);
    }

    public int getRecordPermissionRequestCount() {
        return sp.getInt("record_permission_count", 0);
    }

    // search history: newest first, no repeats, at most max entries

    private List<String> readList(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void addToList(String key, String value, int max) {
        List<String> list = readList(key);
        list.remove(value);
        list.add(0, value);
        while (list.size() > max) {
            list.remove(list.size() - 1);
        }
        put(key, new JSONArray(list).toString());
    }

    public List<String> getHistory() {
        return readList(HISTORY);
    }

    public void putHistory(String value, int max) {
        addToList(HISTORY, value, max);
    }

    /**
     * History kept under its own name, e.g. "order" for the order search.
     */
    public List<String> getHistory(String name) {
        return readList(HISTORY + "_" + name);
    }

    public void putHistory(String value, String name, int max) {
        addToList(HISTORY + "_" + name, value, max);
    }

    public void clearHistory(String name) {
        sp.edit().remove(HISTORY + "_" + name).apply();
    }

    public List<String> getNearbyHistory() {
        return readList(NEARBY_HISTORY);
    }

    public void putNearbyShopHistory(String value, int max) {
        addToList(NEARBY_HISTORY, value, max);
    }

    public void clearNearbyHistory() {
        sp.edit().remove(NEARBY_HISTORY).apply();
    }
}
