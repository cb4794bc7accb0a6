/*
 * Drives the member-facing flows behind the app's fifth tab end to end under Robolectric, checking
 * what screens, dialogs, toasts, stored preferences and logged HTTP requests show afterwards. Each
 * test either registers a fresh member, so it starts from empty lists and default settings, or
 * logs in member 1, whose balance, pay password, addresses, prizes and spokesperson status the
 * assertions take as given. A test moves from one screen to the next with `follow`. Since most
 * screens fill in asynchronously, a screen is read only after a `waitFor` condition shows its data
 * has arrived. Private helpers at the bottom find fifth-tab entries by id or by text, tap the
 * app's own number pad, read row values by child position, and pass a closed child screen's result
 * back to its parent.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lc.fxmedia.activity.AboutUsActivity;
import com.lc.fxmedia.activity.AccountAssociationActivity;
import com.lc.fxmedia.activity.AccountBalanceActivity;
import com.lc.fxmedia.activity.AccountDetailsActivity;
import com.lc.fxmedia.activity.AdSettingsActivity;
import com.lc.fxmedia.activity.AddAddressActivity;
import com.lc.fxmedia.activity.AddBankCardActivity;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.activity.ApplyEndorsementActivity;
import com.lc.fxmedia.activity.BalanceWithdrawalActivity;
import com.lc.fxmedia.activity.BankCardActivity;
import com.lc.fxmedia.activity.BankCardDetailsActivity;
import com.lc.fxmedia.activity.ChangePayPswActivity;
import com.lc.fxmedia.activity.ChangePswActivity;
import com.lc.fxmedia.activity.CouponActivity;
import com.lc.fxmedia.activity.CustomerServiceActivity;
import com.lc.fxmedia.activity.DistributionMyLevelActivity;
import com.lc.fxmedia.activity.EditAddressActivity;
import com.lc.fxmedia.activity.EndorsementActivity;
import com.lc.fxmedia.activity.EnhanceMemberActivity;
import com.lc.fxmedia.activity.ExchangeActivity;
import com.lc.fxmedia.activity.FansActivity;
import com.lc.fxmedia.activity.FeedBackContentActivity;
import com.lc.fxmedia.activity.ForgetPayPsw2Activity;
import com.lc.fxmedia.activity.ForgetPayPsw3Activity;
import com.lc.fxmedia.activity.ForgetPayPswActivity;
import com.lc.fxmedia.activity.HelpCenterActivity;
import com.lc.fxmedia.activity.HotDetailsActivity;
import com.lc.fxmedia.activity.HotspotActivity;
import com.lc.fxmedia.activity.IntegralActivity;
import com.lc.fxmedia.activity.IntegralGoodDetailsActivity;
import com.lc.fxmedia.activity.IntegralOrderDetailsActivity;
import com.lc.fxmedia.activity.IntegralRecordActivity;
import com.lc.fxmedia.activity.IntegralTaskActivity;
import com.lc.fxmedia.activity.InvokeDistributionV2Activity;
import com.lc.fxmedia.activity.LiftingRecordActivity;
import com.lc.fxmedia.activity.LoginPswActivity;
import com.lc.fxmedia.activity.LotteryOrderDetailActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.MemberActivity;
import com.lc.fxmedia.activity.MineWalletActivity;
import com.lc.fxmedia.activity.ModifyBindPhoneNextActivity;
import com.lc.fxmedia.activity.ModifyBingPhoneActivity;
import com.lc.fxmedia.activity.MyLuckDrawActivity;
import com.lc.fxmedia.activity.MyTeamActivity;
import com.lc.fxmedia.activity.NewCouponListActivity;
import com.lc.fxmedia.activity.NewProfitActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.NickNameActivity;
import com.lc.fxmedia.activity.NotificationSettingActivity;
import com.lc.fxmedia.activity.PasswordActivity;
import com.lc.fxmedia.activity.PayPswActivity;
import com.lc.fxmedia.activity.PersonalInfoActivity;
import com.lc.fxmedia.activity.PersonalInfoCollectionActivity;
import com.lc.fxmedia.activity.ProblemsFeedBackActivity;
import com.lc.fxmedia.activity.ProfitRecoverdActivity;
import com.lc.fxmedia.activity.RedPocketActivity;
import com.lc.fxmedia.activity.RedPocketListActivity;
import com.lc.fxmedia.activity.SearchAddressActivity;
import com.lc.fxmedia.activity.SecurityActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.activity.SetPayPswNextActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.activity.StoreBalanceActivity;
import com.lc.fxmedia.activity.WayWithdrawalActivity;
import com.lc.fxmedia.im.ui.activity.FeedbackSummaryActivity;
import com.lc.fxmedia.im.ui.activity.user.AddMeFunctionActivity;
import com.lc.fxmedia.im.ui.activity.user.BlackListActivity;
import com.lc.fxmedia.im.ui.activity.user.CircleTimeActivity;
import com.lc.fxmedia.im.ui.activity.user.PrivateActivity;
import com.lc.fxmedia.im.ui.activity.user.QrCodeActivity;
import com.lc.fxmedia.im.ui.activity.user.SetSexActivity;
import com.lc.fxmedia.im.ui.activity.user.SignatureActivity;
import com.lc.fxmedia.view.AddressVisibleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 52-66: what a member does from the fifth tab ("我的"), and the rules those jobs rest on.
 */
public class MineJobsTest extends AppTest {

    @Test
    public void job52_editMyProfile() throws Exception {
        // The number is kept because the bind-phone step at the end needs the SMS code sent to the
        // phone that is currently bound.
        String phone = newPhone();
        PersonalInfoActivity info = openProfile(phone);

        NickNameActivity nick = changeNickname(info, "小方");
        // The nickname screen finishing is the signal that the save went through; reading the
        // profile row any earlier could still show the old name.
        waitFor("the nickname saved", nick::isFinishing);
        // `value` reads the row's second child, so this compares the text the profile row
        // displays, not the text typed on the nickname screen.
        assertEquals("小方", value(info, R.id.personal_rl_nickname));

        click(info, R.id.personal_rl_sex);
        SetSexActivity sex = follow(SetSexActivity.class);
        // Child index 1 is the second visible row of the sex list; the wait below expects that row
        // to mean 女.
        click(((RecyclerView) sex.findViewById(R.id.recyclerview)).getChildAt(1)); // 女
        // `returnTo` forwards the sex screen's result code and intent to the profile, but only if
        // the sex screen set a result, and then resumes the profile.
        returnTo(info, sex);
        // This is polled rather than asserted, because the new value reaches the row only after
        // the save completes.
        waitFor("the sex saved", () -> value(info, R.id.personal_rl_sex).equals("女"));

        click(info, R.id.rl_sign);
        SignatureActivity sign = follow(SignatureActivity.class);
        type(sign, R.id.et_extra, "天天向上");
        click(sign, R.id.tv_right);
        // The signature screen is waited out before `returnTo`, so its result intent is already
        // set when it is forwarded.
        waitFor("the signature saved", sign::isFinishing);
        returnTo(info, sign);
        waitFor("the profile again", () -> value(info, R.id.rl_sign).equals("天天向上"));

        click(info, R.id.personal_rl_hyma);
        QrCodeActivity card = follow(QrCodeActivity.class);
        // The card screen shows the nickname saved in the first step, which proves the change
        // reached screens other than the profile.
        waitFor("my card", () -> ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString().equals("小方"));
        card.finish();

        // Without camera and storage permissions the first tap shows the app's own explanation
        // dialog; confirming it makes the app start the library's permission screen.
        click(info, R.id.personal_rl_iv); // the app explains, then the library asks on its own screen, which the manifest declares
        click(latestDialog().findViewById(R.id.confirm));
        // A non-null resolve means the manifest declares the library's screen, so the intent the
        // app starts can actually be launched.
        assertNotNull(info.getPackageManager().resolveActivity(startedScreen(UtilsTransActivity.class), 0));
        // With both permissions granted, the second tap skips the explanation and shows the choice
        // of photo source.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.personal_rl_iv);
        click(latestDialog().findViewById(R.id.head_camera));
        assertEquals("未找到可用相机", latestToast()); // no camera here: the avatar stays as it was

        String newPhone = newPhone();
        // `bindPhone` clears the old phone's code step and asks for a code for the new number; the
        // code is typed below.
        ModifyBindPhoneNextActivity step2 = bindPhone(info, phone, newPhone);
        type(step2, R.id.bind_phone_ver, smsCode(newPhone));
        click(step2, R.id.title_right_name);
        waitFor("the new phone bound", step2::isFinishing);
        // The bound phone is also kept in local preferences, so a successful bind must replace the
        // number stored there.
        assertEquals(newPhone, BaseApplication.basePreferences.getPhone());
    }

    @Test
    public void job53_security() throws Exception {
        String phone = newPhone();
        // `openSecurity` returns only once the pay-password row reads "设置", meaning no pay
        // password is set yet.
        SecurityActivity security = openSecurity(phone);

        click(security, R.id.security_paypsw); // set the pay password, twice on the number pad
        SetPayPswActivity set = follow(SetPayPswActivity.class);
        keys(set, R.id.set_paypsw_keyboard, "135790");
        // Entering the sixth digit moves on to the confirmation screen by itself; no confirm
        // button is tapped.
        SetPayPswNextActivity again = follow(SetPayPswNextActivity.class);
        keys(again, R.id.set_paypsw_keyboard, "135790");
        waitFor("the pay password set", again::isFinishing);
        // The row label switches from "设置" to "修改" once a pay password exists.
        waitFor("the security states", () -> label(security, R.id.security_paypsw).equals("修改"));

        click(security, R.id.security_paypsw); // change it
        PayPswActivity pay = follow(PayPswActivity.class);
        // Changes 135790 to 246802; `changePayPassword` also checks that the new-password box
        // filters what is typed.
        ChangePayPswActivity change = changePayPassword(pay, "135790", "246802");
        waitFor("the pay password changed", change::isFinishing);

        // The same pay-password screen is used again, because it is still open beneath the closed
        // change screen.
        ForgetPayPsw2Activity code = forgetPayPassword(pay); // forgot it: reset through an SMS code
        type(code, R.id.forgetpaypsw2_ed_ma, smsCode(phone));
        click(code, R.id.forgetpaypsw2_next);
        ForgetPayPsw3Activity reset = follow(ForgetPayPsw3Activity.class);
        // The reset takes a single new entry, with no confirmation box.
        type(reset, R.id.forgetpay3_ed_ma, "112233");
        click(reset, R.id.forgetpay3_complete);
        waitFor("the pay password reset", reset::isFinishing);

        // "abc123" is the password `openSecurity` registered the member with.
        changeLoginPassword(security, "abc123", "xyz789"); // change the login password
        // A successful change of login password logs the member out, which empties the stored
        // token.
        waitFor("logged out", () -> BaseApplication.basePreferences.getToken().isEmpty());
    }

    @Test
    public void job54_privacyAndSettings() throws Exception {
        String phone = newPhone();
        // The default nickname is "用户" followed by the phone's digits from index 7 on; for an
        // 11-digit number such as 13900001234 that gives "用户1234".
        String nickname = "用户" + phone.substring(7);
        MainActivity main = register(phone, "abc123");
        SettingActivity setting = open(main, R.id.mine_shezhi, SettingActivity.class);

        click(setting, R.id.setting_private);
        PrivateActivity privacy = follow(PrivateActivity.class);
        AddressVisibleView verify = privacy.findViewById(R.id.cb_yz);
        // Friend verification is on by default, so the check is awaited before it is tapped off.
        waitFor("the privacy settings", verify::isCheck);
        click(verify); // friends may add me without my consent
        waitFor("the setting kept", () -> !verify.isCheck());

        click(privacy, R.id.rl_qyqfw); // who may see my moments: the last ten days
        CircleTimeActivity time = follow(CircleTimeActivity.class);
        // Child 0 of the range list is the entry the label below must read as "最近十天".
        click(((RecyclerView) time.findViewById(R.id.recyclerview)).getChildAt(0));
        returnTo(privacy, time);
        waitFor("the range kept", () -> ((TextView) privacy.findViewById(R.id.tv_qyqfw)).getText().toString().equals("最近十天"));

        click(privacy, R.id.rl_tjwdfs); // others may no longer find me by my phone number
        AddMeFunctionActivity addMe = follow(AddMeFunctionActivity.class);
        AddressVisibleView byPhone = addMe.findViewById(R.id.cb_phone);
        // Being found by phone number is on by default.
        waitFor("the ways to add me", byPhone::isCheck);
        click(byPhone);
        waitFor("the way kept", () -> !byPhone.isCheck());

        click(privacy, R.id.rl_hmd); // a new member's blacklist is empty
        BlackListActivity black = follow(BlackListActivity.class);
        // Waiting for an empty list cannot tell "loaded and empty" from "not loaded yet", so the
        // test idles for a fixed time before counting.
        idle(500);
        assertEquals(0, ((RecyclerView) black.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        click(setting, R.id.personal_info); // the information the app collected
        PersonalInfoCollectionActivity collected = follow(PersonalInfoCollectionActivity.class);
        RecyclerView kinds = collected.findViewById(R.id.info_list);
        // The collected-information list has exactly three groups once loaded; a null adapter
        // means it has not loaded yet.
        waitFor("the list", () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 3);
        RecyclerView basics = (RecyclerView) ShopJobsTest.row(kinds, R.id.info_list_2);
        // The first row of the basic-information group shows the default nickname worked out
        // above.
        assertEquals(nickname, ((TextView) basics.getChildAt(0).findViewById(R.id.val)).getText().toString());

        // The alerts entry is below the fold, so it is scrolled into view and checked as visible
        // before the tap, as a user would have to.
        View alertsEntry = scrollTo(setting.findViewById(R.id.setting_soundandbro)); // new-message alerts off, down the page
        assertTrue(ShopJobsTest.seen(alertsEntry));
        click(alertsEntry);
        NotificationSettingActivity alerts = follow(NotificationSettingActivity.class);
        click(alerts, R.id.cb_new);
        // The alert switch writes the local preference; its value is polled because the write
        // follows the tap.
        waitFor("alerts off", () -> !BaseApplication.basePreferences.readMessageRemind());
        click(scrollTo(setting.findViewById(R.id.ad_settings))); // and the ads
        AdSettingsActivity ads = follow(AdSettingsActivity.class);
        // Ads are on by default for a new member.
        assertTrue(BaseApplication.basePreferences.readAd());
        click(ads, R.id.ad_switch);
        // This is asserted right after the tap, with no wait, so the ad switch must write the
        // preference synchronously.
        assertTrue(!BaseApplication.basePreferences.readAd());

        click(setting, R.id.setting_aboutus);
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("当前版本号 : 1.0", ((TextView) about.findViewById(R.id.aboutus_tv_versionocde)).getText().toString());
    }

    @Test
    public void job55_linkWechatFails() {
        MainActivity main = logIn();
        SettingActivity setting = open(main, R.id.mine_shezhi, SettingActivity.class);
        click(setting, R.id.setting_connect);
        AccountAssociationActivity link = follow(AccountAssociationActivity.class);
        // The link state is read only after it shows "未关联", which means the screen has loaded the
        // account's links.
        TextView state = link.findViewById(R.id.account_wx);
        waitFor("the link state", () -> state.getText().toString().equals("未关联"));
        click(link, R.id.account_wx_bg);
        // The confirmation dialog has to be accepted before the app tries the WeChat sign-in.
        click(latestDialog().findViewById(R.id.affirm2_confirm));
        waitFor("no WeChat here: the sign-in fails", () -> toasted("授权失败"));
        // A failed sign-in leaves the state label as it was.
        assertEquals("未关联", state.getText().toString());
    }

    @Test
    public void job56_manageAddresses() throws Exception {
        // A fresh member has no addresses, which the exact count of one row and the empty view at
        // the end both depend on.
        MainActivity main = register(newPhone(), "abc123");
        SettingActivity setting = open(main, R.id.mine_shezhi, SettingActivity.class);
        click(setting, R.id.setting_address);
        AddressActivity list = follow(AddressActivity.class);
        // Gives the address list time to load before the add screen is opened on top of it.
        idle(300);
        click(list, R.id.address_add);
        AddAddressActivity add = follow(AddAddressActivity.class);
        type(add, R.id.add_ll_name, "王五");
        type(add, R.id.add_ll_phone, "13912345678");
        click(add, R.id.add_ll_area);
        // The region picker is a single dialog with four cascading lists; each list fills only
        // after a pick in the list before it, which is why `pick` waits on each one.
        android.app.Dialog region = latestDialog();
        pick(region, R.id.good_fright_provincelist, "北京市");
        pick(region, R.id.good_fright_citylist, "北京市");
        pick(region, R.id.good_fright_arealist, "东城区");
        pick(region, R.id.good_fright_streetlist, "东华门街道");
        type(add, R.id.addadd_ll_mph, "1号院");
        // The region and door number are filled in but no detailed place is chosen yet, so saving
        // must be refused and the form must stay open.
        click(add, R.id.addadd_tv_add); // no place picked yet: the prompt is no place
        assertEquals("请选择详细地址", latestToast());
        assertTrue(!add.isFinishing());
        click(add, R.id.add_ll_xxdz); // the map search can't answer here: the place it would list is handed to it
        SearchAddressActivity place = follow(SearchAddressActivity.class);
        // The map search cannot answer under test, so the AMap `PoiItem` it would list (id,
        // coordinates, title, snippet) is handed straight to the screen.
        place.selectChatLocation(new PoiItem("B000A8UIN8", new LatLonPoint(39.9149, 116.4034), "故宫博物院", "景山前街4号"));
        click(place, R.id.address_search_confirm);
        assertTrue(place.isFinishing());
        // The picked place's title fills the detailed-address field.
        assertEquals("故宫博物院", text(add, R.id.add_tv_xxdz));
        click(add, R.id.addadd_tv_add);
        waitFor("the address saved", add::isFinishing);
        RecyclerView rows = list.findViewById(R.id.address_rec);
        waitFor("the address listed", () -> rows.getChildCount() == 1);
        // The list line joins province, city, district, street and door number with two spaces
        // each; the detailed place does not appear in it.
        assertEquals("北京市  北京市  东城区  东华门街道  1号院", ((TextView) rows.getChildAt(0).findViewById(R.id.address_item_address)).getText().toString());

        click(rows.getChildAt(0).findViewById(R.id.address_item_change));
        EditAddressActivity edit = follow(EditAddressActivity.class);
        // The edit screen reloads the stored place, so it must have been saved with the address.
        assertEquals("故宫博物院", text(edit, R.id.editadd_tv_xxdz)); // the place was stored
        type(edit, R.id.editadd_ll_mph, "2号楼");
        click(edit, R.id.editadd_tv_add);
        waitFor("the address changed", edit::isFinishing);
        // Only the door number changed, so the end of the list line is enough to check.
        waitFor("the change listed", () -> ((TextView) rows.getChildAt(0).findViewById(R.id.address_item_address)).getText().toString().endsWith("2号楼"));

        click(rows.getChildAt(0).findViewById(R.id.address_item_change));
        EditAddressActivity delete = follow(EditAddressActivity.class);
        // Deleting starts from the title's right-hand action and then needs the dialog's
        // confirmation.
        click(delete, R.id.title_right_name);
        click(latestDialog().findViewById(R.id.delete_address_delete));
        waitFor("the address deleted", delete::isFinishing);
        // Once the only address is gone, the list shows its empty-state view.
        waitFor("the empty list", () -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job57_wallet() {
        MainActivity main = logIn();
        AccountBalanceActivity balance = wallet(main, "余额", AccountBalanceActivity.class);
        TextView money = balance.findViewById(R.id.account_money);
        // The "￥" prefix appears only once the balance has loaded; until then the field may hold
        // something else.
        waitFor("the balance", () -> money.getText().toString().startsWith("￥"));
        // Kept to prove the failed recharge below leaves the balance unchanged.
        String before = money.getText().toString();

        click(balance, R.id.title_right_name); // the balance records
        AccountDetailsActivity records = follow(AccountDetailsActivity.class);
        waitFor("the records", () -> ((RecyclerView) records.findViewById(R.id.account_details_rec)).getAdapter() != null);
        click(records, R.id.account_details_income); // the money put in: each record named, with its sign
        // Member 1 is expected to have a recharge record of +1000.00 under the income filter.
        assertEquals("+1000.00", text(row(records, R.id.account_details_rec, "充值"), R.id.inte_detali_money));
        records.finish();

        click(balance, R.id.account_recharge); // recharge through Alipay, which can't be had here
        NewRechargeActivity recharge = follow(NewRechargeActivity.class);
        type(recharge, R.id.recharge_money_et, "50");
        click(recharge, R.id.recharge_ali_layout);
        click(recharge, R.id.recharge_confirm_tv);
        // Alipay cannot be reached under test, so the payment ends in a failure toast.
        waitFor("Alipay's answer", () -> toasted("支付失败"));
        recharge.finish();
        balance.finish();
        // A new balance screen is opened so the balance is fetched again instead of the earlier
        // screen's value being read.
        AccountBalanceActivity again = wallet(main, "余额", AccountBalanceActivity.class);
        waitFor("the balance", () -> ((TextView) again.findViewById(R.id.account_money)).getText().length() > 0);
        assertEquals(before, ((TextView) again.findViewById(R.id.account_money)).getText().toString()); // still unpaid

        StoreBalanceActivity store = wallet(main, "商家账户", StoreBalanceActivity.class);
        waitFor("the store balance", () -> ((TextView) store.findViewById(R.id.account_money)).getText().toString().startsWith("￥"));
        store.finish();

        // `navigation4` is the chat tab, whose ＋ button opens a popup menu with a wallet entry.
        click(main, R.id.navigation4); // the wallet from 朋友's ＋ menu shows the balance and its recharge
        click(firstVisible(main.getWindow().getDecorView(), v -> v.getId() == R.id.iv_plus));
        click(popup().getContentView().findViewById(R.id.tv_wallet));
        MineWalletActivity mine = follow(MineWalletActivity.class);
        // The wallet list shows the bare number, so the "￥" is cut off the kept balance:
        // "￥1000.00" becomes "1000.00".
        assertEquals(before.substring(1), text(row(mine, R.id.recyclerview, "账户余额"), R.id.mywallet_child_value));
        assertNotNull(row(mine, R.id.recyclerview, "账户充值"));
    }

    @Test
    public void job58_withdrawAndBankCards() throws Exception {
        MainActivity main = logIn();
        BankCardActivity cards = wallet(main, "银行卡", BankCardActivity.class);
        // "123456" is taken to be member 1's pay password; `withdrawalRules` checks that a wrong
        // one stops here.
        click(cards, R.id.add_band_layout); // adding a card asks for the pay password first
        PasswordActivity password = follow(PasswordActivity.class);
        keys(password, R.id.password_keyboard, "123456");
        AddBankCardActivity add = follow(AddBankCardActivity.class);
        type(add, R.id.add_bank_cardName_et, "张小明");
        type(add, R.id.add_bank_phone_et, PHONE);
        type(add, R.id.add_bank_name_et, "招商银行");
        type(add, R.id.add_bank_card_province, "浙江省");
        type(add, R.id.add_bank_card_city, "杭州市");
        type(add, R.id.add_bank_card_branch, "西湖支行");
        type(add, R.id.add_bank_cardId_et, "6214830198765432");
        click(add, R.id.confirm_band_tv);
        waitFor("the card added", add::isFinishing);
        // The list masks all but the last four digits: 6214830198765432 is shown as "**** ****
        // **** 5432".
        View card = row(cards, R.id.bank_recyclerView, "**** **** **** 5432");
        cards.finish();

        AccountBalanceActivity balance = wallet(main, "余额", AccountBalanceActivity.class);
        TextView money = balance.findViewById(R.id.account_money);
        waitFor("the balance", () -> money.getText().toString().startsWith("￥"));
        // Parses the number after "￥", e.g. "￥1000.00" gives 1000.0, so it can be reduced by 10
        // below.
        double before = Double.parseDouble(money.getText().toString().substring(1));
        click(balance, R.id.tv); // withdraw (its reward ad can't load here: it goes straight on)
        BalanceWithdrawalActivity withdraw = follow(BalanceWithdrawalActivity.class);
        click(withdraw, R.id.balance_withdrawal_way_layout);
        WayWithdrawalActivity way = follow(WayWithdrawalActivity.class);
        ((android.widget.RadioGroup) way.findViewById(R.id.way_radiogroup)).check(R.id.way_radio1); // to a bank card
        click(row(way, R.id.bankcard_recyclerView, "**** **** **** 5432").findViewById(R.id.item_withdrawal_bank_layout));
        click(way, R.id.way_affirm_layout);
        // The chosen way reads as the bank name typed above followed by the card's last four
        // digits.
        assertEquals("招商银行 5432", ((TextView) withdraw.findViewById(R.id.balance_withdrawal_way_tv)).getText().toString());
        type(withdraw, R.id.balance_withdrawal_money_et, "10");
        // A code is asked for before one is typed, because `smsCode` reads the code sent for that
        // phone.
        click(withdraw, R.id.get_phone_code);
        type(withdraw, R.id.code_text, smsCode(PHONE));
        click(withdraw, R.id.balance_withdrawal_tv);
        click(latestDialog().findViewById(R.id.confirm));
        waitFor("the withdrawal applied", withdraw::isFinishing);
        // The original balance screen is still open and refreshes itself; with a before of 1000.00
        // it must read "￥990.00" under `%.2f`.
        waitFor("the balance less 10", () -> money.getText().toString().equals(String.format("￥%.2f", before - 10)));

        // Removes the card added above, so member 1's card list ends the way it began.
        BankCardActivity again = wallet(main, "银行卡", BankCardActivity.class); // the card is taken off again
        click(row(again, R.id.bank_recyclerView, "**** **** **** 5432"));
        BankCardDetailsActivity details = follow(BankCardDetailsActivity.class);
        click(details, R.id.delete_band_tv);
        waitFor("the card deleted", details::isFinishing);
        // Waits a fixed time and then checks that the row is absent, since waiting for absence
        // could pass before the list reloads.
        idle(500);
        assertEquals(null, withText(again.findViewById(R.id.bank_recyclerView), "**** **** **** 5432"));
    }

    @Test
    public void job59_couponsAndRedPackets() throws Exception {
        // A fresh member, so the coupon and red-packet counts below come only from what this test
        // claims.
        MainActivity main = register(newPhone(), "abc123");
        CouponActivity coupons = wallet(main, "优惠券", CouponActivity.class);
        click(coupons, R.id.coupon_getcoupon); // the coupon centre: claim one
        NewCouponListActivity get = follow(NewCouponListActivity.class);
        View coupon = row(get, R.id.coupon_recyclerView, "全场满100减10");
        click(coupon.findViewById(R.id.item_coupon_take_btn));
        // A claimed coupon's button turns to "已领取" in place, with no reload of the list.
        waitFor("the coupon claimed", () -> ((TextView) coupon.findViewById(R.id.item_coupon_take_btn)).getText().toString().equals("已领取"));
        View fruit = row(get, R.id.coupon_recyclerView, "鲜果时光满50减5"); // and a shop's
        click(fruit.findViewById(R.id.item_coupon_take_btn));
        waitFor("that one claimed", () -> ((TextView) fruit.findViewById(R.id.item_coupon_take_btn)).getText().toString().equals("已领取"));
        click(get, R.id.coupon_change_tv); // exchanging one for points: a new member has none
        // On the exchange tab, a row's button shows "立即兑换", and that text is used to find the row.
        View exchange = row(get, R.id.coupon_recyclerView, "立即兑换");
        click(exchange.findViewById(R.id.item_coupon_take_btn));
        assertTrue(toasted("您的积分不足，暂时不可兑换哦"));
        get.finish();

        click(coupons, R.id.order_bar_1); // my unused coupons
        // The tab title carries the count, and two means exactly the two coupons claimed above.
        waitFor("my coupons", () -> withText(coupons.findViewById(R.id.coupon_tab), "未使用(2)") != null);
        row(coupons, R.id.coupon_rec, "全场满100减10");
        // The more menu's delete puts the list into selection mode; the row tap below ticks one
        // coupon.
        click(coupons, R.id.coupon_more); // the more menu's delete: tick one, delete it, the other stays
        click(latestDialog().findViewById(R.id.bottom_coupon_delete));
        click(row(coupons, R.id.coupon_rec, "全场满100减10"));
        click(coupons, R.id.bottom_allbar_deleteall);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        // Only the ticked coupon is removed; the next line waits for the other one to still be
        // listed.
        waitFor("the ticked coupon gone", () -> withText(coupons.findViewById(R.id.coupon_rec), "全场满100减10") == null);
        row(coupons, R.id.coupon_rec, "鲜果时光满50减5");

        RedPocketActivity packets = wallet(main, "购物红包", RedPocketActivity.class); // none yet
        click(packets, R.id.order_bar_1);
        idle(500);
        // The tab title shows a count of zero for a new member, and the adapter confirms the list
        // is empty.
        assertTrue(withText(packets.findViewById(R.id.redpocket_tab), "未使用(0)") != null);
        assertEquals(0, ((RecyclerView) packets.findViewById(R.id.redpocket_rec)).getAdapter().getItemCount());

        // Logs in again as member 1, who is expected to hold an expired coupon of that name.
        CouponActivity first = wallet(ChatJobsTest.switchTo(PHONE, PASSWORD), "优惠券", CouponActivity.class);
        click(first, R.id.order_bar_3); // an expired coupon goes by a long press
        // Expired coupons have no delete bar; a long press on the row's root asks for confirmation
        // instead.
        row(first, R.id.coupon_rec, "春节满80减8").findViewById(R.id.lly_root).performLongClick();
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        waitFor("the expired coupon gone", () -> withText(first.findViewById(R.id.coupon_rec), "春节满80减8") == null);
    }

    @Test
    public void job59_redPacketListPagesFollowTheirTabs() {
        logIn(); // member 1 holds an expired red packet, whatever other jobs have spent
        // Clearing the log means only this screen's requests are searched below.
        ShadowLog.clear();
        RedPocketListActivity packets = start(RedPocketListActivity.class);
        click(packets, R.id.rl_overtime);
        // Position 2 is the third page, the one the overtime tab selects; -1 or 0 keeps the wait
        // going.
        waitFor("the expired red packet", () -> packetCount(packets, 2) == 1);
        // The first page's request must carry status=0, which the comment there ties to unused
        // packets.
        assertTrue(ShadowLog.getLogsForTag("Http").stream().anyMatch(l -> l.msg.contains("member_packet/index") && l.msg.contains("status=0"))); // and the first page asked for the unused ones
    }

    /** The rows of the red packet page at that position, -1 before the pager has made it. */
    private static int packetCount(RedPocketListActivity packets, int position) {
        // This is the tag FragmentPagerAdapter gives its pages, so the lookup finds a page only if
        // the pager uses that naming.
        android.support.v4.app.Fragment page = packets.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        // A page that is missing, or has no view yet, returns -1 so callers can tell it apart from
        // an empty list of 0.
        if (page == null || page.getView() == null) return -1;
        return ((RecyclerView) page.getView().findViewById(R.id.red_pocket_list_rec)).getAdapter().getItemCount();
    }

    @Test
    public void job60_points() {
        MainActivity main = logIn();
        IntegralActivity points = wallet(main, "积分", IntegralActivity.class);
        TextView mine = waitForView(points, R.id.my_integral_tv);
        waitFor("my points", () -> mine.getText().toString().endsWith("积分"));
        // Strips the "积分" suffix, e.g. "120积分" gives 120.
        int before = Integer.parseInt(mine.getText().toString().replace("积分", ""));
        click(points, R.id.my_sign_tv); // sign in for today
        // The dialog expects a streak of 1, so member 1 is taken not to have signed in on the day
        // before.
        assertEquals("已经连续签到1天", ((TextView) latestDialog().findViewById(R.id.affirm_title)).getText().toString());
        // The reward is not fixed, so each amount from 1 to 999 is tried against the toasts shown;
        // if none matches, `getAsInt` throws and the test fails.
        int reward = java.util.stream.IntStream.range(1, 1000).filter(n -> toasted("签到成功，获得" + n + "积分")).findFirst().getAsInt();

        click(points, R.id.inte_four_zjf); // the tasks that earn points: profile and phone are done
        IntegralTaskActivity tasks = follow(IntegralTaskActivity.class);
        // The profile task counts as "已完善" for member 1, and the awaited label shows the task list
        // has loaded.
        waitFor("the tasks", () -> ((TextView) tasks.findViewById(R.id.task_wsgrxx_complete)).getText().toString().equals("已完善"));
        assertEquals("已绑定", ((TextView) tasks.findViewById(R.id.task_bdsjh_complete)).getText().toString());
        tasks.finish();

        click(row(points, R.id.integral_rec, "抽纸 3包装").findViewById(R.id.row_inte_good_item1)); // exchange goods for 200 points
        IntegralGoodDetailsActivity goods = follow(IntegralGoodDetailsActivity.class);
        click(goods, R.id.integral_gooddetails_dh);
        ExchangeActivity exchange = follow(ExchangeActivity.class);
        // The exchange form shows member 1's default address before it can be submitted.
        waitFor("my default address", () -> withText(exchange.findViewById(R.id.exchange_rec), "收货人: 张小明") != null);
        click(exchange, R.id.exchange_exchange);
        // A successful exchange opens the exchange-order list directly.
        IntegralRecordActivity orders = follow(IntegralRecordActivity.class); // my exchange orders
        View order = row(orders, R.id.integral_record_rec, "抽纸 3包装");
        assertEquals("待发货", ((TextView) order.findViewById(R.id.integral_record_status)).getText().toString());
        // The points page's list holds a header row carrying `my_integral_tv`; it must show before
        // + reward − 200, e.g. 120 + 5 − 200 = -75 if that were the case, so member 1 needs enough
        // points for the purchase.
        waitFor("the points spent", () -> text(ShopJobsTest.row(points.findViewById(R.id.integral_rec), R.id.my_integral_tv), R.id.my_integral_tv)
                .equals((before + reward - 200) + "积分")); // back at the page's top
        click(order); // its details: the time it was placed, as a date
        IntegralOrderDetailsActivity details = follow(IntegralOrderDetailsActivity.class);
        // A one-slot array lets the lambda keep the view it found for the assertion after the
        // wait.
        View[] placed = new View[1];
        waitFor("the order's time", () -> (placed[0] = first(details.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("下单时间:"))) != null);
        // The order time must be a full date and time, e.g. "下单时间:2020-01-02 03:04:05", not a raw
        // timestamp.
        assertTrue(((TextView) placed[0]).getText().toString().matches("下单时间:\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    /** Scrolls the page to the view, as the user does; returns the view. */
    private static View scrollTo(View v) {
        // With `immediate` set to true, the parents scroll straight to the view's bounds instead
        // of animating.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Gives the scroll a moment to lay out before the caller taps or checks visibility.
        idle(50);
        return v;
    }

    /**
     * Waits until the layout contains the id, then looks the view up again and returns it as the
     * caller's type.
     */
    private static <T extends View> T waitForView(Activity a, int id) {
        waitFor("a view", () -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /** Opens the fifth tab and taps the wallet entry of that name, scrolling the entries along. */
    static <T extends Activity> T wallet(MainActivity main, String name, Class<T> screen) {
        // `mine` returns the horizontally scrolling list of wallet entries from the fifth tab.
        RecyclerView icons = (RecyclerView) mine(main, R.id.mine_icon_list);
        // Starts each search from the first entry, whatever an earlier call left the list scrolled
        // to.
        icons.scrollToPosition(0);
        View[] entry = new View[1];
        waitFor(name, () -> {
            entry[0] = withText(icons, name);
            // Each poll that misses scrolls half the list's width to the right; if the name never
            // shows, `waitFor` gives up under that name.
            if (entry[0] == null) icons.scrollBy(icons.getWidth() / 2, 0);
            return entry[0] != null;
        });
        // The tap goes to the label's parent, the whole entry, not to the text view itself.
        tap((View) entry[0].getParent());
        return follow(screen);
    }

    @Test
    public void job61_lotteryPrizes() {
        MainActivity main = logIn();
        MyLuckDrawActivity draws = openEntry(main, "抽奖活动", MyLuckDrawActivity.class);
        click(draws, R.id.order_bar_1); // all my draws
        // Member 1 is expected to have won this prize and not to have claimed it yet.
        click(row(draws, R.id.luck_draw_record_rec, "多功能电饭煲"));
        LotteryOrderDetailActivity prize = follow(LotteryOrderDetailActivity.class);
        TextView state = prize.findViewById(R.id.tv_status);
        waitFor("the prize to claim", () -> state.getText().toString().equals("待领取"));
        click(prize, R.id.tv_location); // claim it: send it to one of my addresses
        AddressActivity addresses = follow(AddressActivity.class);
        // Picking an address on the address list returns to the prize, which is then claimed to
        // that address.
        click(row(addresses, R.id.address_rec, "收货人:张小明").findViewById(R.id.address_item_itemview));
        waitFor("the prize claimed", () -> state.getText().toString().equals("待发货"));
        // The chosen address is expected to be in Beijing.
        assertTrue(((TextView) prize.findViewById(R.id.tv_address)).getText().toString().startsWith("地址:北京市"));
        prize.finish();

        click(row(draws, R.id.luck_draw_record_rec, "晴雨两用伞")); // a shipped prize: confirm it came
        LotteryOrderDetailActivity shipped = follow(LotteryOrderDetailActivity.class);
        TextView shippedState = shipped.findViewById(R.id.tv_status);
        // Member 1 is expected to hold a second prize that has already shipped.
        waitFor("the shipped prize", () -> shippedState.getText().toString().equals("已发货"));
        click(shipped, R.id.draw_item_qrsh);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        waitFor("the prize received", () -> shippedState.getText().toString().equals("已收货"));
        // The draw list updates too, showing the new status in one of its rows.
        waitFor("my draws again", () -> withText(draws.findViewById(R.id.luck_draw_record_rec), "已收货") != null);
    }

    @Test
    public void job62_membershipAndGrowth() {
        MainActivity main = logIn();
        // `mine_level` is the level badge on the fifth tab.
        MemberActivity member = open(main, R.id.mine_level, MemberActivity.class); // my level badge
        TextView growth = member.findViewById(R.id.member_my);
        waitFor("my growth value", () -> growth.getText().toString().startsWith("我的成长值"));
        // Drops the five characters of "我的成长值", e.g. "我的成长值120" gives 120.
        int value = Integer.parseInt(growth.getText().toString().substring(5));
        assertEquals("购物享基础权益普通会员", ((TextView) member.findViewById(R.id.mylevel_tv)).getText().toString());
        // The next level is at 1000, so with 120 the label must read "距下一等级还需880成长值,  提升成长值>".
        assertEquals("距下一等级还需" + (1000 - value) + "成长值,  提升成长值>", ((TextView) member.findViewById(R.id.member_nextgrade)).getText().toString());

        click(member, R.id.member_nextgrade); // the growth tasks: a WeChat link is still to do
        EnhanceMemberActivity tasks = follow(EnhanceMemberActivity.class);
        TextView wechat = tasks.findViewById(R.id.enhance_bddsfzh_complete);
        waitFor("the growth tasks", () -> wechat.getText().length() > 0);
        // Member 1 has no WeChat link yet, so that task still offers "去绑定".
        assertEquals("去绑定", wechat.getText().toString());
        assertEquals("已绑定", ((TextView) tasks.findViewById(R.id.enhance_bdsjh_complete)).getText().toString());

        click(tasks, R.id.enhance_browse_complete); // browse the hot articles for growth
        HotspotActivity hot = follow(HotspotActivity.class);
        click(row(hot, R.id.hotspots_rec, "夏日水果选购指南"));
        HotDetailsActivity article = follow(HotDetailsActivity.class);
        // The article's own list shows its title once the details have loaded.
        waitFor("the article", () -> withText(article.findViewById(R.id.hot_details_rec), "夏日水果选购指南") != null);
    }

    @Test
    public void job63_becomeSpokesperson() throws Exception {
        // A fresh member, so there is no earlier application and the member is not a spokesperson.
        MainActivity main = register(newPhone(), "abc123");
        EndorsementActivity apply = open(main, R.id.daiyan_click, EndorsementActivity.class); // the application form
        // The form's fields appear only after the screen has loaded what it needs.
        waitFor("the form's fields", () -> apply.findViewById(R.id.namebg).getVisibility() == View.VISIBLE);
        click(apply, R.id.endorsement_endorse); // the name is wanted: nothing is sent
        idle(300);
        // Submitting with no name starts no screen, so nothing further was sent.
        assertEquals(null, shadowOf(apply.getApplication()).peekNextStartedActivity());
        type(apply, R.id.endorsement_name, "王小二");
        type(apply, R.id.endorsement_phone, "13912340000");
        click(apply, R.id.endorsement_sex);
        // The sex is chosen from a dialog, not typed.
        click(latestDialog().findViewById(R.id.sex_woman));
        click(apply, R.id.endorsement_endorse);
        // A submitted application opens the review screen, which is closed again at once.
        follow(ApplyEndorsementActivity.class).finish(); // under review now
        tap(mine(main, R.id.daiyan_click));
        // Coming back to the same entry shows the review screen again instead of a new form.
        follow(ApplyEndorsementActivity.class).finish(); // and still, on coming back
        tap(mine(main, R.id.daiyan_yaoqing_click)); // not yet one: inviting others is refused
        follow(InvokeDistributionV2Activity.class);
        // The invitation screen opens but refuses with a toast while the member is not a
        // spokesperson.
        waitFor("the refusal", () -> toasted("成为代言人后才能邀请好友"));
    }

    @Test
    public void job63_spokespersonInvitesOthers() {
        MainActivity main = logIn(); // member 1 is a spokesperson
        InvokeDistributionV2Activity invite = open(main, R.id.daiyan_yaoqing_click, InvokeDistributionV2Activity.class);
        // Member 1's invitation code shows as "1".
        waitFor("my invitation code", () -> ((TextView) invite.findViewById(R.id.code1)).getText().toString().equals("1"));
        click(invite, R.id.btn_share); // sharing it: WeChat can't be had here, the share goes nowhere
        android.app.Dialog share = latestDialog();
        android.widget.GridView platforms = share.findViewById(R.id.share_grid_view);
        android.widget.ImageView icon = platforms.getChildAt(0).findViewById(R.id.share_image);
        // The first platform's icon is as wide as its drawable, so it is not being shrunk or
        // clipped.
        assertEquals(icon.getDrawable().getIntrinsicWidth(), icon.getWidth()); // the platform shows whole
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        idle(300);
        // Tapping a platform closes the share dialog even though the share cannot reach WeChat.
        assertTrue(!share.isShowing());
    }

    @Test
    public void job64_partnerEarningsTeamAndWithdrawal() {
        MainActivity main = logIn(); // member 1 is a spokesperson with earnings from member 2's orders
        NewProfitActivity profit = open(main, R.id.daiyan_shouyi_click, NewProfitActivity.class);
        // At least two rows show that the earnings list has loaded.
        waitFor("my earnings", () -> ((RecyclerView) profit.findViewById(R.id.new_profit_rec)).getChildCount() >= 2);
        // The settled earnings come from member 2's orders and are expected to total 4.39.
        assertEquals("4.39", ((TextView) profit.findViewById(R.id.new_profit_settled)).getText().toString());
        // Drops "元" so the balance can be compared with the amount box below.
        String balance = ((TextView) profit.findViewById(R.id.new_profit_balance)).getText().toString().replace("元", "");
        click(profit, R.id.new_profit_withdraw); // withdrawing: no more than the partner balance
        BalanceWithdrawalActivity withdraw = follow(BalanceWithdrawalActivity.class);
        type(withdraw, R.id.balance_withdrawal_money_et, "99999");
        // An amount above the partner balance is replaced in the box by the balance itself.
        assertEquals(balance, ((TextView) withdraw.findViewById(R.id.balance_withdrawal_money_et)).getText().toString());
        assertTrue(toasted("提现金额不能大于余额"));
        withdraw.finish();
        profit.finish();

        MyTeamActivity team = open(main, R.id.team_click, MyTeamActivity.class);
        waitFor("my team", () -> withText(team.findViewById(R.id.team_rec), "李小红") != null);
        // Member 1's team is expected to hold exactly one member below it.
        assertEquals("下级1人", ((TextView) team.findViewById(R.id.team_total)).getText().toString());
        team.finish();
        FansActivity fans = open(main, R.id.daiyan_fensi_click, FansActivity.class);
        waitFor("my fans", () -> withText(fans.findViewById(R.id.fans_rec), "李小红") != null);
        fans.finish();
        DistributionMyLevelActivity level = open(main, R.id.daiyan_click, DistributionMyLevelActivity.class);
        waitFor("my level", () -> withText(level.findViewById(R.id.dismy_level_rec), "见习代言人") != null);
        // `getGlobalVisibleRect` returns true only if part of the view is actually on screen, so
        // the level header is shown and not just laid out.
        assertTrue(withText(level.findViewById(R.id.me_level_head_rec), "金牌代言人").getGlobalVisibleRect(new android.graphics.Rect())); // the levels show
        // Clearing the log means the request found below must come from the refresh.
        ShadowLog.clear();
        ((SmartRefreshLayout) level.findViewById(R.id.dismy_level_refreshLayout)).autoRefresh(); // pulled down: asked again
        waitFor("my level again", () -> ShadowLog.getLogsForTag("Http").stream().anyMatch(l -> l.msg.contains("distribution_level/my_level")));
        click(withText(level.findViewById(R.id.dismy_level_rec), "晋级记录"));
        LiftingRecordActivity records = follow(LiftingRecordActivity.class); // my level changes
        // The records screen is titled "升级记录" even though it is entered from "晋级记录".
        assertEquals("升级记录", text(records, R.id.title_name));
        waitFor("the level changes", () -> withText(records.findViewById(R.id.lifting_recoverd_rec), "成为见习代言人") != null);
    }

    @Test
    public void job64_earningsRecordAsksForTheSpokespersonsFans() {
        logIn(); // member 1 is spokesperson 1
        ShadowLog.clear();
        // Starts the earnings record directly with the extras its caller would set; "id" is the
        // spokesperson id.
        start(ProfitRecoverdActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfitRecoverdActivity.class)
                .putExtra("status", "0").putExtra("order", "2").putExtra("id", "1"));
        waitFor("the first request", () -> ShadowLog.getLogsForTag("Http").stream().anyMatch(l -> l.msg.contains("earnings_details")));
        String first = ShadowLog.getLogsForTag("Http").stream().filter(l -> l.msg.contains("earnings_details")).findFirst().get().msg;
        // The first request must ask with come=1 and take distribution_id from the "id" extra; the
        // message carries the request for a failing run.
        assertTrue(first, first.contains("come=1") && first.contains("distribution_id=1"));
    }

    @Test
    public void job66_customerServiceHelpAndFeedback() {
        MainActivity main = logIn();
        CustomerServiceActivity service = openEntry(main, "联系客服", CustomerServiceActivity.class);
        // The hotline is shown as the phone row's value once the service info has loaded.
        waitFor("the hotline", () -> value(service, R.id.khfu_rl_phone).equals("400-800-1234"));
        // Granting CALL_PHONE first keeps the tap from stopping at a permission request.
        shadowOf(service.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(service, R.id.khfu_rl_phone);
        click(latestDialog().findViewById(R.id.affirm_iv_bg)); // the call goes to the phone's dialer
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        click(service, R.id.customer_help_center);
        HelpCenterActivity help = follow(HelpCenterActivity.class);
        waitFor("the help articles", () -> help.findViewById(R.id.help_center_rl) != null);
        click(help, R.id.help_center_rl);
        // The help entry opens a web screen whose "file" extra points at article 31.
        assertTrue(nextStarted().getStringExtra("file").endsWith("article_id=31"));

        click(service, R.id.khfu_rl_zxkf); // online service: the server's page
        // Online service opens a web page; its address is passed in the "file" extra.
        assertEquals("https://m.media-app.example/web/#/customer", nextStarted().getStringExtra("file"));

        SettingActivity setting = open(main, R.id.mine_shezhi, SettingActivity.class);
        click(setting, R.id.setting_feedback); // feedback: account problems > log in and register
        FeedbackSummaryActivity kinds = follow(FeedbackSummaryActivity.class);
        click(row(kinds, R.id.rl_recyclerview, "账号问题"));
        // The first list shows problem kinds; picking one opens the same screen again, showing
        // that kind's subtopics.
        FeedbackSummaryActivity account = follow(FeedbackSummaryActivity.class);
        click(row(account, R.id.rl_recyclerview, "登录注册"));
        ProblemsFeedBackActivity problems = follow(ProblemsFeedBackActivity.class);
        // Ticking a problem comes before writing the details.
        click(row(problems, R.id.rv_problems, "收不到验证码"));
        click(problems, R.id.tv_content);
        FeedBackContentActivity content = follow(FeedBackContentActivity.class);
        type(content, R.id.feed_ed, "验证码一直收不到");
        click(content, R.id.tv_complete);
        // The text written on the content screen comes back to the problem screen as that screen's
        // result.
        returnTo(problems, content);
        type(problems, R.id.et_phone, "13800000001");
        click(problems, R.id.feed_submit);
        waitFor("the feedback sent", problems::isFinishing);
        // A sent form closes the screen and shows the thank-you toast.
        assertTrue(toasted("提交成功，感谢您的反馈"));
    }

    /** The row of the list that shows that text, once it is there, scrolled to as the user does. */
    private static View row(Activity a, int list, String text) {
        RecyclerView rows = a.findViewById(list);
        // Waits until the adapter is set and at least one item shows the text, which also covers
        // lists that load late.
        waitFor(text, () -> rows.getAdapter() != null && ShopJobsTest.has(rows, r -> withText(r, text) != null));
        // Returns the matching item through `ShopJobsTest.item`, which does the scrolling the
        // Javadoc describes.
        return ShopJobsTest.item(rows, r -> withText(r, text) != null);
    }

    @Test
    public void securityRefusesWrongPasswordsAndCodes() throws Exception {
        String phone = newPhone();
        SecurityActivity security = openSecurity(phone);
        // The first attempt types two different entries, so no pay password gets set.
        click(security, R.id.security_paypsw); // the second entry differs: nothing is set
        keys(follow(SetPayPswActivity.class), R.id.set_paypsw_keyboard, "111111");
        SetPayPswNextActivity again = follow(SetPayPswNextActivity.class);
        keys(again, R.id.set_paypsw_keyboard, "222222");
        // Asserted right away: a mismatched sixth digit closes the confirmation screen
        // synchronously.
        assertTrue(again.isFinishing());
        assertTrue(toasted("两次新密码输入不一致"));
        click(security, R.id.security_paypsw);
        keys(follow(SetPayPswActivity.class), R.id.set_paypsw_keyboard, "111111");
        keys(follow(SetPayPswNextActivity.class), R.id.set_paypsw_keyboard, "111111");
        // A matching pair sets the pay password, after which the change and reset flows below can
        // run.
        waitFor("the pay password set", () -> label(security, R.id.security_paypsw).equals("修改"));

        click(security, R.id.security_paypsw); // a wrong old pay password
        PayPswActivity pay = follow(PayPswActivity.class);
        ChangePayPswActivity change = changePayPassword(pay, "999999", "333333");
        waitFor("the refusal", () -> toasted("原支付密码错误"));
        // A refused change keeps the form open for another try.
        assertTrue(!change.isFinishing());

        ForgetPayPsw2Activity code = forgetPayPassword(pay); // a wrong SMS code
        String right = smsCode(phone);
        // Picks a code that is sure to be wrong: "111111" if the right one is "000000", otherwise
        // "000000".
        type(code, R.id.forgetpaypsw2_ed_ma, right.equals("000000") ? "111111" : "000000");
        click(code, R.id.forgetpaypsw2_next);
        waitFor("the refusal", () -> toasted("验证码错误或已失效"));
        // A wrong code starts no next step.
        assertEquals(null, shadowOf(code.getApplication()).peekNextStartedActivity());

        // The registration password was "abc123", so "wrong1" must be refused.
        changeLoginPassword(security, "wrong1", "xyz789"); // a wrong old login password: still logged in
        waitFor("the refusal", () -> toasted("原密码错误"));
        // A refused change keeps the member logged in, so the token stays set.
        assertTrue(!BaseApplication.basePreferences.getToken().isEmpty());
    }

    @Test
    public void profileKeepsOthersPhoneAndLongNicknamesOut() throws Exception {
        String phone = newPhone();
        PersonalInfoActivity info = openProfile(phone);
        // Seventeen characters (ten from 一 to 十, then seven more), one over the 16-character
        // limit.
        NickNameActivity nick = changeNickname(info, "一二三四五六七八九十一二三四五六七");
        waitFor("the refusal", () -> toasted("昵称最多16个字"));
        // A refused nickname leaves the screen open.
        assertTrue(!nick.isFinishing());
        nick.finish();

        // `PHONE` already belongs to member 1, so asking for a code to bind it is refused.
        ModifyBindPhoneNextActivity step2 = bindPhone(info, phone, PHONE); // member 1's phone can't be bound to another account
        waitFor("the refusal", () -> toasted("该手机号已注册"));
        type(step2, R.id.bind_phone_ver, "123456");
        click(step2, R.id.title_right_name);
        // Because the code request was refused, no code counts as requested, and confirming with
        // any code is stopped locally.
        assertEquals("请先获取验证码", latestToast());
        // The stored phone stays the member's own.
        assertEquals(phone, BaseApplication.basePreferences.getPhone());
    }

    @Test
    public void withdrawalRules() throws Exception {
        MainActivity main = logIn();
        BankCardActivity cards = wallet(main, "银行卡", BankCardActivity.class);
        click(cards, R.id.add_band_layout); // a wrong pay password: no card form
        PasswordActivity password = follow(PasswordActivity.class);
        // A wrong pay password: "123456" is the one `job58` uses.
        keys(password, R.id.password_keyboard, "000000");
        waitFor("the refusal", () -> toasted("支付密码错误"));
        // A wrong password opens no card form.
        assertEquals(null, shadowOf(password.getApplication()).peekNextStartedActivity());
        password.finish();
        cards.finish();

        AccountBalanceActivity balance = wallet(main, "余额", AccountBalanceActivity.class);
        TextView money = balance.findViewById(R.id.account_money);
        waitFor("the balance", () -> money.getText().toString().startsWith("￥"));
        String before = money.getText().toString();
        click(balance, R.id.tv);
        BalanceWithdrawalActivity withdraw = follow(BalanceWithdrawalActivity.class);
        // Submitting before a way is chosen is refused before any amount or code is checked.
        click(withdraw, R.id.balance_withdrawal_tv); // no way chosen yet
        assertEquals("请选择提现方式", latestToast());
        click(withdraw, R.id.balance_withdrawal_way_layout); // to Alipay
        WayWithdrawalActivity way = follow(WayWithdrawalActivity.class);
        type(way, R.id.way_ali_et, "xiaoming@example.com");
        type(way, R.id.way_ali_username_et, "张小明");
        // Confirming an Alipay account returns to the withdrawal screen with that way chosen.
        click(way, R.id.way_affirm_layout);
        type(withdraw, R.id.balance_withdrawal_money_et, "5");
        click(withdraw, R.id.get_phone_code);
        String right = smsCode(PHONE);
        // Same rule as before: a code that cannot match the right one.
        type(withdraw, R.id.code_text, right.equals("000000") ? "111111" : "000000"); // a wrong code
        click(withdraw, R.id.balance_withdrawal_tv);
        waitFor("the refusal", () -> toasted("验证码错误或已失效"));
        // A new code is asked for before the right one is typed, because `smsCode` reads the code
        // sent for that phone.
        click(withdraw, R.id.get_phone_code);
        type(withdraw, R.id.code_text, smsCode(PHONE)); // the right code, but under the least amount
        click(withdraw, R.id.balance_withdrawal_tv);
        // The right code reaches the confirmation dialog; the minimum amount is checked only after
        // it.
        click(latestDialog().findViewById(R.id.confirm));
        // The minimum is 10.00, so 5 is refused.
        waitFor("the refusal", () -> toasted("单笔提现不少于10.00元"));
        assertTrue(!withdraw.isFinishing());
        withdraw.finish();
        balance.finish();
        AccountBalanceActivity again = wallet(main, "余额", AccountBalanceActivity.class);
        waitFor("the balance", () -> ((TextView) again.findViewById(R.id.account_money)).getText().length() > 0);
        // A refreshed balance screen shows the same balance as before, so no money left the
        // account.
        assertEquals(before, ((TextView) again.findViewById(R.id.account_money)).getText().toString());
    }

    @Test
    public void couponsAndPointsRules() throws Exception {
        MainActivity main = register(newPhone(), "abc123");
        CouponActivity coupons = wallet(main, "优惠券", CouponActivity.class);
        click(coupons, R.id.coupon_getcoupon);
        NewCouponListActivity get = follow(NewCouponListActivity.class);
        View coupon = row(get, R.id.coupon_recyclerView, "数码优品满200减20");
        click(coupon.findViewById(R.id.item_coupon_take_btn));
        // `toasted` matches any toast shown so far, so the first claim is checked by its success
        // toast.
        waitFor("the coupon claimed", () -> toasted("领取成功"));
        // A second tap on the same coupon must be refused, because each member may claim it only
        // once.
        click(coupon.findViewById(R.id.item_coupon_take_btn)); // one a member
        waitFor("the refusal", () -> toasted("您已领取过该优惠券"));
        get.finish();
        coupons.finish();

        IntegralActivity points = wallet(main, "积分", IntegralActivity.class);
        waitFor("my points", () -> points.findViewById(R.id.my_sign_tv) != null);
        click(points, R.id.my_sign_tv);
        // The sign-in dialog is dismissed so the second tap reaches the button under it.
        latestDialog().dismiss();
        click(points, R.id.my_sign_tv); // once a day
        waitFor("the refusal", () -> toasted("今天已签到"));
        click(row(points, R.id.integral_rec, "抽纸 3包装").findViewById(R.id.row_inte_good_item1)); // 200 points wanted, 5 held
        IntegralGoodDetailsActivity goods = follow(IntegralGoodDetailsActivity.class);
        click(goods, R.id.integral_gooddetails_dh);
        assertEquals("您的积分不足，是否去完成任务赚取积分？", ((TextView) latestDialog().findViewById(R.id.affirm2_title2)).getText().toString());
        // The shortage only asks through a dialog; no exchange screen is started.
        assertEquals(null, shadowOf(goods.getApplication()).peekNextStartedActivity());
    }

    /** Opens the fifth tab and taps the entry of that name in its tools grid. */
    private static <T extends Activity> T openEntry(MainActivity main, String name, Class<T> screen) {
        // `minePage` is given a test for the label, so the page it returns holds a view with that
        // name.
        View entry = withText(minePage(main, r -> withText(r, name) != null), name);
        // The tap goes to the `mine_order_type_click` view inside the label's parent, not to the
        // label itself.
        tap(((View) entry.getParent()).findViewById(R.id.mine_order_type_click));
        return follow(screen);
    }

    /** The view of the mine page with that id, scrolled to. */
    private static View mine(MainActivity main, int id) {
        // The lookup is made on the page `minePage` returns, since that page is known to hold the
        // id.
        return minePage(main, r -> r.findViewById(id) != null).findViewById(id);
    }

    /** Taps the row showing that name once the list shows it. */
    private static void pick(android.app.Dialog dialog, int list, String name) {
        RecyclerView rows = dialog.findViewById(list);
        View[] row = new View[1];
        waitFor(name, () -> {
            // Every visible row is checked on each poll; if several rows share the name, the last
            // one wins.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView t = rows.getChildAt(i).findViewById(R.id.area_name);
                // `isShown` keeps the pick off a list that is still hidden until the dialog moves
                // to that level.
                if (rows.isShown() && t != null && t.getText().toString().equals(name)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        click(row[0]);
    }

    private static boolean toasted(String text) {
        // `ShadowToast.showedToast` checks every toast shown since the test started, not only the
        // latest, so an earlier toast with the same text also matches.
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** The state label of a row on the security screen. */
    private static String label(Activity a, int row) {
        // The label is the row's third child, index 2; a row laid out differently would give
        // another view or throw.
        return ((TextView) ((ViewGroup) a.findViewById(row)).getChildAt(2)).getText().toString();
    }

    /** Taps the digits on the app's number pad. */
    private static void keys(Activity a, int keyboard, String digits) {
        // The pad is read as a group of rows, each holding keys whose text is a single digit.
        ViewGroup pad = a.findViewById(keyboard);
        // Digits are tapped in the given order, and a key is tapped once for each time its digit
        // appears.
        for (char c : digits.toCharArray()) {
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) pad.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    // Every child is cast to `TextView`, so a key that is not one would throw a
                    // `ClassCastException`.
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(c))) click(row.getChildAt(k));
                }
            }
        }
    }

    /** The child screen closes: its result goes back to the parent, which is resumed as Android would. */
    private static void returnTo(Activity parent, Activity child) {
        // Only a child that set a result gets one delivered, and the child's own intent stands in
        // as the request.
        if (shadowOf(child).getResultIntent() != null) {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        // The parent is then resumed through the base helper, whether or not a result was
        // delivered.
        returnTo(parent);
    }

    /** The value a row of the profile shows. */
    private static String value(Activity a, int row) {
        // The value is the row's second child, index 1; `label` reads index 2 on the security
        // rows.
        return ((TextView) ((ViewGroup) a.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /** Registers a new member with that phone and opens its profile from the fifth tab, once it shows. */
    private static PersonalInfoActivity openProfile(String phone) throws Exception {
        // The profile is opened from the round avatar on the fifth tab.
        PersonalInfoActivity info = open(register(phone, "abc123"), R.id.rounded_img, PersonalInfoActivity.class);
        // The member-number row starts with "fx" once the profile has loaded, so the screen is not
        // returned blank.
        waitFor("the profile", () -> value(info, R.id.personal_rl_hym).startsWith("fx"));
        return info;
    }

    /** Types the nickname on the profile's nickname screen and saves it; returns that screen. */
    private static NickNameActivity changeNickname(PersonalInfoActivity info, String nickname) {
        click(info, R.id.personal_rl_nickname);
        NickNameActivity nick = follow(NickNameActivity.class);
        type(nick, R.id.edit_nickname_name, nickname);
        // Nothing waits here: callers check for themselves whether the save closed the screen or a
        // refusal toast appeared.
        click(nick, R.id.title_right);
        return nick;
    }

    /** Passes the first step of binding another phone (the code sent to the bound one) and asks a code for the new one. */
    private static ModifyBindPhoneNextActivity bindPhone(PersonalInfoActivity info, String phone, String newPhone) throws Exception {
        click(info, R.id.rl_phone);
        ModifyBingPhoneActivity step1 = follow(ModifyBingPhoneActivity.class);
        // Step one sends its code to the phone that is bound now, and the code is typed from that
        // phone.
        click(step1, R.id.bind_phone_getver);
        type(step1, R.id.bind_phone_ver, smsCode(phone));
        click(step1, R.id.title_right_name);
        ModifyBindPhoneNextActivity step2 = follow(ModifyBindPhoneNextActivity.class);
        type(step2, R.id.bind_phone_phone, newPhone);
        // Returns right after asking for the new phone's code, so callers can type a code or check
        // for a refusal.
        click(step2, R.id.bind_phone_getver);
        return step2;
    }

    /** Registers a new member with that phone and opens 设置 > security, once it shows the states. */
    private static SecurityActivity openSecurity(String phone) throws Exception {
        SettingActivity setting = open(register(phone, "abc123"), R.id.mine_shezhi, SettingActivity.class);
        click(setting, R.id.setting_security);
        SecurityActivity security = follow(SecurityActivity.class);
        // Waiting for "设置" means the security states have loaded and no pay password is set yet.
        waitFor("the security states", () -> label(security, R.id.security_paypsw).equals("设置"));
        return security;
    }

    /** Fills in the pay password change and confirms it; returns the change screen. */
    private static ChangePayPswActivity changePayPassword(PayPswActivity pay, String old, String now) {
        click(pay, R.id.change_psw);
        ChangePayPswActivity change = follow(ChangePayPswActivity.class);
        // The pay-password form reuses no box id from the login-password form, so the old login
        // box is absent.
        assertNull(change.findViewById(R.id.changepsw_oldpsw)); // only the three pay password boxes, none of the login password's
        TextView box = change.findViewById(R.id.changepaypsw_newpsw);
        // Appending through the `Editable` runs the box's input filters as typing would; "中" and
        // "-" are dropped and "12" stays.
        box.getEditableText().append("12中-"); // typed as a keyboard does: only letters and digits go in
        assertEquals("12", box.getText().toString());
        // The real values are then typed into all three boxes, including the new-password box
        // tested above.
        type(change, R.id.changepaypsw_oldpsw, old);
        type(change, R.id.changepaypsw_newpsw, now);
        type(change, R.id.changepaypsw_againpsw, now);
        click(change, R.id.title_right_name);
        return change;
    }

    /** From the pay password screen to the forgotten pay password's SMS code step. */
    private static ForgetPayPsw2Activity forgetPayPassword(PayPswActivity pay) {
        click(pay, R.id.forget_psw);
        // The first forgot step only needs its next button before the code step opens.
        click(follow(ForgetPayPswActivity.class), R.id.forgetpaypsw_next);
        return follow(ForgetPayPsw2Activity.class);
    }

    /** From the security screen, fills in the login password change and confirms it. */
    private static void changeLoginPassword(SecurityActivity security, String old, String now) {
        click(security, R.id.security_login_psw);
        // The login-password screen's change button leads to the form with old, new and repeated
        // new boxes.
        click(follow(LoginPswActivity.class), R.id.change_psw);
        ChangePswActivity change = follow(ChangePswActivity.class);
        type(change, R.id.changepsw_oldpsw, old);
        type(change, R.id.changepsw_newpsw, now);
        type(change, R.id.changepsw_againpsw, now);
        click(change, R.id.title_right_name);
    }

    /** Opens the fifth tab, scrolls its page to the entry and taps it; returns the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        // `mine` scrolls the fifth tab's page to the entry before it is tapped.
        tap(mine(main, entry));
        return follow(screen);
    }
}
