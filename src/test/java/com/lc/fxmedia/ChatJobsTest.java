/*
 * Robolectric UI tests that drive the app's chat screens the way a user would: they find views by
 * id or shown text, click them, and wait for the asynchronous outcome through AppTest helpers.
 * Most tests log in as member 1, act, then log out and back in as another member through switchTo
 * to see what reached that member. The static helpers build on each other: search leads to
 * openChat and openGroup; newGroup, listed and openListed read rows of the conversation list; tap,
 * longPress, plugin and inDialog stand for a finger on a view. The tests share the application's
 * granted permissions, the toast and log shadows, and the groups and friends the app already
 * lists.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.SearchAddressActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.newapibean.GroupListNewAdapter;
import com.lc.fxmedia.im.newapibean.GroupListNewBean;
import com.lc.fxmedia.im.search.ChatHistorySearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.CheckGroupKnownActivity;
import com.lc.fxmedia.im.ui.activity.chat.ClearMembersActivity;
import com.lc.fxmedia.im.ui.activity.chat.ConversationListSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupCodeActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupConversationActionActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupKnownEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupListActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupNameEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupNicknameEditActivity;
import com.lc.fxmedia.im.ui.activity.chat.MessageCollectListActivity;
import com.lc.fxmedia.im.ui.activity.chat.PrivateConversationActionActivity;
import com.lc.fxmedia.im.ui.activity.chat.SettingGroupAdminActivity;
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.FXTransferMessageActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.activity.user.BlackListActivity;
import com.lc.fxmedia.im.ui.activity.user.ChatBackgroundActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.lc.fxmedia.im.ui.activity.user.MoreFriendInfoActivity;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.activity.ActivityStack;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.sight.record.SightRecordActivity;

/**
 * Chat jobs (9 to 14): the conversation list and search, chatting (through the chat relay of the server
 * stand-in, checked from the other member's side), calls, conversation settings, groups.
 */
public class ChatJobsTest extends AppTest {

    /**
     * Covers the conversation search. A blank query gets a toast, an unmatched one shows the empty
     * view, and keywords find a contact and a group. It then sends into the group and checks that
     * the main list shows the group with that message and reopens the same chat from the row.
     */
    @Test
    public void job09_conversationListAndSearch() {
        // The nanoTime suffix makes the message text differ from run to run, so a lookup by text
        // finds only what this run sent.
        String words = "周末爬山带伞 " + System.nanoTime();
        MainActivity main = logIn();
        click(main, R.id.ll_search);
        ConversationListSearchActivity search = follow(ConversationListSearchActivity.class);
        EditText et = search.findViewById(R.id.et);
        // Two spaces are enough to be refused, which shows the search treats whitespace-only input
        // as empty.
        et.setText("  ");
        // Firing the editor action with IME_ACTION_SEARCH is what the keyboard's search key does.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());
        et.setText("没有这个人");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no results", () -> search.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE);
        et.setText("李");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the contact", () -> withText(search.findViewById(R.id.contract_list), "李小红") != null);
        et.setText("爬山");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the group", () -> withText(search.findViewById(R.id.group_list), "周末爬山群") != null);
        tap(search.findViewById(R.id.group_list), "周末爬山群");
        FxConversationActivity chat = follow(FxConversationActivity.class);
        // The group chat opens with type 2; the same value is checked again after reopening from
        // the list.
        assertEquals(2, chat.getIntent().getIntExtra("type", 0));
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        // Both screens are closed so main's conversation list is in front again for the checks
        // below.
        chat.finish();
        search.finish();
        // the list shows the group with its last message; a tap opens the group chat again
        waitFor("the conversation in the list", () -> withText(main.findViewById(R.id.fl_conversation_list_container), words) != null);
        // The row's parent holds both the title and the last message, so finding the group's name
        // next to the message ties the message to that group's row.
        View row = withText(main.findViewById(R.id.fl_conversation_list_container), words);
        assertNotNull(withText((View) row.getParent(), "周末爬山群"));
        tap(main.findViewById(R.id.fl_conversation_list_container), words);
        FxConversationActivity again = follow(FxConversationActivity.class);
        // The reopened chat must point at the same group, whose target id is "1".
        assertEquals("1", again.getIntent().getStringExtra("targetId"));
        assertEquals(2, again.getIntent().getIntExtra("type", 0));
        assertNotNull(withText(again.findViewById(R.id.rc_list), words));
    }

    /**
     * Member 1 sends a text, a contact card, the text again from the collection, and a forward to
     * the group. Member 2 then checks each of them on the receiving side. Each step ends with a
     * wait, because sends go out asynchronously.
     */
    @Test
    public void job10_textCardCollectAndForwardReachTheFriend() {
        String words = "周六西湖见 " + System.nanoTime();
        FxConversationActivity chat = openChat(logIn(), "李", "李小红");
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        // a card: the plugin's friend picker, then the dialog's send
        plugin(chat, "个人名片");
        // The plugin starts the picker for a result; its intent is taken here and the picker is
        // started by hand with it.
        Intent pick = nextStarted();
        SelectFriendsActivity select = start(SelectFriendsActivity.class, pick);
        waitFor("the friends", () -> withText(select.getWindow().getDecorView(), "大力") != null);
        tap(select, "大力");
        // the confirm takes only once the friend's details are in: tap until it does
        waitFor("the pick taken", () -> {
            click(select, R.id.tv_right);
            return select.isFinishing();
        });
        // The picker's result is handed back with the same intent, so the chat's shadow matches it
        // to the request the card plugin made.
        shadowOf(chat).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The card is sent only once the dialog's send button is pressed.
        inDialog(R.id.tv_send);
        // collect the text, then send it again from the collection
        longPress(chat, words);
        tap(popup().getContentView(), "收藏");
        waitFor("collected", () -> "收藏成功".equals(latestToast()));
        plugin(chat, "收藏");
        MessageCollectListActivity collect = follow(MessageCollectListActivity.class);
        waitFor("the collection", () -> withText(collect.getWindow().getDecorView(), words) != null);
        // Tapping a collected message asks whether to send it into the chat; confirming sends it
        // and closes the collection.
        tap(collect, words);
        inDialog(R.id.confirm);
        assertTrue(collect.isFinishing());
        // forward the text to the group
        longPress(chat, words);
        tap(popup().getContentView(), "转发");
        FXTransferMessageActivity how = follow(FXTransferMessageActivity.class);
        click(how, R.id.tv_to_fx_groups);
        MulitiSelectContractActivity groups = follow(MulitiSelectContractActivity.class);
        waitFor("the groups", () -> withText(groups.getWindow().getDecorView(), "周末爬山群") != null);
        tap(groups, "周末爬山群");
        RecyclerView chips = groups.findViewById(R.id.rv_select); // a tap on the group's chip takes it back
        // Exactly one chip for the single group picked; tapping it drops the pick, so confirm must
        // stop being clickable until the group is picked again.
        waitFor("the chip", () -> chips.getChildCount() == 1);
        click(chips.getChildAt(0));
        assertFalse(groups.findViewById(R.id.tv_right).isClickable());
        tap(groups, "周末爬山群");
        click(groups, R.id.tv_right);
        assertTrue(groups.isFinishing());
        // Two copies in this chat are the original and the one sent again from the collection; the
        // forward goes to the group instead. The wait also needs no row still sending.
        waitFor("all sent", () -> count(chat.findViewById(R.id.rc_list), words) == 2 && !hasSending(chat));

        // member 2 finds them all
        MainActivity other = switchTo("13800000002", PASSWORD);
        View list = other.findViewById(R.id.fl_conversation_list_container);
        waitFor("both conversations", () -> withText(list, "张小明") != null && withText(list, "周末爬山群") != null);
        tap(list, "张小明");
        FxConversationActivity got = follow(FxConversationActivity.class);
        assertEquals("1", got.getIntent().getStringExtra("targetId"));
        // Member 2's chat holds both copies of the text, and the card shows the picked friend's
        // name.
        assertEquals(2, count(got.findViewById(R.id.rc_list), words));
        assertNotNull(withText(got.findViewById(R.id.rc_list), "王大力"));
        got.finish();
        tap(list, "周末爬山群");
        FxConversationActivity group = follow(FxConversationActivity.class);
        // The group holds only the forwarded copy.
        assertEquals(1, count(group.findViewById(R.id.rc_list), words));
    }

    /**
     * Drives the voice, location, picture, file, camera and video inputs as far as the test device
     * allows. Permission explanations come first, while nothing is granted. After the grant,
     * picked files are sent, and inputs with no device support add nothing to the chat.
     */
    @Test
    public void job10_mediaAndDevicePartsRunAsFarAsTheyGo() throws Exception {
        FxConversationActivity chat = openChat(logIn(), "李", "李小红");
        // without the microphone permission the app explains first
        click(chat, R.id.rc_voice_toggle);
        // Pressing the voice button with no microphone permission brings up the explanation dialog
        // and does not start recording.
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_DOWN);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "麦克风权限使用说明"));
        latestDialog().dismiss();
        click(chat, R.id.rc_voice_toggle);
        plugin(chat, "位置"); // and for the location
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "申请获取位置权限的使用说明"));
        latestDialog().dismiss();
        // Everything the later inputs ask for is granted at once, so none of them stops at an
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);

        // a picture and a file from the system picker go up to the relay and out
        plugin(chat, "图片");
        // The picker's intent is answered with a content Uri from picked, as the system picker
        // would return one.
        shadowOf(chat).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked("beach.png", png())));
        waitFor("the picture sent", () -> "发送成功".equals(latestToast()));
        // The toasts are cleared so the later toast checks can't be met by this one.
        ShadowToast.reset();
        plugin(chat, "文件");
        shadowOf(chat).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked("路线.txt", "断桥集合".getBytes("UTF-8"))));
        // The row shows the file name and size. The four characters written are three bytes each
        // in UTF-8, so the file holds 4 × 3 = 12 bytes, shown as "12 B".
        waitFor("the file in the chat", () -> withText(chat.findViewById(R.id.rc_list), "📄 路线.txt\n12 B") != null && !hasSending(chat));

        // no camera here: the photo and the short video say so, nothing is sent
        int rows = chat.<AdapterView<?>>findViewById(R.id.rc_list).getCount();
        plugin(chat, "拍照");
        assertEquals("设备不支持该功能", latestToast());
        plugin(chat, "小视频");
        SightRecordActivity recorder = follow(SightRecordActivity.class);
        assertEquals("无法录制视频", latestToast());
        assertTrue(recorder.isFinishing());
        // the place picker opens for the chat; no place is sent while it finds none (no location fix here)
        plugin(chat, "位置");
        // With location granted, the plugin shows a list dialog; clicking its first item opens the
        // place search.
        AdapterView<?> options = ((AlertDialog) latestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        SearchAddressActivity place = follow(SearchAddressActivity.class);
        // The place search is told through this extra that it was opened for a chat.
        assertTrue(place.getIntent().getBooleanExtra("chat_location", false));
        place.finish();
        // a voice clip under a second is refused
        click(chat, R.id.rc_voice_toggle);
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_DOWN);
        // The release comes right after the press, with only press's short idle between them, so
        // the clip is far below the one-second minimum.
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", latestToast());
        // The idle gives a late send time to show up before the row count is compared.
        idle(500);
        assertEquals(rows, chat.<AdapterView<?>>findViewById(R.id.rc_list).getCount());
    }

    /**
     * Member 3 blacklists member 1, and a text from member 1 to member 3 is then refused. The
     * message ends up marked FAILED on the sender's side. The unblock sits in finally, so it runs
     * even when a check inside fails, and the blacklist can't carry over into the last check or
     * other tests.
     */
    @Test
    public void job10_aMessageToOneWhoBlockedMeIsRefused() {
        String words = "还在吗 " + System.nanoTime();
        // Logged in as member 3 to put member 1 on the blacklist.
        blacklist(logIn("13800000003", "abc12345"), "张小明");
        MainActivity back;
        try {
            FxConversationActivity chat = openChat(switchTo(PHONE, PASSWORD), "大力", "大力");
            type(chat, R.id.rc_edit_text, words);
            click(chat, R.id.rc_send);
            waitFor("refused", () -> ShadowToast.showedToast("消息已发出，但被对方拒收了"));
            AdapterView<?> rows = chat.findViewById(R.id.rc_list);
            // The last adapter row is the message just sent; its status must be FAILED, not SENT
            // or still SENDING.
            assertEquals(Message.SentStatus.FAILED, ((UIMessage) rows.getAdapter().getItem(rows.getCount() - 1)).getSentStatus());
        } finally { // unblocked again, on the blacklist page of the settings
            // back is assigned in finally so that member 3's main screen can be used after the
            // block.
            back = switchTo("13800000003", "abc12345");
            // The blacklist page is opened directly through IMController instead of by tapping
            // through the settings.
            IMController.goBlackList(back);
            BlackListActivity blocked = follow(BlackListActivity.class);
            waitFor("the blocked", () -> withText(blocked.getWindow().getDecorView(), "张小明") != null);
            tap(blocked, "张小明");
            inDialog(R.id.confirm);
            waitFor("unblocked", () -> ShadowToast.showedToast("移除成功"));
            blocked.finish();
        }
        // nothing came through
        FxConversationActivity theirs = openChat(back, "张", "张小明");
        // The idle gives any late delivery time to arrive; even then the refused text must not be
        // in member 3's chat.
        idle(1500);
        assertNull(withText(theirs.findViewById(R.id.rc_list), words));
    }

    /** Puts the friend on the blacklist on the friend's "more" page. */
    static void blacklist(MainActivity main, String friend) {
        // The search screen is still open beneath the friend's profile; it is returned so it can
        // be closed at the end.
        ConversationListSearchActivity search = search(main, friend, R.id.contract_list, friend);
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        // The profile's data view becomes visible only once the profile has loaded, so the "more"
        // button acts on a loaded page.
        waitFor("the profile", () -> info.findViewById(R.id.data_view).getVisibility() == View.VISIBLE);
        click(info, R.id.title_right_image);
        MoreFriendInfoActivity more = follow(MoreFriendInfoActivity.class);
        // The pause lets the "more" page settle before the blacklist toggle is clicked.
        idle(500);
        click(more, R.id.black_list);
        // The toggle's checked state shows the block took hold; the screens are then closed in
        // reverse order, back to main.
        waitFor("blocked", () -> more.<AddressVisibleView>findViewById(R.id.black_list).isCheck());
        more.finish();
        info.finish();
        search.finish();
    }

    /**
     * Calls go as far as the test device allows. The video call reaches the call kit, which logs
     * that it can't run. A phone call passes a warning and a permission explanation, then starts
     * ACTION_CALL with the friend's number. In a group, the member to call is picked first, and a
     * group video call gets the member list from the call kit.
     */
    @Test
    public void job11_callsEndWhereTheDeviceTakesOver() {
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "李", "李小红");
        plugin(chat, "视频通话"); // the call kit takes a single video call with the friend; calls can't run here
        assertTrue(ShadowToast.showedToast("通话在此不可用"));
        // The log entry names a single video call with target 2, the friend's id.
        assertEquals("call not available: single CALL_MEDIA_TYPE_VIDEO call with 2", lastCall());
        // a phone call: the fraud warning, then the permission, then the dialer gets the friend's number
        plugin(chat, "拨打电话");
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "是否拨打对方电话"));
        inDialog(R.id.confirm);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "拨打电话权限授权说明"));
        inDialog(R.id.cancel);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        plugin(chat, "拨打电话");
        inDialog(R.id.confirm);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial Uri carries the friend's phone number.
        assertEquals("tel:13800000002", call.getDataString());
        chat.finish();
        // in the group: pick the member to call
        FxConversationActivity group = openGroup(main, "周末爬山群");
        plugin(group, "拨打电话");
        Intent pick = nextStarted();
        // As with the card picker, the member picker is started by hand from the plugin's intent,
        // and its result is fed back below.
        GroupMembersActivity members = start(GroupMembersActivity.class, pick);
        waitFor("the members", () -> withText(members.getWindow().getDecorView(), "大力") != null);
        tap(members, "大力");
        click(members, R.id.tv_right);
        shadowOf(group).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        Intent groupCall = nextStarted();
        assertEquals(Intent.ACTION_CALL, groupCall.getAction());
        // The number dialed is that of the member picked, not the first member or the owner.
        assertEquals("tel:13800000003", groupCall.getDataString());
        // a group video call: the call kit's member provider gives the members
        plugin(group, "视频通话");
        // The wait is needed because the group call only logs after the member ids 1, 2 and 3 are
        // gathered.
        waitFor("the group call", () -> "call not available: GROUP CALL_MEDIA_TYPE_VIDEO call in 1 with [1, 2, 3]".equals(lastCall()));
    }

    /** What the call kit last said of a call it was given. */
    private static String lastCall() {
        // Gives null when the call kit has logged nothing under that tag; otherwise the message of
        // its newest entry.
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("RongCallKit");
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).msg;
    }

    /**
     * Drives the private chat's settings panel: history search, pinning, the background picker and
     * clearing. Clearing removes the message only on this member's side. Member 3 still sees it
     * after switching.
     */
    @Test
    public void job12_conversationSettings() {
        String words = "带上登山杖 " + System.nanoTime();
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "大力", "大力");
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        // The wait for no row still sending makes sure the message is stored before the history
        // search looks for it.
        waitFor("sent", () -> withText(chat.findViewById(R.id.rc_list), words) != null && !hasSending(chat));
        click(chat, R.id.title_right_image1);
        PrivateConversationActionActivity action = follow(PrivateConversationActionActivity.class);
        waitFor("the friend on the panel", () -> withText(action.findViewById(R.id.recyclerview), "大力") != null);
        // search the history
        click(action, R.id.rl_chat_content);
        ChatHistorySearchActivity search = follow(ChatHistorySearchActivity.class);
        type(search, R.id.et, "没说过的话");
        // The pause gives the search time to run; an unmatched query must leave the result list
        // empty, not just loading.
        idle(200);
        assertEquals(0, search.<RecyclerView>findViewById(R.id.chat_list).getAdapter().getItemCount());
        type(search, R.id.et, "登山杖");
        waitFor("the message found", () -> withText(search.findViewById(R.id.chat_list), words) != null);
        search.finish();
        // pin: the conversation goes to the top of the list
        click(action, R.id.rl_chat_top);
        assertTrue(action.<RadioButton>findViewById(R.id.rb_top).isChecked());
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        // After pinning, the first row of the main list must be this friend's chat, whose target
        // id is "3".
        waitFor("the pinned one first", () -> "3".equals(((UIConversation) list.getAdapter().getItem(0)).getConversationTargetId()));
        // background: there is no gallery here, nothing is picked and the background stays as it was
        click(action, R.id.rl_chat_bg);
        ChatBackgroundActivity background = follow(ChatBackgroundActivity.class);
        // With camera and storage granted, the album click passes the permission step. No activity
        // started means no gallery could be opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(background, R.id.rl_album);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        background.finish();
        // clear the history: gone here, and only for this member
        click(action, R.id.ll_clear);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "确定清空聊天记录？"));
        // The confirm button of the "clear history" dialog is pressed.
        inDialog(R.id.affirm_iv_bg);
        waitFor("cleared", () -> ShadowToast.showedToast("消息清空成功"));
        idle(200);
        // The pause lets the chat redraw before checking that the message is gone.
        assertNull(withText(chat.findViewById(R.id.rc_list), words));
        // Member 3, the other side, must still have the message.
        MainActivity other = switchTo("13800000003", "abc12345");
        View others = other.findViewById(R.id.fl_conversation_list_container);
        waitFor("the conversation", () -> withText(others, "张小明") != null);
        tap(others, "张小明");
        FxConversationActivity kept = follow(FxConversationActivity.class);
        assertNotNull(withText(kept.findViewById(R.id.rc_list), words));
    }

    /**
     * A group needs at least two friends: one pick is refused and the picker stays open. A group
     * made with two friends opens the new conversation, which starts with the creation notice. The
     * group can also be reached through contacts, then group chats. Member 2, who was picked, gets
     * it too.
     */
    @Test
    public void job13_createGroupAndBrowseMyGroups() {
        MainActivity main = logIn();
        // one friend is not enough for a group: refused, the picker stays
        click(main, R.id.iv_plus);
        click(popup().getContentView().findViewById(R.id.tv_group));
        SelectContractActivity select = follow(SelectContractActivity.class);
        waitFor("the friends", () -> withText(select.getWindow().getDecorView(), "大力") != null);
        tap(select, "大力");
        click(select, R.id.tv_right);
        waitFor("refused", () -> ShadowToast.showedToast("至少选择两位好友才能创建群聊"));
        assertFalse(select.isFinishing());
        select.finish();
        idle(1600); // the app takes no second confirm within 0.8 s
        // The group's id and title are taken from its new row; the title is used below to find it
        // in the group list.
        UIConversation created = newGroup(main, "大力", "李小红");
        String groupId = created.getConversationTargetId();
        String name = created.getUIConversationTitle();
        // The new conversation's last message is the creation notice.
        assertTrue(created.getConversationContent(main).toString().endsWith("创建群组"));
        // my groups: contacts, then group chats
        click(main, R.id.navigation2);
        click(main, R.id.rl_contact_book);
        ContractActivity contacts = follow(ContractActivity.class);
        click(contacts, R.id.rl_chat);
        GroupListActivity groups = follow(GroupListActivity.class);
        waitFor("my groups", () -> withText(groups.getWindow().getDecorView(), name) != null);
        assertNotNull(withText(groups.getWindow().getDecorView(), "周末爬山群"));
        tap(groups, name);
        FxConversationActivity chat = follow(FxConversationActivity.class);
        assertEquals(2, chat.getIntent().getIntExtra("type", 0));
        // The chat opens as a group, type 2, titled with the group's name.
        assertEquals(name, chat.getIntent().getStringExtra("title"));
        // a member picked has the group too
        MainActivity other = switchTo("13800000002", PASSWORD);
        // Member 2 was one of the picked friends, so the new group must turn up in member 2's
        // list.
        waitFor("the group at member 2", () -> listed(other, groupId));
    }

    /**
     * The owner of a new group renames it, sets the notice and a nickname, adds an admin, removes
     * a member, views the QR card and dismisses the group. Each edit screen closes itself on
     * success, which the test waits for.
     */
    @Test
    public void job14_ownerAdministersTheGroup() {
        // The modulo keeps the suffix to at most five digits, e.g. 123456789 % 100000 = 56789, so
        // the name stays short while still changing between runs.
        String name = "周日骑行 " + System.nanoTime() % 100000;
        MainActivity main = logIn();
        UIConversation group = newGroup(main, "大力", "李小红");
        FxConversationActivity chat = openListed(main, group.getConversationTargetId());
        GroupConversationActionActivity panel = openPanel(chat);
        // rename: the chat's title follows, and the members get a notice
        click(panel, R.id.rl_group_name);
        GroupNameEditActivity rename = follow(GroupNameEditActivity.class);
        type(rename, R.id.et, name);
        click(rename, R.id.tv_right);
        waitFor("renamed", rename::isFinishing);
        // The chat under the panel already shows the new name as its title.
        assertEquals(name, chat.<TextView>findViewById(R.id.base_title_name_tv).getText().toString());
        // the notice
        click(panel, R.id.rl_group_known);
        GroupKnownEditActivity notice = follow(GroupKnownEditActivity.class);
        type(notice, R.id.et, "  ");
        // Typing only spaces leaves the save button unclickable.
        assertFalse("a blank notice can't be saved", notice.findViewById(R.id.tv_right).isClickable());
        type(notice, R.id.et, "早上七点集合");
        click(notice, R.id.tv_right);
        waitFor("the notice kept", notice::isFinishing);
        // my nickname in the group
        click(panel, R.id.rl_my_nickname);
        GroupNicknameEditActivity nickname = follow(GroupNicknameEditActivity.class);
        type(nickname, R.id.et, "领队");
        click(nickname, R.id.tv_right);
        waitFor("the nickname kept", nickname::isFinishing);
        // The member grid on the panel shows the owner under the new nickname.
        waitFor("the nickname on the panel", () -> withText(panel.findViewById(R.id.recyclerview), "领队") != null);
        // an admin
        click(panel, R.id.rl_group_admin);
        SettingGroupAdminActivity admins = follow(SettingGroupAdminActivity.class);
        // The admin panel has loaded once its list has any row.
        waitFor("the admin panel", () -> admins.<RecyclerView>findViewById(R.id.rv_group_info).getChildCount() > 0);
        click(admins.findViewById(R.id.ll_add));
        GroupMembersActivity pick = follow(GroupMembersActivity.class);
        waitFor("the members", () -> withText(pick.getWindow().getDecorView(), "李小红") != null);
        tap(pick, "李小红");
        click(pick, R.id.tv_right);
        inDialog(R.id.affirm_iv_bg);
        waitFor("the admin set", pick::isFinishing);
        // The admin panel is resumed by hand, as it would be on coming back to it; the new admin
        // is then expected in its list.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(admins); // back on the admin panel
        waitFor("the admin listed", () -> withText(admins.findViewById(R.id.rv_group_info), "李小红") != null);
        admins.finish();
        // remove a member
        click(panel.findViewById(R.id.ll_minus));
        ClearMembersActivity remove = follow(ClearMembersActivity.class);
        waitFor("the members", () -> withText(remove.getWindow().getDecorView(), "大力") != null);
        // The owner now shows under the nickname set above; picking oneself is refused with a
        // toast.
        tap(remove, "领队");
        assertTrue(ShadowToast.showedToast("不能选择自己"));
        tap(remove, "大力");
        click(remove, R.id.tv_right);
        inDialog(R.id.affirm_iv_bg);
        waitFor("removed", remove::isFinishing);
        // Removing one of three members leaves two, and the panel title's count follows.
        waitFor("two left", () -> "聊天信息 (2)".equals(panel.<TextView>findViewById(R.id.title_name).getText().toString()));
        // the group's QR card
        click(panel, R.id.rl_group_brcode);
        GroupCodeActivity code = follow(GroupCodeActivity.class);
        // The QR image has a drawable only once the code has been made.
        waitFor("the QR code", () -> code.<ImageView>findViewById(R.id.iv_qrcode).getDrawable() != null);
        shadowOf(code.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(code, R.id.title_right_image); // saving it is offered
        // With storage granted, the title button offers to save the image in a dialog.
        assertEquals("保存图片", text(latestDialog().getWindow().getDecorView(), R.id.tv_quit));
        code.finish();
        // dismiss
        click(panel, R.id.tv_delete);
        // Dismissing is confirmed in the dialog; the panel then closes and a toast confirms the
        // dismissal.
        inDialog(R.id.affirm_iv_bg);
        waitFor("dismissed", panel::isFinishing);
        assertTrue(ShadowToast.showedToast("群聊已解散"));
    }

    /**
     * The owner makes a group and sets its notice. Member 3, a plain member, sees no dismiss or
     * admin entries and no remove button. Member 3 can read the notice, is refused when editing
     * it, and quits, after which the group is gone from member 3's group list.
     */
    @Test
    public void job14_aMemberReadsTheNoticeAndQuits() {
        MainActivity main = logIn();
        UIConversation group = newGroup(main, "大力", "李小红");
        GroupConversationActionActivity panel = openPanel(openListed(main, group.getConversationTargetId()));
        // The owner's panel offers the dismiss button, in contrast to member 3's below.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_delete).getVisibility());
        click(panel, R.id.rl_group_known);
        GroupKnownEditActivity notice = follow(GroupKnownEditActivity.class);
        type(notice, R.id.et, "带好雨衣");
        click(notice, R.id.tv_right);
        waitFor("the notice kept", notice::isFinishing);

        // member 3, not an admin: reads the notice, can't dismiss, quits
        MainActivity other = switchTo("13800000003", "abc12345");
        // The group is created with member 3 in it, so it must turn up in member 3's conversation
        // list.
        waitFor("the group", () -> listed(other, group.getConversationTargetId()));
        GroupConversationActionActivity theirs = openPanel(openListed(other, group.getConversationTargetId()));
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.rl_group_admin).getVisibility());
        // The grid offers adding members to anyone but removing only to the owner and admins.
        assertTrue(shows(theirs.findViewById(R.id.recyclerview), "添加"));
        assertFalse("only the owner and admins remove members", shows(theirs.findViewById(R.id.recyclerview), "移除"));
        click(theirs, R.id.rl_group_known);
        CheckGroupKnownActivity read = follow(CheckGroupKnownActivity.class);
        assertNotNull(withText(read.getWindow().getDecorView(), "带好雨衣"));
        read.finish();
        // a member in the editor (from a panel opened while still an admin) is refused: only the owner edits
        GroupKnownEditActivity edit = start(GroupKnownEditActivity.class, new Intent(read, GroupKnownEditActivity.class).putExtra("targetId", group.getConversationTargetId()));
        // The editor loads the current notice into its field before it can be changed.
        waitFor("the notice to edit", () -> "带好雨衣".equals(text(edit, R.id.et)));
        type(edit, R.id.et, "不带雨衣");
        click(edit, R.id.tv_right);
        waitFor("only the owner edits", () -> ShadowDialog.getLatestDialog() != null
                && "只有群主张小明才能编辑群公告".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv)));
        // Dismissing the refusal dialog also closes the editor.
        inDialog(R.id.tv_known);
        assertTrue(edit.isFinishing());
        // Quitting is confirmed in the dialog; the panel then closes with a toast.
        click(theirs, R.id.tv_quit);
        inDialog(R.id.affirm_iv_bg);
        waitFor("quit", theirs::isFinishing);
        assertTrue(ShadowToast.showedToast("已退出群聊"));
        // no longer among my groups
        click(other, R.id.navigation2);
        click(other, R.id.rl_contact_book);
        click(follow(ContractActivity.class), R.id.rl_chat);
        GroupListActivity groups = follow(GroupListActivity.class);
        // Waiting for the existing fixture group shows the list has loaded, so the loop below
        // checks real data and not an empty adapter.
        waitFor("my groups", () -> withText(groups.getWindow().getDecorView(), "周末爬山群") != null);
        // Each group left in the adapter is compared by id with the one quit.
        for (GroupListNewBean.ResultBean.DataBean mine : ((GroupListNewAdapter) groups.<RecyclerView>findViewById(R.id.recyclerview).getAdapter()).getData()) {
            assertNotEquals(group.getConversationTargetId(), mine.chat_group_id);
        }
    }

    /**
     * Opens the group's settings panel from the chat's title button. It waits until the data view
     * is shown and the title carries the member count, so callers see a loaded panel.
     */
    static GroupConversationActionActivity openPanel(FxConversationActivity chat) {
        click(chat, R.id.title_right_image1);
        GroupConversationActionActivity panel = follow(GroupConversationActionActivity.class);
        waitFor("the group panel", () -> panel.findViewById(R.id.data_view).getVisibility() == View.VISIBLE
                && panel.<TextView>findViewById(R.id.title_name).getText().toString().startsWith("聊天信息 ("));
        return panel;
    }

    /** What the system picker hands back: a document of the app's file provider (its bytes read as a stream). */
    static Uri picked(String name, byte[] bytes) throws Exception {
        // The file is written in the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        // The authority must be one the app declares for FileProvider; for an unknown one
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.lc.fxmedia.provider", file);
        // Robolectric's content resolver has no file behind this Uri, so each open is served by
        // the supplier with a fresh stream over the file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                // Supplier can't throw a checked exception, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /**
     * A blank 8 × 8 ARGB bitmap encoded as PNG, enough for a real picture to send; PNG is
     * lossless, so the quality of 100 has no effect.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Sends one touch event with the given action at (1, 1), inside the view, then idles so the
     * view's reaction runs.
     */
    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(100);
    }

    /**
     * Finds the friend by keyword through the search, opens the profile, and starts the chat from
     * it; the search screen stays open underneath.
     */
    static FxConversationActivity openChat(MainActivity main, String keyword, String name) {
        search(main, keyword, R.id.contract_list, name);
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        click(info, R.id.ll_request_friend);
        return follow(FxConversationActivity.class);
    }

    /** Creates a group with the friends through the plus menu; returns the new group's row in the conversation list. */
    static UIConversation newGroup(MainActivity main, String... friends) {
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        // Group ids already listed are noted, so that the new group can be told apart from the old
        // ones afterwards.
        Set<String> before = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            UIConversation c = (UIConversation) list.getAdapter().getItem(i);
            if (c.getConversationType() == Conversation.ConversationType.GROUP) before.add(c.getConversationTargetId());
        }
        click(main, R.id.iv_plus);
        click(popup().getContentView().findViewById(R.id.tv_group));
        SelectContractActivity select = follow(SelectContractActivity.class);
        waitFor("the friends", () -> withText(select.getWindow().getDecorView(), friends[0]) != null);
        // Before any pick, the confirm button is not clickable.
        assertFalse("nothing picked, nothing to confirm", select.findViewById(R.id.tv_right).isClickable());
        for (String friend : friends) tap(select, friend);
        // The confirm label counts the picks; with two friends it reads "确定(2)".
        assertEquals("确定(" + friends.length + ")", select.<TextView>findViewById(R.id.tv_right).getText().toString());
        RecyclerView picked = select.findViewById(R.id.rv_select); // the friends picked show side by side
        assertEquals(friends.length, picked.getChildCount());
        // The last chip is checked with ShopJobsTest.seen.
        assertTrue(ShopJobsTest.seen(picked.getChildAt(friends.length - 1)));
        click(select, R.id.tv_right);
        // A one-element array, since the lambda can't assign a local variable.
        UIConversation[] made = new UIConversation[1];
        waitFor("the new group in the list", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                UIConversation c = (UIConversation) list.getAdapter().getItem(i);
                // A new group row counts only if its id wasn't listed before and its title holds
                // that separator; if several match, the last one wins.
                if (c.getConversationType() == Conversation.ConversationType.GROUP && !before.contains(c.getConversationTargetId())
                        && c.getUIConversationTitle().contains("、")) made[0] = c;
            }
            return made[0] != null;
        });
        return made[0];
    }

    /** Whether the conversation list shows the group. */
    static boolean listed(MainActivity main, String targetId) {
        // Only group rows count, so a private chat with the same target id is not taken for the
        // group.
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            UIConversation c = (UIConversation) list.getAdapter().getItem(i);
            if (c.getConversationType() == Conversation.ConversationType.GROUP && targetId.equals(c.getConversationTargetId())) return true;
        }
        return false;
    }

    /** Opens the group's conversation from its row in the list, as a tap on the row does. */
    static FxConversationActivity openListed(MainActivity main, String targetId) {
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            UIConversation c = (UIConversation) list.getAdapter().getItem(i);
            if (c.getConversationType() == Conversation.ConversationType.GROUP && targetId.equals(c.getConversationTargetId())) {
                list.setSelection(i); // scrolled to the row, as the user does
                idle(100);
                // After setSelection the row is on screen, so its child index is its position
                // minus the first visible one, e.g. 12 − 12 = 0.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return follow(FxConversationActivity.class);
            }
        }
        throw new AssertionError("no conversation with " + targetId);
    }

    /**
     * Finds and opens the group by name through the search, then closes the search so only the
     * chat sits over main.
     */
    static FxConversationActivity openGroup(MainActivity main, String name) {
        ConversationListSearchActivity search = search(main, name, R.id.group_list, name);
        FxConversationActivity chat = follow(FxConversationActivity.class);
        search.finish();
        return chat;
    }

    /** Searches the conversation list for the keyword and taps the name among the results (contacts or groups). */
    static ConversationListSearchActivity search(MainActivity main, String keyword, int results, String name) {
        click(main, R.id.ll_search);
        ConversationListSearchActivity search = follow(ConversationListSearchActivity.class);
        EditText et = search.findViewById(R.id.et);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The label given to the wait follows the result list asked for: group or contact.
        waitFor(results == R.id.group_list ? "the group" : "the contact", () -> withText(search.findViewById(results), name) != null);
        tap(search.findViewById(results), name);
        return search;
    }

    /**
     * Opens the extension panel under the input bar and taps the entry with that title.
     */
    static void plugin(FxConversationActivity chat, String title) {
        click(chat, R.id.rc_plugin_toggle);
        tap(chat.findViewById(R.id.rc_plugin_panel), title);
    }

    static void longPress(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        idle(100);
    }

    /** Ends the session through the app's own log-out and logs in as another member. */
    static MainActivity switchTo(String phone, String password) {
        // Logs out through IMController, which brings up the login screen.
        IMController.logouToLogin(RuntimeEnvironment.getApplication());
        ActivityStack.retain(); // the new task clears the old one's screens (Robolectric leaves them)
        // The login screen is followed to, and the other member logs in there.
        return logIn(followTo(NewLoginActivity.class), phone, password);
    }

    /** Taps a view of the dialog on show once it is drawn (a finger can't reach it sooner). */
    static void inDialog(int id) {
        // The dialog is taken before the wait, so the click goes to the dialog that was on show
        // when this was called.
        Dialog dialog = latestDialog();
        idle(100);
        click(dialog.findViewById(id));
    }

    /** Taps the nearest clickable view holding that text, as a finger on the words would. */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /**
     * Climbs from the view showing the text to the first clickable ancestor. When a row of an
     * AdapterView is reached first, the list gets the item click for that row's position instead.
     * If nothing up the chain is clickable, the topmost view reached is clicked.
     */
    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a row of a list: the list takes the tap
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle(100);
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Counts the TextViews in the tree, the view itself included, whose whole text equals the
     * given one; partial matches don't count.
     */
    static int count(View v, String text) {
        int n = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    /** Whether a message of the chat is still on its way (the relay hasn't taken it yet). */
    static boolean hasSending(FxConversationActivity chat) {
        // A row still SENDING means the send isn't done yet; failed or sent rows don't count.
        ListAdapter rows = ((AdapterView<ListAdapter>) chat.findViewById(R.id.rc_list)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((UIMessage) rows.getItem(i)).getSentStatus() == Message.SentStatus.SENDING) return true;
        }
        return false;
    }

    /** Whether a view showing that text is on screen. */
    static boolean shows(View v, String text) {
        return first(v, x -> x instanceof TextView && x.isShown() && text.equals(((TextView) x).getText().toString())) != null;
    }
}
