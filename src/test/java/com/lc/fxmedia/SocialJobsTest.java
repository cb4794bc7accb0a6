/*
 * Runs the app's social, contacts and in-chat money screens end to end on Robolectric. Each test
 * logs in a seeded member, opens real activities by tapping views and reads back what the screens
 * and toasts show. Shared seed data supplies the members, their friendships, balances, videos,
 * accounts and messages. Several tests change that data and check the result by difference rather
 * than by absolute amounts. The private helpers at the end find rows by scrolling RecyclerViews,
 * tap views by their text, read the balance and log out and in again. They also insert a real-time
 * pause before taps that the app ignores when they come too fast.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lc.fxmedia.activity.AccountBalanceActivity;
import com.lc.fxmedia.activity.ArticleFxDetailsActivity;
import com.lc.fxmedia.activity.ArticleIntroductionActivity;
import com.lc.fxmedia.activity.ArticleSearchListActivity;
import com.lc.fxmedia.activity.AuditSuccessActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.MessageActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.activity.NewRechargeActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SettingActivity;
import com.lc.fxmedia.freemoney.activity.FreeDetailActivity;
import com.lc.fxmedia.freemoney.activity.FreeMoneyDetailActivity;
import com.lc.fxmedia.freemoney.activity.SendFreeMoneyActivity;
import com.lc.fxmedia.activity.InvitationEditActivity;
import com.lc.fxmedia.conn.GetVideoListPost;
import com.lc.fxmedia.im.ui.activity.chat.CreateInvitationActivity;
import com.lc.fxmedia.im.ui.activity.contract.DigitalHumanActivity;
import com.lc.fxmedia.im.ui.activity.video.ShortVideoActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.lc.fxmedia.im.ui.activity.video.VideoPortfolioActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoPortfolioAdapter;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.HomeArticleListActivity;
import com.lc.fxmedia.im.ui.activity.chat.InvitationDetailActivity;
import com.lc.fxmedia.im.ui.activity.chat.InvitationPreviewActivity;
import com.lc.fxmedia.im.ui.activity.chat.TransferDetailActivity;
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.user.FxOrderDetActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendTransferActivity;
import com.lc.fxmedia.im.ui.activity.redpacket.TakeRedPacketActivity;
import com.lc.fxmedia.im.ui.activity.user.AddFriendActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendRequestDetailActivity;
import com.lc.fxmedia.im.ui.activity.user.NewRequestFriendsActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserActivity;
import com.lc.fxmedia.im.ui.activity.user.SearchUserResultActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyGreetListActivity;
import com.lc.fxmedia.im.ui.activity.user.UserNearbyListActivity;
import com.lc.fxmedia.im.ui.activity.user.MoreFriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.SetExtraActivity;
import com.lc.fxmedia.view.AddressVisibleView;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.model.UIConversation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests are independent of each other's order only as far as each one measures relative changes:
 * balances are read before and after, and like counts are parsed from the screen before clicking.
 */
public class SocialJobsTest extends AppTest {

    /**
     * Covers the contact list and one friend's profile: setting a remark, blacklisting on and off,
     * and deleting the friend. Each change is checked on both the profile and the contact list
     * that is still open behind it.
     */
    @Test
    public void job20_contactsAndFriendProfile() {
        // seed members 4 and 5 are friends of each other only (social.json)
        MainActivity main = logIn("13800000004", PASSWORD);
        // The contacts screen stays open under the profile for the whole test, so each step can
        // wait on the same list to reload.
        ContractActivity contacts = openContacts(main);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // Member 4 has exactly one friend, yet the count must exceed 1. The line at the end shows
        // a count of 1 once that friend is gone, so the list always holds one row that is not a
        // friend.
        waitFor("the friend list", () -> list.getAdapter().getItemCount() > 1);
        click(row(list, "陈晓东"));
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        // The profile loads asynchronously, so the name is polled rather than read at once.
        waitFor("the profile", () -> text(info, R.id.tv_name).equals("陈晓东"));
        assertEquals("方信号：fx10000005", text(info, R.id.tv_fx_id));

        // remark
        click(info, R.id.rl_extra);
        // Saving the remark closes this screen. The profile then shows the remark as its name and
        // reveals the nickname line, and the contact list shows the remark as well.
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
        // The blacklist switch is a custom view whose checked state is read through isCheck. Each
        // tap toggles it, and the state changes only after the request returns, hence the waits.
        AddressVisibleView black = more.findViewById(R.id.black_list);
        click(black);
        waitFor("blacklisted", black::isCheck);
        // While he is blacklisted, the contact list drops him. Nothing checks that he comes back
        // after unblacklisting; the next step deletes him anyway.
        waitFor("the contacts without him", () -> findRow(list, "东哥") == null);
        click(black);
        waitFor("off the blacklist", () -> !black.isCheck());

        // delete
        click(more, R.id.del_friend);
        // Deletion asks for confirmation in a dialog. Confirming closes both the more-info screen
        // and the profile, and a success toast appears.
        click(latestDialog().findViewById(R.id.confirm));
        waitFor("the friend screens closed", () -> more.isFinishing() && info.isFinishing());
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Back to the one non-friend row noted above.
        waitFor("the contacts without him", () -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * The default member sends member 2 a red packet of 8.8 and a transfer of 20. The sender's
     * balance must drop by 28.80, and the receiver claims both from the chat and gains the same
     * amount.
     */
    @Test
    public void job15_redPacketAndTransfer() {
        MainActivity main = logIn();
        // The balance is read before anything is sent, so the check below holds whatever the seed
        // balance is.
        BigDecimal mine = balance(main);
        FxConversationActivity chat = openChat(main, "李小红");
        plugin(chat, "红包");
        SendRedPacketActivity send = follow(SendRedPacketActivity.class);
        type(send, R.id.send_redpacket_price_et, "8.8");
        type(send, R.id.send_redpacket_title_et, "生日快乐");
        click(send, R.id.send_redpacket_btn);
        // Six digits on the pay keypad. This member's pay password is 123456, as the
        // refused-password test below confirms.
        keyIn(keypad(), "123456");
        // Success shows as a dialog holding a confirmation text; tapping its button closes the
        // send screen.
        waitFor("the packet sent", () -> find(latestDialog().getWindow().getDecorView(), "红包已发送") != null);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        assertTrue(send.isFinishing());

        // and a transfer
        transfer(chat, "李小红", "20", "饭钱");

        // BigDecimal.equals compares scale, so the expected drop is written as 28.80 rather than
        // 28.8. For example, a balance of 100.00 must read 71.20 after 8.8 plus 20 has left.
        assertEquals(mine.subtract(new BigDecimal("28.80")), balance(main));

        // she takes both from the chat
        MainActivity her = switchUser(main, "13800000002", "123456");
        BigDecimal hers = balance(her);
        // She reaches the chat from her conversation list, not from contacts, since the sender's
        // messages created that conversation.
        FxConversationActivity herChat = openFromList(her, "张小明");
        waitFor("the packet", () -> find(herChat.getWindow().getDecorView(), "生日快乐") != null);
        clickText(herChat.getWindow().getDecorView(), "生日快乐");
        TakeRedPacketActivity take = follow(TakeRedPacketActivity.class);
        // The claim screen first shows the confirm-claim label; after the tap it changes to the
        // claimed label, which marks the server's success.
        waitFor("the packet", () -> text(take, R.id.get_btn).equals("确认领取"));
        // The packet's 8.8 is shown with two decimals and the yuan unit.
        assertEquals("8.80元", text(take, R.id.price_text));
        click(take, R.id.get_btn);
        waitFor("taken", () -> text(take, R.id.get_btn).equals("已领取"));
        // Each claim screen is finished by hand so the next bubble is tapped in the chat again.
        take.finish();
        // The transfer bubble shows the amount with a currency sign and no decimals.
        clickText(herChat.getWindow().getDecorView(), "￥20");
        TransferDetailActivity detail = follow(TransferDetailActivity.class);
        waitFor("the transfer", () -> text(detail, R.id.get_btn).equals("确认领取"));
        assertEquals("饭钱", text(detail, R.id.content));
        click(detail, R.id.get_btn);
        waitFor("taken", () -> text(detail, R.id.get_btn).equals("已领取"));
        detail.finish();
        herChat.finish();
        // 8.80 plus 20 gives the same 28.80 that left the sender.
        assertEquals(hers.add(new BigDecimal("28.80")), balance(her));
    }

    /**
     * Sends 5 of free money to member 2 from the chat. It then checks that the free-money balance
     * and the record on the profile tab reflect it, and that the record's detail names the
     * receiver.
     */
    @Test
    public void job16_freeMoneyToAFriendAndItsHistory() {
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "李小红");
        plugin(chat, "无忧转账");
        SendFreeMoneyActivity send = follow(SendFreeMoneyActivity.class);
        // The free_price line holds a label with the remaining amount. The wait ends once the
        // label has loaded.
        waitFor("my free money", () -> text(send, R.id.free_price).contains("剩余"));
        assertEquals("李小红", text(send, R.id.friend_name));
        // Every character other than digits and points is stripped to leave the amount. For
        // example, a label reading 剩余 50.00 becomes 50.00.
        BigDecimal before = new BigDecimal(text(send, R.id.free_price).replaceAll("[^0-9.]", ""));
        // A lone point is not yet an amount, so the tip line must still show 0.00. The next type
        // call then gives the field's content as ".5" or "5", whichever way type treats existing
        // text, and either way the amount is worth 5.
        type(send, R.id.price_edit, "."); // the point typed first is no amount yet
        assertEquals("0.00", text(send, R.id.tip_free_price));
        type(send, R.id.price_edit, "5");
        type(send, R.id.remark_edit, "买菜钱");
        click(send, R.id.free_change_btn);
        keyIn(keypad(), "123456");
        waitFor("given", send::isFinishing);
        // The chat shows the sent amount with two decimals followed by the free-money label.
        waitFor("the message in the chat", () -> find(chat.getWindow().getDecorView(), "5.00 无忧金") != null);
        chat.finish();

        // 我的 > 无忧金: the balance and the record
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        waitFor("my page", () -> mine.getChildCount() > 0);
        // The first item of the profile tab's list must fit whole inside the list's height, so its
        // top card is not cut off.
        assertTrue(mine.getChildAt(0).getBottom() <= mine.getHeight()); // its head shows whole
        clickText(mine, "无忧金");
        FreeMoneyDetailActivity detail = follow(FreeMoneyDetailActivity.class);
        waitFor("the balance", () -> text(detail, R.id.free_money).startsWith("￥"));
        // With 50.00 before, this expects ￥45.00. setScale(2) with no rounding mode throws unless
        // the value already fits two decimals, which holds when the balance line carries at most
        // two.
        assertEquals("￥" + before.subtract(new BigDecimal(5)).setScale(2), text(detail, R.id.free_money));
        RecyclerView records = detail.findViewById(R.id.free_list);
        View record = row(records, "买菜钱");
        // The record of an outgoing transfer is typed as spending and its amount is signed
        // negative with two decimals.
        assertEquals("支出", ((TextView) record.findViewById(R.id.type_text)).getText().toString());
        assertEquals("-5.00", ((TextView) record.findViewById(R.id.detail_price)).getText().toString());
        click(record);
        FreeDetailActivity one = follow(FreeDetailActivity.class);
        // The record's detail names the kind of movement and, in its title, the receiver.
        waitFor("the record", () -> text(one, R.id.free_order_type).equals("转账出账"));
        assertEquals("李小红", text(one, R.id.free_detail_title));
    }

    /**
     * Builds an invitation card from the chat: a title and two lines, a preview, words added on
     * the picture, then sending. The card must open from the chat with its contents intact.
     */
    @Test
    public void job17_invitationCard() {
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "李小红");
        plugin(chat, "请柬");
        CreateInvitationActivity create = follow(CreateInvitationActivity.class);
        RecyclerView backgrounds = create.findViewById(R.id.recyclerview_bg);
        // The backgrounds load from the server. Adding lines before they arrive is not exercised.
        waitFor("the backgrounds", () -> backgrounds.getAdapter().getItemCount() > 0);
        type(create, R.id.et_title, "生日聚会");
        RecyclerView lines = create.findViewById(R.id.recyclerview);
        click(create, R.id.tv_add);
        // Each tap on tv_add appends a line row. The rows are filled by setting text on the first
        // and second children, which assumes both rows are laid out in adapter order.
        click(create, R.id.tv_add);
        ((TextView) lines.getChildAt(0).findViewById(R.id.row_invitation_content_text)).setText("时间：周六晚上7点");
        ((TextView) lines.getChildAt(1).findViewById(R.id.row_invitation_content_text)).setText("地点：西湖边");
        click(create, R.id.tv_preview);
        InvitationPreviewActivity preview = follow(InvitationPreviewActivity.class);
        assertEquals("生日聚会", text(preview, R.id.tv_title));
        // holdsText searches a view's subtree, so the preview's container must show the second
        // line somewhere inside it.
        assertTrue(holdsText(preview.findViewById(R.id.ll), "地点：西湖边"));

        // words on the picture
        click(preview, R.id.tv_edit);
        InvitationEditActivity edit = follow(InvitationEditActivity.class);
        click(edit, R.id.btn_text);
        Dialog words = latestDialog();
        // The words dialog is searched for its first EditText, since its ids are not used here.
        firstOf(words.getWindow().getDecorView(), EditText.class).setText("欢迎光临");
        clickText(words.getWindow().getDecorView(), "完成");
        assertTrue(holdsText(edit.findViewById(R.id.layout_content), "欢迎光临"));
        // Confirming the edit closes the editor; the preview is then brought back to the front
        // before sending.
        click(edit, R.id.tv_right);
        assertTrue(edit.isFinishing());
        returnTo(preview);

        // The send button ignores taps that follow the previous tap too closely, so a pause comes
        // first.
        pause();
        click(preview, R.id.tv_send);
        // Sending closes both the preview and the create screen, leaving the chat where the card's
        // title appears as a message.
        waitFor("sent", () -> preview.isFinishing() && create.isFinishing());
        clickText(chat.getWindow().getDecorView(), "生日聚会");
        InvitationDetailActivity detail = follow(InvitationDetailActivity.class);
        waitFor("the card", () -> text(detail, R.id.tv_name).equals("生日聚会"));
        assertTrue(holdsText(detail.findViewById(R.id.ll_container), "时间：周六晚上7点"));
    }

    /**
     * A transfer of 1.5 to member 2 must appear in the bill conversation as an outgoing amount
     * with two decimals. Its detail must show the transfer kind and the balance as the payment
     * source.
     */
    @Test
    public void job18_billFromTheChat() {
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "李小红");
        transfer(chat, "李小红", "1.5", "车费");
        chat.finish();
        FxConversationActivity bills = openFromList(main, "方信账单");
        // The bill list formats the amount as minus sign, yuan sign and two decimals, so 1.5 shows
        // as -¥1.50.
        waitFor("the bill", () -> find(bills.getWindow().getDecorView(), "-¥1.50") != null);
        assertEquals("转出金额", text(bills, R.id.tv_pay_type_text));
        clickText(bills.getWindow().getDecorView(), "-¥1.50");
        FxOrderDetActivity detail = follow(FxOrderDetActivity.class);
        // The detail screen formats the same amount with spaces around the minus sign.
        waitFor("the bill's details", () -> text(detail, R.id.tv_price).equals(" - 1.50"));
        assertEquals("转账", text(detail, R.id.tv_ty_text));
        assertEquals("余额", text(detail, R.id.tv_pay_type));
    }

    /**
     * Opens the digital-human page as member 3, plays one of member 2's short videos through the
     * page's JavaScript bridge, then likes it, comments on it, follows the author and opens the
     * author's list of works.
     */
    @Test
    public void job19_digitalHumanShortVideo() throws Exception {
        MainActivity main = logIn("13800000003", "abc12345");
        click(main, R.id.navigation1);
        click(main, R.id.iv_plus);
        click(popup().getContentView().findViewById(R.id.tv_digit_human));
        DigitalHumanActivity human = follow(DigitalHumanActivity.class);
        // its web page (https://digital.example) can't load here; doing its part, ask the video service for the
        // list as it does and open a video of 李小红 through the page's bridge
        VideoBean[] video = new VideoBean[1];
        // The request is made here as the page would make it. The callback keeps only the first
        // video whose uid is 2; the null check stops later matches from replacing it.
        GetVideoListPost list = new GetVideoListPost(new AsyCallBack<GetVideoListPost.VideoListBean>() {
            @Override
            public void onSuccess(String toast, int type, GetVideoListPost.VideoListBean bean) {
                // A one-element array is used because the anonymous callback can only capture
                // effectively final locals, and the array lets it hand back a value.
                for (VideoBean v : bean.list) if (v.uid == 2 && video[0] == null) video[0] = v;
            }
        });
        // The list is asked for as member 3, page 1. Only the first page is searched for one of
        // member 2's videos.
        list.uid = 3;
        list.page = 1;
        list.execute();
        waitFor("the videos", () -> video[0] != null);
        // Robolectric's WebView records the objects added with addJavascriptInterface. The one
        // registered as FxUtils is cast to the activity, so the bridge's methods are called on the
        // activity itself.
        DigitalHumanActivity page = (DigitalHumanActivity) shadowOf((WebView) human.findViewById(R.id.web_digital)).getJavascriptInterface("FxUtils");
        // The uid is set before the video is started, as the page would do, since the player's
        // later calls act as member 3.
        page.setUid(3);
        // The video goes over as JSON, just as the page would pass it. The three trailing zeros
        // are passed as they stand.
        page.startFxShortVideoActivity(new Gson().toJson(video[0]), 0, 0, 0);
        ShortVideoActivity player = follow(ShortVideoActivity.class);
        waitFor("the video", () -> text(player, R.id.tv_video_title).equals("周末城市骑行路线推荐"));
        RecyclerView pager = player.findViewById(R.id.rv_short_video);
        // Each row of the pager must be exactly as tall as the window's root view, so only one
        // video fills the screen at a time.
        assertEquals(pager.getRootView().getHeight(), pager.getChildAt(0).getHeight()); // one video a screen
        String likes = text(player, R.id.tv_video_love);

        click(player, R.id.ll_video_love);
        // The like count is parsed before the tap; for example, 12 must become 13 once the server
        // answers.
        waitFor("liked", () -> text(player, R.id.tv_video_love).equals(String.valueOf(Integer.parseInt(likes) + 1)));

        click(player, R.id.ll_video_comment);
        // The comment dialog is the newest dialog. Its input is filled directly and its send view
        // tapped.
        Dialog comments = latestDialog();
        ((TextView) comments.findViewById(R.id.et_comment_input)).setText("路线不错，周末试试");
        click(comments.findViewById(R.id.tv_comment_send));
        waitFor("the comment listed", () -> holdsText(comments.findViewById(R.id.rv_comment_list), "路线不错，周末试试"));
        // The comment count must read 1 afterwards, which requires that the video had no comments
        // in the seed data.
        waitFor("the count", () -> text(player, R.id.tv_video_comment).equals("1"));
        comments.dismiss();

        assertTrue(player.findViewById(R.id.tv_video_follow).isShown());
        click(player, R.id.tv_video_follow);
        // Following the author hides the follow button instead of changing its label.
        waitFor("followed", () -> !player.findViewById(R.id.tv_video_follow).isShown());

        click(player, R.id.rl_video_user);
        VideoPortfolioActivity author = follow(VideoPortfolioActivity.class);
        VideoPortfolioAdapter works = (VideoPortfolioAdapter) ((RecyclerView) author.findViewById(R.id.rv_list)).getAdapter();
        waitFor("the author's videos", () -> works.getData().size() > 0);
        // Every video in the author's list must belong to member 2.
        for (VideoBean work : works.getData()) assertEquals(2, work.uid);
        assertEquals("李小红", text(author, R.id.tv_nickname));
        assertEquals("已关注", text(author, R.id.tv_follow));
    }

    /**
     * Member 3 finds member 5 by phone number and sends a friend request. The request log must
     * show who asked, and member 5 then accepts the request from his new-friends list.
     */
    @Test
    public void job21_addFriendAndAcceptTheRequest() throws Exception {
        // 王大力 (3) finds 陈晓东 (5) by phone number and asks to be friends
        MainActivity main = logIn("13800000003", "abc12345");
        click(main, R.id.navigation2);
        click(shown(main, R.id.iv_plus));
        AddFriendActivity add = follow(AddFriendActivity.class);
        // Member 3's own ID is shown with a label; tapping it opens a card dialog with his name.
        waitFor("my 方信号", () -> text(add, R.id.tv_fx_id).equals("我的方信号：fx10000003"));
        click(add, R.id.tv_fx_id);
        Dialog card = latestDialog();
        assertEquals("王大力", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.dismiss();
        click(add, R.id.rl_search);
        SearchUserActivity search = follow(SearchUserActivity.class);
        // type only fills the field. The search runs when the keyboard's search action is fired on
        // the field, which opens the result screen.
        type(search, R.id.et, "13800000005");
        ((TextView) search.findViewById(R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchUserResultActivity found = follow(SearchUserResultActivity.class);
        assertEquals("陈晓东", text(found, R.id.tv_name));
        pause();
        click(found, R.id.ll_request_friend);
        waitFor("the request sent", () -> ShadowToast.showedToast("好友请求已发送"));
        // it says who asks (no screen shows it; the stand-in logs what it was sent)
        List<String> sent = Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        // Only lines for the send-request endpoint aimed at member 5 are kept. The last of them is
        // the request just sent, so earlier runs that left lines in the file do not matter.
        sent.removeIf(l -> !l.contains("friends/send_request") || !l.contains("target_member_id=5"));
        assertTrue(sent.get(sent.size() - 1).contains("content=我是王大力"));

        // 陈晓东 sees it among his new friends and lets him in
        MainActivity his = switchUser(main, "13800000005", PASSWORD);
        // The new-friends entry sits in the contact list itself, which is why it is tapped by its
        // text there.
        ContractActivity contacts = openContacts(his);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        clickText(list, "新的朋友");
        NewRequestFriendsActivity requests = follow(NewRequestFriendsActivity.class);
        // tv_sign inside the request row opens the requester's detail; the row itself is not
        // tapped.
        View request = waitForRow(requests.findViewById(R.id.rv_shen), "王大力");
        click(request.findViewById(R.id.tv_sign));
        FriendRequestDetailActivity detail = follow(FriendRequestDetailActivity.class);
        waitFor("his profile", () -> text(detail, R.id.tv_name).equals("王大力"));
        pause();
        click(detail, R.id.ll_request_friend);
        // Accepting opens a chat with him at once and shows the toast confirming he was added.
        FxConversationActivity chat = follow(FxConversationActivity.class);
        assertTrue(ShadowToast.showedToast("已添加为好友"));
        chat.finish();
        // The contact list behind the chat reloads and must show the new friend.
        waitFor("王大力 among the contacts", () -> findRow(list, "王大力") != null);
    }

    /**
     * Opens people nearby with location permitted but no position available, then accepts a
     * greeting and clears the greeting list. Afterwards the list must come back empty.
     */
    @Test
    public void job22_peopleNearbyAndGreetings() {
        // location allowed, but no fix can be had here: the app goes on with what the locator gives
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        // The permissions are granted on the application before logging in, so the nearby screen
        // finds them already allowed.
        MainActivity main = logIn();
        ContractActivity contacts = openContacts(main);
        clickText(contacts.findViewById(R.id.recyclerView), "附近的人");
        UserNearbyActivity nearby = follow(UserNearbyActivity.class);
        // One second lets the location attempt finish or give up before people nearby are
        // requested.
        idle(1000);
        click(nearby, R.id.tv_check_nearby);
        UserNearbyListActivity people = follow(UserNearbyListActivity.class);
        View her = waitForRow(people.findViewById(R.id.recyclerview), "李小红");
        // The distance must be a number followed by a kilometre or metre unit. It is not checked
        // against any real position, since none exists here.
        assertTrue(((TextView) her.findViewById(R.id.tv_distance)).getText().toString().matches("[0-9.]+(千米|米)"));
        people.finish();

        click(nearby, R.id.tv_greet);
        UserNearbyGreetListActivity greetings = follow(UserNearbyGreetListActivity.class);
        RecyclerView greeted = greetings.findViewById(R.id.recyclerview);
        click(waitForRow(greeted, "陈晓东"));
        FriendRequestDetailActivity him = follow(FriendRequestDetailActivity.class);
        waitFor("his profile", () -> text(him, R.id.tv_name).equals("陈晓东"));
        // The action button's first child is its label. For a greeting, that label reads as pass
        // verification, not as send message.
        assertEquals("通过验证", ((TextView) ((ViewGroup) him.findViewById(R.id.ll_request_friend)).getChildAt(0)).getText().toString());
        pause();
        click(him, R.id.ll_request_friend);
        follow(FxConversationActivity.class).finish();
        // As in the request test, accepting opens a chat and shows the added toast.
        assertTrue(ShadowToast.showedToast("已添加为好友"));

        click(greetings, R.id.title_right_name); // 清空
        // Clearing the greetings closes the greeting screen.
        waitFor("cleared", greetings::isFinishing);
        click(nearby, R.id.tv_greet);
        UserNearbyGreetListActivity none = follow(UserNearbyGreetListActivity.class);
        // One second for the list to load. Only then is the empty result trusted, so the count of
        // 0 is not just a list that has not loaded yet.
        idle(1000);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Searches the article accounts and follows one, opens its article, and likes and collects it.
     * It then posts an inline comment, takes the collection back and finally unfollows the account
     * from its conversation.
     */
    @Test
    public void job23_followAnAccountAndReadItsArticle() {
        MainActivity main = logIn();
        click(main, R.id.navigation2);
        click(shown(main, R.id.rl_passage));
        HomeArticleListActivity mine = follow(HomeArticleListActivity.class);
        RecyclerView followed = mine.findViewById(R.id.recyclerview);
        // The default member already follows one account in the seed data; its row confirms the
        // list has loaded.
        waitForRow(followed, "城市生活指南");
        click(mine, R.id.iv_plus);
        ArticleSearchListActivity search = follow(ArticleSearchListActivity.class);
        search.getEditText().setText("健康");
        click(search, R.id.base_title_right_tv); // 搜索
        RecyclerView found = search.findViewById(R.id.city_recyclerView);
        // The search for the keyword must list the matching account and drop the one already
        // shown, so the search really filters.
        waitFor("only 健康养生堂", () -> findRow(found, "健康养生堂") != null && findRow(found, "城市生活指南") == null);
        click(findRow(found, "健康养生堂"));
        ArticleIntroductionActivity account = follow(ArticleIntroductionActivity.class);
        waitFor("the account", () -> text(account, R.id.article_introdction_collect_tv).equals("关注"));
        click(account, R.id.article_introdction_collect_tv);
        // Following closes the account's screen and returns to the followed list, where the new
        // account is tapped.
        waitFor("followed", account::isFinishing);
        clickText(followed, "健康养生堂");

        FxConversationActivity articles = follow(FxConversationActivity.class);
        clickText(articles.getWindow().getDecorView(), "早餐吃什么更健康");
        ArticleFxDetailsActivity article = follow(ArticleFxDetailsActivity.class);
        waitFor("the article", () -> text(article, R.id.tv_wz_title).equals("早餐吃什么更健康"));
        // Both counts are read before tapping so each can be checked as one higher afterwards.
        String likes = text(article, R.id.tv_journal_love), stars = text(article, R.id.tv_journal_collect);
        click(article, R.id.ll_journal_love);
        waitFor("liked", () -> text(article, R.id.tv_journal_love).equals(String.valueOf(Integer.parseInt(likes) + 1)));
        click(article, R.id.ll_journal_collect);
        waitFor("collected", () -> text(article, R.id.tv_journal_collect).equals(String.valueOf(Integer.parseInt(stars) + 1)));
        WebView body = article.findViewById(R.id.article_webView);
        // Robolectric does not load pages, so the client's onPageFinished is called with the last
        // loaded URL. The activity then does its after-load work, and idling lets what that posts
        // run.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl()); // the web view's part: the article shown
        idle(300);
        type(article, R.id.et_inline_comment, "全麦面包很顶饱");
        click(article, R.id.bt_inline_comment);
        waitForRow(article.findViewById(R.id.rv_inline_comments), "全麦面包很顶饱");
        // The posted comment must be in the list and seen on screen, not only bound in an adapter.
        assertTrue(ShopJobsTest.seen(ShopJobsTest.item(article.findViewById(R.id.rv_inline_comments), v -> ShopJobsTest.find(v, "全麦面包很顶饱") != null)));

        article.finish(); // opened again, it counts the collection and taking it back counts down from there
        clickText(articles.getWindow().getDecorView(), "早餐吃什么更健康");
        ArticleFxDetailsActivity again = follow(ArticleFxDetailsActivity.class);
        // On reopening, the collect count must already include this member's collection, one above
        // the starting count.
        waitFor("the article", () -> text(again, R.id.tv_journal_collect).equals(String.valueOf(Integer.parseInt(stars) + 1)));
        click(again, R.id.ll_journal_collect);
        // Taking the collection back must bring the count down to exactly the value read before
        // the first tap.
        waitFor("the collection taken back", () -> text(again, R.id.tv_journal_collect).equals(stars));
        again.finish(); // unfollowed from its chat, the account's conversation leaves the list and the other one stays
        click(articles, R.id.title_right_image1);
        // Unfollowing goes through two dialogs: the menu's cancel-follow entry, then a
        // confirmation. Confirming closes the articles conversation.
        click(latestDialog().findViewById(R.id.article_cancle));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        waitFor("unfollowed", articles::isFinishing);
        click(main, R.id.navigation1);
        ListView chats = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        // The conversation list lives in the container's first ListView. The count must be above
        // zero so that a list that is still empty does not pass. After that, the unfollowed
        // account's conversation id is gone and the other account's remains.
        waitFor("its conversation gone", () -> chats.getAdapter().getCount() > 0 && !conversations(chats).contains("s2"));
        assertTrue(conversations(chats).contains("s1"));
    }

    /**
     * Maps every row of the conversation list to its target id, in row order. Each adapter item is
     * cast to UIConversation, so the list must hold only those.
     */
    private static List<String> conversations(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((UIConversation) list.getAdapter().getItem(i)).getConversationTargetId());
        return ids;
    }

    /**
     * Opens the message centre, checks a notice that opens an audit screen with a copy action,
     * then deletes a trade notice by long press. The deletion must persist after the tab reloads.
     */
    @Test
    public void job24_messageCenter() {
        MainActivity main = logIn();
        click(main, R.id.navigation2);
        click(shown(main, R.id.rl_secretary));
        MessageActivity center = follow(MessageActivity.class);
        RecyclerView list = center.findViewById(R.id.message_rec);

        clickText(center.findViewById(R.id.commonTabLayout), "通知");
        // The welcome notice only confirms the tab has loaded; the audit notice is then tapped
        // through its root view.
        waitForRow(list, "欢迎加入方信");
        click(findRow(list, "入驻审核通过").findViewById(R.id.lly_root));
        AuditSuccessActivity audit = follow(AuditSuccessActivity.class);
        assertEquals("西湖雅集茶馆", text(audit, R.id.success_shop_tv));
        click(audit, R.id.copy_tv);
        // Copying shows a toast with the copied address. The exact text is compared, so any change
        // to the address or wording breaks this.
        assertTrue(ShadowToast.showedToast("地址:https://m.service.example/client/login/index 复制成功"));
        audit.finish();

        clickText(center.findViewById(R.id.commonTabLayout), "交易通知");
        View shipped = waitForRow(list, "您的订单已发货");
        // The shipped notice must carry its tracking number in its row.
        assertTrue(holdsText(shipped, "SF1234567890"));
        click(shipped);
        // Tapping the notice opens the order details, which are closed straight away.
        follow(MyOrderDetailsActivity.class).finish();
        // A long press on the row's root opens the delete dialog; affirm2_confirm is its delete
        // button.
        shipped.findViewById(R.id.lly_root).performLongClick();
        click(latestDialog().findViewById(R.id.affirm2_confirm)); // 删除
        waitFor("deleted", () -> findRow(list, "您的订单已发货") == null);
        clickText(center.findViewById(R.id.commonTabLayout), "通知");
        // Switching tabs away and back makes the list reload. After the half-second idle, the row
        // must still be absent, so the deletion is kept beyond the local list.
        clickText(center.findViewById(R.id.commonTabLayout), "交易通知");
        idle(500);
        assertNull(findRow(list, "您的订单已发货"));
    }

    /**
     * Three refusals of money moves: a wrong pay password, a red packet over the limit and a
     * transfer above the balance. None of them may move money, so the balance must be unchanged at
     * the end.
     */
    @Test
    public void moneyInTheChatIsRefusedWhenItMayNotMove() {
        MainActivity main = logIn();
        BigDecimal mine = balance(main);
        FxConversationActivity chat = openChat(main, "李小红");

        // a wrong pay password: the keypad is cleared and nothing is sent
        plugin(chat, "红包");
        SendRedPacketActivity send = follow(SendRedPacketActivity.class);
        type(send, R.id.send_redpacket_price_et, "5");
        click(send, R.id.send_redpacket_btn);
        Dialog keypad = keypad();
        keyIn(keypad, "111111");
        waitFor("refused", () -> ShadowToast.showedToast("支付密码错误"));
        // After a wrong password, the keypad empties its display (the sixth cell shows nothing)
        // and stays open for another try.
        assertEquals("", ((TextView) keypad.findViewById(R.id.tv_pass6)).getText().toString());
        assertTrue(keypad.isShowing());
        keypad.dismiss();

        // a packet over 200 is refused by the server after the right password
        type(send, R.id.send_redpacket_price_et, "300");
        click(send, R.id.send_redpacket_btn);
        keyIn(keypad(), "123456");
        waitFor("too much", () -> ShadowToast.showedToast("单个红包金额不能超过200元"));
        assertTrue(!send.isFinishing());
        send.finish();

        // more than the balance: the app sends the member to recharge
        plugin(chat, "余额转账");
        SendTransferActivity transfer = follow(SendTransferActivity.class);
        // One yuan more than the balance. For example, with 100.00 the transfer asks for 101.00,
        // and the app opens the recharge screen instead of sending.
        type(transfer, R.id.transfer_price_et, mine.add(BigDecimal.ONE).toPlainString());
        click(transfer, R.id.send_redpacket_btn);
        keyIn(keypad(), "123456");
        follow(NewRechargeActivity.class).finish();
        transfer.finish();
        chat.finish();
        assertEquals(mine, balance(main));
    }

    /**
     * Member 3 has no pay password, so sending a red packet opens the set-password screen with a
     * toast asking for one.
     */
    @Test
    public void aMemberWithoutPayPasswordIsSentToSetOne() {
        MainActivity main = logIn("13800000003", "abc12345");
        FxConversationActivity chat = openChat(main, "张小明");
        plugin(chat, "红包");
        SendRedPacketActivity send = follow(SendRedPacketActivity.class);
        type(send, R.id.send_redpacket_price_et, "1");
        click(send, R.id.send_redpacket_btn);
        follow(SetPayPswActivity.class);
        assertTrue(ShadowToast.showedToast("请设置支付密码"));
    }

    /**
     * Searching for an unknown number shows the empty view. Searching for an existing friend shows
     * a send-message action. A remark of 17 characters is refused, and the chat keeps the original
     * name.
     */
    @Test
    public void friendSearchAndRemarkRules() {
        MainActivity main = logIn();
        click(main, R.id.navigation2);
        click(shown(main, R.id.iv_plus));
        AddFriendActivity add = follow(AddFriendActivity.class);
        click(add, R.id.rl_search);
        SearchUserActivity search = follow(SearchUserActivity.class);
        EditText words = search.findViewById(R.id.et);
        words.setText("19900000000"); // nobody
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("nobody found", () -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        words.setText("13800000002"); // a friend already
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchUserResultActivity friend = follow(SearchUserResultActivity.class);
        // For someone already a friend, the first child of the action button is the send-message
        // label, not a request label.
        assertEquals("发消息", ((TextView) ((ViewGroup) friend.findViewById(R.id.ll_request_friend)).getChildAt(0)).getText().toString());
        pause();
        click(friend, R.id.ll_request_friend);
        follow(FxConversationActivity.class).finish();

        // a remark longer than 16 characters is refused: the screen stays, the name is kept
        click(friend, R.id.rl_extra);
        SetExtraActivity extra = follow(SetExtraActivity.class);
        // This remark has 17 characters, one over the 16 allowed, so saving must not close the
        // screen.
        type(extra, R.id.et_extra, "我的大学同学兼室友李小红同学你好呀");
        click(extra, R.id.tv_right);
        idle(1000);
        assertTrue(!extra.isFinishing());
        extra.finish();
        FxConversationActivity chat = openChat(main, "李小红");
        // The chat title still shows the friend's own name, since the refused remark was never
        // stored.
        assertEquals("李小红", text(chat, R.id.base_title_name_tv));
    }

    /**
     * A card with a title but no lines is refused before any preview. The followed-accounts list
     * shows its empty view both before any follow and after following and unfollowing one account.
     */
    @Test
    public void emptyCardAndNoFollowedAccounts() {
        MainActivity main = logIn("13800000002", "123456");
        // a card with no lines is not previewed
        FxConversationActivity chat = openChat(main, "张小明");
        plugin(chat, "请柬");
        CreateInvitationActivity create = follow(CreateInvitationActivity.class);
        type(create, R.id.et_title, "开业典礼");
        click(create, R.id.tv_preview);
        assertTrue(ShadowToast.showedToast("请输入内容"));
        // Besides the toast, no activity may have been started. This is checked with Robolectric's
        // record of started activities.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        create.finish();
        chat.finish();

        // no account followed: the empty view; one followed and unfollowed again: empty again
        click(main, R.id.navigation2);
        click(shown(main, R.id.rl_passage));
        HomeArticleListActivity mine = follow(HomeArticleListActivity.class);
        // Member 2 follows no accounts in the seed data, so the empty view shows.
        waitFor("the empty list", () -> mine.findViewById(R.id.lly_empty).getVisibility() == View.VISIBLE);
        click(mine, R.id.iv_plus);
        ArticleSearchListActivity search = follow(ArticleSearchListActivity.class);
        click(waitForRow(search.findViewById(R.id.city_recyclerView), "城市生活指南"));
        ArticleIntroductionActivity account = follow(ArticleIntroductionActivity.class);
        waitFor("the account", () -> text(account, R.id.article_introdction_collect_tv).equals("关注"));
        click(account, R.id.article_introdction_collect_tv);
        // Following closes the account screen, so the followed list on the same screen reloads and
        // now holds the account.
        RecyclerView followed = mine.findViewById(R.id.recyclerview);
        // Each followed row carries its own delete view, which opens a confirmation dialog.
        click(waitForRow(followed, "城市生活指南").findViewById(R.id.item_delete_tv));
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
        waitFor("unfollowed", () -> findRow(followed, "城市生活指南") == null);
        // With the only followed account removed, the empty view shows again.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lly_empty).getVisibility());
    }

    /** The view with this id that is on screen (several tabs share ids). */
    private static View shown(Activity screen, int id) {
        // Searches the whole window and returns the first match that is actually shown, since
        // hidden tabs keep views with the same id.
        View found = first(screen.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
        assertNotNull("nothing shown with this id", found);
        return found;
    }

    /**
     * Waits until some row shows the text, then looks it up again to return it. The second call is
     * needed because the wait only yields a boolean.
     */
    private static View waitForRow(RecyclerView list, String text) {
        waitFor(text, () -> findRow(list, text) != null);
        return findRow(list, text);
    }

    /** 余额转账 in the chat's input panel, paid with the pay password 123456. */
    private static void transfer(FxConversationActivity chat, String payee, String amount, String message) {
        // Opens the transfer entry of the chat's input panel.
        plugin(chat, "余额转账");
        SendTransferActivity transfer = follow(SendTransferActivity.class);
        // Waits until the payee's name has loaded, which shows that the screen belongs to this
        // chat, before anything is typed.
        waitFor("the payee", () -> text(transfer, R.id.transfer_username_tv).equals(payee));
        type(transfer, R.id.transfer_price_et, amount);
        type(transfer, R.id.transfer_message_et, message);
        click(transfer, R.id.send_redpacket_btn);
        keyIn(keypad(), "123456");
        // Success is a dialog holding a success text; its button closes it.
        waitFor("the transfer sent", () -> find(latestDialog().getWindow().getDecorView(), "转账成功") != null);
        click(latestDialog().findViewById(R.id.affirm_iv_bg));
    }

    /** The balance 我的 > 余额 shows. */
    private static BigDecimal balance(MainActivity main) {
        // Opens the profile tab, then the balance entry in its list.
        click(main, R.id.navigation5);
        clickText(main.findViewById(R.id.my_rec), "余额");
        AccountBalanceActivity account = follow(AccountBalanceActivity.class);
        // The amount loads after the screen opens; it is ready once it starts with the yuan sign.
        waitFor("the balance", () -> text(account, R.id.account_money).startsWith("￥"));
        account.finish();
        // The view still holds its text after finish(), so it is read afterwards. substring(1)
        // drops the sign, turning ￥100.00 into 100.00 with scale 2.
        return new BigDecimal(text(account, R.id.account_money).substring(1));
    }

    /** Logs out through 我的 > 设置 > 退出登录 and logs in again as another member. */
    private static MainActivity switchUser(MainActivity main, String phone, String password) {
        click(main, R.id.navigation5);
        RecyclerView mine = main.findViewById(R.id.my_rec);
        // The settings row is looked up inside the list only once the list has bound it.
        waitFor("my page", () -> mine.findViewById(R.id.mine_shezhi) != null);
        pause();
        click(mine.findViewById(R.id.mine_shezhi));
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.setting_quit);
        // Quitting asks for confirmation. The login screen that opens next is used to sign in as
        // the other member.
        click(latestDialog().findViewById(R.id.tv_quit));
        return logIn(follow(NewLoginActivity.class), phone, password);
    }

    /** From the home screen: the second tab's contacts. */
    private static ContractActivity openContacts(MainActivity main) {
        // Opens the second tab, then its contact-book entry.
        click(main, R.id.navigation2);
        click(main, R.id.rl_contact_book);
        return follow(ContractActivity.class);
    }

    /** Taps the entry of the chat's input panel. */
    private static void plugin(FxConversationActivity chat, String entry) {
        // Opens the plugin panel, then taps the entry whose label matches exactly.
        click(chat, R.id.rc_plugin_toggle);
        clickText(chat.getWindow().getDecorView(), entry);
    }

    /** From the home screen: contacts, the friend's profile, 发消息. */
    private static FxConversationActivity openChat(MainActivity main, String friend) {
        ContractActivity contacts = openContacts(main);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // Waits for the friend's row, scrolling the list if needed, then taps it.
        waitFor("the friend list", () -> findRow(list, friend) != null);
        click(row(list, friend));
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        // The profile is ready once any name shows. The pause is needed because the send-message
        // button ignores taps that follow too soon after the previous one.
        waitFor("the profile", () -> text(info, R.id.tv_name).length() > 0);
        pause();
        click(info, R.id.ll_request_friend);
        return follow(FxConversationActivity.class);
    }

    /** A person's pause before a tap the app guards: it drops a tap within 0.8 s (of real time) of the last. */
    private static void pause() {
        // 1800 ms of idle time comfortably exceeds the 0.8 s guard.
        idle(1800);
    }

    /** The pay keypad once it shows (a loading dialog may show first). */
    private static Dialog keypad() {
        // Waits until the newest dialog both holds the keypad grid and is showing. A loading
        // dialog that shows first does not match.
        waitFor("the pay keypad", () -> latestDialog().findViewById(R.id.gv_keybord) != null && latestDialog().isShowing());
        return latestDialog();
    }

    /** Waits for the view showing exactly this text and taps it (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        // For a RecyclerView, findRow is called inside the wait so that rows off screen are
        // scrolled into view before the exact-text search runs.
        try {
            waitFor(text, () -> { if (root instanceof RecyclerView) findRow((RecyclerView) root, text); return find(root, text) != null; });
        } catch (AssertionError e) {
            // On timeout, the error is rethrown with the whole view tree under root so a failure
            // shows what was on screen.
            throw new AssertionError("nothing shows " + text + " in\n" + dump(root, ""));
        }
        // If nothing on the way up is clickable, the loop stops at the topmost view ancestor and
        // taps that.
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /**
     * Matches only a shown TextView whose whole text equals the given text, so partial matches
     * never count.
     */
    private static View find(View v, String text) {
        return first(v, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text) && x.isShown());
    }

    /** The row showing the text (the list scrolled to it). */
    private static View row(RecyclerView list, String text) {
        // Like findRow, but a missing row fails the test with a dump of the list.
        View row = findRow(list, text);
        if (row == null) throw new AssertionError("no row shows " + text + " in\n" + dump(list, ""));
        return row;
    }

    /** The row showing the text, the list scrolled to it as the user does, or null. */
    private static View findRow(RecyclerView list, String text) {
        // Walks every adapter position in order and returns the first row whose subtree holds the
        // text. With no adapter, it returns null at once.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // A position without a bound holder is off screen. Scrolling to it and idling 100 ms
            // lets the list lay it out, so long lists are searched as a user would scroll.
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                idle(100);
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The holder may still be null if the scroll did not bind it, and that position is
            // then skipped.
            if (holder != null && holdsText(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    /**
     * Builds an indented tree of the views under v, one line per view. Each line gives the class,
     * the id name, the visibility and, for text views, the text. Each level indents by two more
     * spaces.
     */
    private static String dump(View v, String indent) {
        StringBuilder sb = new StringBuilder();
        String id = "";
        try {
            // Ids with no resource entry throw, and are then shown as a question mark.
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            id = "?";
        }
        // Visible views get no mark; gone and invisible ones are marked so hidden matches can be
        // told apart.
        sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
                .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVIS");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            // Children are dumped in child order, one level deeper each time.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }
}
