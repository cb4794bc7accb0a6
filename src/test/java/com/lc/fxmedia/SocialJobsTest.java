package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.conn.MyPost;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.TransferDetailActivity;
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendTransferActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.TakeRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.MoreFriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.SetExtraActivity;
import com.lc.fxmedia.view.AddressVisibleView;

import com.zcx.helper.http.AsyCallBack;

import org.junit.Test;

import java.math.BigDecimal;

public class SocialJobsTest extends AppTest {

    @Test
    public void job20_contactsAndFriendProfile() {
        // seed members 4 and 5 are friends of each other only (social.json)
        MainActivity main = logIn("13800000004", PASSWORD);
        click(main, R.id.navigation2);
        click(main, R.id.rl_contact_book);
        ContractActivity contacts = follow(ContractActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        waitFor("the friend list", () -> list.getAdapter().getItemCount() > 1);
        click(row(list, "陈晓东"));
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        waitFor("the profile", () -> text(info, R.id.tv_name).equals("陈晓东"));
        assertEquals("方信号：fx10000005", text(info, R.id.tv_fx_id));

        // remark
        click(info, R.id.rl_extra);
        SetExtraActivity extra = follow(SetExtraActivity.class);
        type(extra, R.id.et_extra, "东哥");
        click(extra, R.id.tv_right);
        waitFor("the remark saved", extra::isFinishing);
        waitFor("the profile reloaded", () -> text(info, R.id.tv_name).equals("东哥"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_nick_name).getVisibility());
        waitFor("the contacts reloaded", () -> findRow(list, "东哥") != null);

        // blacklist on and off
        click(info, R.id.title_right_image);
        MoreFriendInfoActivity more = follow(MoreFriendInfoActivity.class);
        AddressVisibleView black = more.findViewById(R.id.black_list);
        click(black);
        waitFor("blacklisted", black::isCheck);
        waitFor("the contacts without him", () -> findRow(list, "东哥") == null);
        click(black);
        waitFor("off the blacklist", () -> !black.isCheck());

        // delete
        click(more, R.id.del_friend);
        click(latestDialog().findViewById(R.id.confirm));
        waitFor("the friend screens closed", () -> more.isFinishing() && info.isFinishing());
        assertEquals("删除成功", latestToast());
        waitFor("the contacts without him", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void job15_redPacketAndTransfer() {
        MainActivity main = logIn();
        BigDecimal mine = balance();
        FxConversationActivity chat = openChat(main, "李小红");
        click(chat, R.id.rc_plugin_toggle);
        clickText(chat.getWindow().getDecorView(), "红包");
        SendRedPacketActivity send = follow(SendRedPacketActivity.class);
        type(send, R.id.send_redpacket_price_et, "8.8");
        type(send, R.id.send_redpacket_title_et, "生日快乐");
        click(send, R.id.send_redpacket_btn);
        keyIn(latestDialog(), "123456");
        waitFor("the packet sent", () -> find(latestDialog().getWindow().getDecorView(), "红包已发送") != null);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        assertTrue(send.isFinishing());

        // and a transfer
        click(chat, R.id.rc_plugin_toggle);
        clickText(chat.getWindow().getDecorView(), "余额转账");
        SendTransferActivity transfer = follow(SendTransferActivity.class);
        waitFor("the payee", () -> text(transfer, R.id.transfer_username_tv).equals("李小红"));
        type(transfer, R.id.transfer_price_et, "20");
        type(transfer, R.id.transfer_message_et, "饭钱");
        click(transfer, R.id.send_redpacket_btn);
        keyIn(latestDialog(), "123456");
        waitFor("the transfer sent", () -> find(latestDialog().getWindow().getDecorView(), "转账成功") != null);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));

        assertEquals(mine.subtract(new BigDecimal("28.80")), balance());

        // she takes both from the chat
        MainActivity her = switchUser(main, "13800000002", "123456");
        BigDecimal hers = balance();
        FxConversationActivity herChat = openFromList(her, "张小明");
        waitFor("the packet", () -> find(herChat.getWindow().getDecorView(), "生日快乐") != null);
        clickText(herChat.getWindow().getDecorView(), "生日快乐");
        TakeRedPacketActivity take = follow(TakeRedPacketActivity.class);
        waitFor("the packet", () -> text(take, R.id.get_btn).equals("确认领取"));
        assertEquals("8.80元", text(take, R.id.price_text));
        click(take, R.id.get_btn);
        waitFor("taken", () -> text(take, R.id.get_btn).equals("已领取"));
        take.finish();
        clickText(herChat.getWindow().getDecorView(), "￥20");
        TransferDetailActivity detail = follow(TransferDetailActivity.class);
        waitFor("the transfer", () -> text(detail, R.id.get_btn).equals("确认领取"));
        assertEquals("饭钱", text(detail, R.id.content));
        click(detail, R.id.get_btn);
        waitFor("taken", () -> text(detail, R.id.get_btn).equals("已领取"));
        detail.finish();
        herChat.finish();
        assertEquals(hers.add(new BigDecimal("28.80")), balance());
    }

    /**
     * The balance the server keeps for the member logged in, read back with the app's own my/index request
     * (我的 > 余额 reads my/myWallet, which the server stand-in's wallet part doesn't answer yet).
     */
    private static BigDecimal balance() {
        MineModle[] got = new MineModle[1];
        new MyPost(new AsyCallBack<MineModle>() {
            @Override
            public void onSuccess(String toast, int type, MineModle info) {
                got[0] = info;
            }
        }).execute(false);
        waitFor("my/index", () -> got[0] != null);
        return new BigDecimal(got[0].data.userInfo.usable_money);
    }

    /** Opens the conversation with this title from the 消息 tab's list. */
    private static FxConversationActivity openFromList(MainActivity main, String title) {
        click(main, R.id.navigation1);
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        int[] at = {-1};
        waitFor("the conversation " + title, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), title)) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        return follow(FxConversationActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs out through 我的 > 设置 > 退出登录 and logs in again as another member. */
    private static MainActivity switchUser(MainActivity main, String phone, String password) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        waitFor("my page", () -> { layOut(mine); return mine.findViewById(R.id.mine_shezhi) != null; });
        click(mine.findViewById(R.id.mine_shezhi));
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.setting_quit);
        click(latestDialog().findViewById(R.id.tv_quit));
        NewLoginActivity newLogin = follow(NewLoginActivity.class);
        click(newLogin, R.id.tv_psd);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.login_name_zh, phone);
        type(login, R.id.login_name_password, password);
        click(login, R.id.agree_view);
        click(login, R.id.login_login);
        return followTo(MainActivity.class);
    }

    /** From the home screen: contacts, the friend's profile, 发消息. */
    private static FxConversationActivity openChat(MainActivity main, String friend) {
        click(main, R.id.navigation2);
        click(main, R.id.rl_contact_book);
        ContractActivity contacts = follow(ContractActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        waitFor("the friend list", () -> findRow(list, friend) != null);
        click(row(list, friend));
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        waitFor("the profile", () -> text(info, R.id.tv_name).length() > 0);
        click(info, R.id.ll_request_friend);
        return follow(FxConversationActivity.class);
    }

    /** Taps the digits on the app's pay keypad. */
    private static void keyIn(Dialog keypad, String digits) {
        GridView keys = keypad.findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(keys.getAdapter().getView(position, null, keys), position, position);
        }
        idle(100);
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        layOutLists(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + " in\n" + dump(root, ""));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row showing the text, once the list is laid out on a tall screen (the layouts' placeholders take the small default one). */
    private static View row(RecyclerView list, String text) {
        View row = findRow(list, text);
        if (row == null) throw new AssertionError("no row shows " + text + " in\n" + dump(list, ""));
        return row;
    }

    private static View findRow(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Lays out every list under the view, outer ones first, so that their rows (and the lists in them) exist. */
    private static void layOutLists(View v) {
        if (v instanceof RecyclerView) layOut((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOutLists(((ViewGroup) v).getChildAt(i));
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String dump(View v, String indent) {
        StringBuilder sb = new StringBuilder();
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            id = "?";
        }
        sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
                .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVIS");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }
}
