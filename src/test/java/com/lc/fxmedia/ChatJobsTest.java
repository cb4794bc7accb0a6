package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.test.platform.app.InstrumentationRegistry;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.SearchAddressActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.chat.ConversationListSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupListActivity;
import com.lc.fxmedia.im.ui.activity.chat.GroupMembersActivity;
import com.lc.fxmedia.im.ui.activity.chat.PrivateConversationActionActivity;
import com.lc.fxmedia.im.search.ChatHistorySearchActivity;
import com.lc.fxmedia.im.ui.activity.user.ChatBackgroundActivity;
import com.lc.fxmedia.im.ui.activity.chat.MessageCollectListActivity;
import com.lc.fxmedia.im.ui.activity.contract.ContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.FXTransferMessageActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.zcx.helper.activity.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.sight.record.SightRecordActivity;

/**
 * Chat jobs (9 to 14): the conversation list and search, chatting (through the chat relay of the server
 * stand-in, checked from the other member's side), calls, conversation settings, groups. A tall screen, so
 * the lists show their rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ChatJobsTest extends AppTest {

    /** A phone used with the finger is in touch mode (lists then keep no selected row). */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void job09_conversationListAndSearch() {
        String words = "周末爬山带伞 " + System.nanoTime();
        MainActivity main = logIn();
        click(main, R.id.ll_search);
        ConversationListSearchActivity search = follow(ConversationListSearchActivity.class);
        EditText et = search.findViewById(R.id.et);
        et.setText("  ");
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
        assertEquals(2, chat.getIntent().getIntExtra("type", 0));
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        chat.finish();
        search.finish();
        // the list shows the group with its last message; a tap opens the group chat again
        waitFor("the conversation in the list", () -> withText(main.findViewById(R.id.fl_conversation_list_container), words) != null);
        View row = withText(main.findViewById(R.id.fl_conversation_list_container), words);
        assertNotNull(withText((View) row.getParent(), "周末爬山群"));
        tap(main.findViewById(R.id.fl_conversation_list_container), words);
        FxConversationActivity again = follow(FxConversationActivity.class);
        assertEquals("1", again.getIntent().getStringExtra("targetId"));
        assertEquals(2, again.getIntent().getIntExtra("type", 0));
        assertNotNull(withText(again.findViewById(R.id.rc_list), words));
    }

    @Test
    public void job10_textCardCollectAndForwardReachTheFriend() {
        String words = "周六西湖见 " + System.nanoTime();
        FxConversationActivity chat = openChat(logIn(), "李", "李小红");
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        // a card: the plugin's friend picker, then the dialog's send
        plugin(chat, "个人名片");
        Intent pick = nextStarted();
        SelectFriendsActivity select = start(SelectFriendsActivity.class, pick);
        waitFor("the friends", () -> withText(select.getWindow().getDecorView(), "大力") != null);
        tap(select, "大力");
        // the confirm takes only once the friend's details are in: tap until it does
        waitFor("the pick taken", () -> {
            click(select, R.id.tv_right);
            return select.isFinishing();
        });
        shadowOf(chat).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        inDialog(R.id.tv_send);
        // collect the text, then send it again from the collection
        longPress(chat, words);
        tap(popup(), "收藏");
        waitFor("collected", () -> "收藏成功".equals(latestToast()));
        plugin(chat, "收藏");
        MessageCollectListActivity collect = follow(MessageCollectListActivity.class);
        waitFor("the collection", () -> withText(collect.getWindow().getDecorView(), words) != null);
        tap(collect, words);
        inDialog(R.id.confirm);
        assertTrue(collect.isFinishing());
        // forward the text to the group
        longPress(chat, words);
        tap(popup(), "转发");
        FXTransferMessageActivity how = follow(FXTransferMessageActivity.class);
        click(how, R.id.tv_to_fx_groups);
        MulitiSelectContractActivity groups = follow(MulitiSelectContractActivity.class);
        waitFor("the groups", () -> withText(groups.getWindow().getDecorView(), "周末爬山群") != null);
        tap(groups, "周末爬山群");
        click(groups, R.id.tv_right);
        assertTrue(groups.isFinishing());
        waitFor("all sent", () -> count(chat.findViewById(R.id.rc_list), words) == 2 && !hasSending(chat));

        // member 2 finds them all
        MainActivity other = switchTo("13800000002", PASSWORD);
        View list = other.findViewById(R.id.fl_conversation_list_container);
        waitFor("both conversations", () -> withText(list, "张小明") != null && withText(list, "周末爬山群") != null);
        tap(list, "张小明");
        FxConversationActivity got = follow(FxConversationActivity.class);
        assertEquals("1", got.getIntent().getStringExtra("targetId"));
        assertEquals(2, count(got.findViewById(R.id.rc_list), words));
        assertNotNull(withText(got.findViewById(R.id.rc_list), "王大力"));
        got.finish();
        tap(list, "周末爬山群");
        FxConversationActivity group = follow(FxConversationActivity.class);
        assertEquals(1, count(group.findViewById(R.id.rc_list), words));
    }

    @Test
    public void job10_mediaAndDevicePartsRunAsFarAsTheyGo() throws Exception {
        FxConversationActivity chat = openChat(logIn(), "李", "李小红");
        // without the microphone permission the app explains first
        click(chat, R.id.rc_voice_toggle);
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_DOWN);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "麦克风权限使用说明"));
        latestDialog().dismiss();
        click(chat, R.id.rc_voice_toggle);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);

        // a picture and a file from the system picker go up to the relay and out
        plugin(chat, "图片");
        shadowOf(chat).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked("beach.png", png())));
        waitFor("the picture sent", () -> "发送成功".equals(latestToast()));
        ShadowToast.reset();
        plugin(chat, "文件");
        shadowOf(chat).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked("路线.txt", "断桥集合".getBytes("UTF-8"))));
        waitFor("the file in the chat", () -> withText(chat.findViewById(R.id.rc_list), "📄 路线.txt\n12 B") != null && !hasSending(chat));

        // no camera here: the photo and the short video say so, nothing is sent
        int rows = chat.<AdapterView<?>>findViewById(R.id.rc_list).getCount();
        plugin(chat, "拍照");
        assertEquals("设备不支持该功能", latestToast());
        plugin(chat, "小视频");
        SightRecordActivity recorder = follow(SightRecordActivity.class);
        assertEquals("无法录制视频", latestToast());
        assertTrue(recorder.isFinishing());
        // no location fix here: the place picker offers to retry, cancelling closes it
        plugin(chat, "位置");
        AdapterView<?> options = ((AlertDialog) latestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        SearchAddressActivity place = follow(SearchAddressActivity.class);
        waitFor("the location to fail", () -> withText(latestDialog().getWindow().getDecorView(), "定位失败") != null);
        inDialog(R.id.cancel);
        assertTrue(place.isFinishing());
        // a voice clip under a second is refused
        click(chat, R.id.rc_voice_toggle);
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_DOWN);
        press(chat.findViewById(R.id.rc_audio_input), MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", latestToast());
        idle(500);
        assertEquals(rows, chat.<AdapterView<?>>findViewById(R.id.rc_list).getCount());
    }

    @Test
    public void job11_callsEndWhereTheDeviceTakesOver() {
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "李", "李小红");
        plugin(chat, "视频通话");
        assertTrue(ShadowToast.showedToast("视频通话暂不可用"));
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
        assertEquals("tel:13800000002", call.getDataString());
        chat.finish();
        // in the group: pick the member to call
        FxConversationActivity group = openGroup(main, "周末爬山群");
        plugin(group, "拨打电话");
        Intent pick = nextStarted();
        GroupMembersActivity members = start(GroupMembersActivity.class, pick);
        waitFor("the members", () -> withText(members.getWindow().getDecorView(), "大力") != null);
        tap(members, "大力");
        click(members, R.id.tv_right);
        shadowOf(group).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        Intent groupCall = nextStarted();
        assertEquals(Intent.ACTION_CALL, groupCall.getAction());
        assertEquals("tel:13800000003", groupCall.getDataString());
    }

    @Test
    public void job12_conversationSettings() {
        String words = "带上登山杖 " + System.nanoTime();
        MainActivity main = logIn();
        FxConversationActivity chat = openChat(main, "大力", "大力");
        type(chat, R.id.rc_edit_text, words);
        click(chat, R.id.rc_send);
        waitFor("sent", () -> withText(chat.findViewById(R.id.rc_list), words) != null && !hasSending(chat));
        click(chat, R.id.title_right_image1);
        PrivateConversationActionActivity action = follow(PrivateConversationActionActivity.class);
        waitFor("the friend on the panel", () -> withText(action.findViewById(R.id.recyclerview), "大力") != null);
        // search the history
        click(action, R.id.rl_chat_content);
        ChatHistorySearchActivity search = follow(ChatHistorySearchActivity.class);
        type(search, R.id.et, "没说过的话");
        idle(200);
        assertEquals(0, search.<RecyclerView>findViewById(R.id.chat_list).getAdapter().getItemCount());
        type(search, R.id.et, "登山杖");
        waitFor("the message found", () -> withText(search.findViewById(R.id.chat_list), words) != null);
        search.finish();
        // pin: the conversation goes to the top of the list
        click(action, R.id.rl_chat_top);
        assertTrue(action.<RadioButton>findViewById(R.id.rb_top).isChecked());
        ListView list = listIn(main.findViewById(R.id.fl_conversation_list_container));
        waitFor("the pinned one first", () -> "3".equals(((UIConversation) list.getAdapter().getItem(0)).getConversationTargetId()));
        // background: there is no gallery here, nothing is picked and the background stays as it was
        click(action, R.id.rl_chat_bg);
        ChatBackgroundActivity background = follow(ChatBackgroundActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(background, R.id.rl_album);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        background.finish();
        // clear the history: gone here, and only for this member
        click(action, R.id.ll_clear);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "确定清空聊天记录？"));
        inDialog(R.id.affirm_iv_bg);
        waitFor("cleared", () -> ShadowToast.showedToast("消息清空成功"));
        idle(200);
        assertNull(withText(chat.findViewById(R.id.rc_list), words));
        MainActivity other = switchTo("13800000003", "abc12345");
        View others = other.findViewById(R.id.fl_conversation_list_container);
        waitFor("the conversation", () -> withText(others, "张小明") != null);
        tap(others, "张小明");
        FxConversationActivity kept = follow(FxConversationActivity.class);
        assertNotNull(withText(kept.findViewById(R.id.rc_list), words));
    }

    @Test
    public void job13_createGroupAndBrowseMyGroups() {
        MainActivity main = logIn();
        ListView list = listIn(main.findViewById(R.id.fl_conversation_list_container));
        click(main, R.id.iv_plus);
        click(popup().findViewById(R.id.tv_group));
        SelectContractActivity select = follow(SelectContractActivity.class);
        waitFor("the friends", () -> withText(select.getWindow().getDecorView(), "李小红") != null);
        assertFalse("nothing picked, nothing to confirm", select.findViewById(R.id.tv_right).isClickable());
        tap(select, "大力");
        tap(select, "李小红");
        assertEquals("确定(2)", select.<TextView>findViewById(R.id.tv_right).getText().toString());
        click(select, R.id.tv_right);
        waitFor("created", () -> select.isFinishing());
        // the new group opens the list with its notice
        waitFor("the new group in the list", () -> list.getCount() > 0 && ((UIConversation) list.getAdapter().getItem(0)).getConversationContent(main).toString().endsWith("创建群组"));
        String groupId = ((UIConversation) list.getAdapter().getItem(0)).getConversationTargetId();
        waitFor("its name", () -> ((UIConversation) list.getAdapter().getItem(0)).getUIConversationTitle().contains("李小红"));
        String name = ((UIConversation) list.getAdapter().getItem(0)).getUIConversationTitle();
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
        assertEquals(groupId, chat.getIntent().getStringExtra("targetId"));
        // a member picked has the group too
        MainActivity other = switchTo("13800000002", PASSWORD);
        View others = other.findViewById(R.id.fl_conversation_list_container);
        waitFor("the group at member 2", () -> withText(others, name) != null);
    }

    /** What the system picker hands back: a document of the app's file provider (its bytes read as a stream). */
    static Uri picked(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.lc.fxmedia.provider", file);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(100);
    }

    static FxConversationActivity openChat(MainActivity main, String keyword, String name) {
        click(main, R.id.ll_search);
        ConversationListSearchActivity search = follow(ConversationListSearchActivity.class);
        EditText et = search.findViewById(R.id.et);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the contact", () -> withText(search.findViewById(R.id.contract_list), name) != null);
        tap(search.findViewById(R.id.contract_list), name);
        FriendInfoActivity info = follow(FriendInfoActivity.class);
        click(info, R.id.ll_request_friend);
        return follow(FxConversationActivity.class);
    }

    static FxConversationActivity openGroup(MainActivity main, String name) {
        click(main, R.id.ll_search);
        ConversationListSearchActivity search = follow(ConversationListSearchActivity.class);
        EditText et = search.findViewById(R.id.et);
        et.setText(name);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the group", () -> withText(search.findViewById(R.id.group_list), name) != null);
        tap(search.findViewById(R.id.group_list), name);
        FxConversationActivity chat = follow(FxConversationActivity.class);
        search.finish();
        return chat;
    }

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

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Ends the session through the app's own log-out and logs in as another member. */
    static MainActivity switchTo(String phone, String password) {
        IMController.logouToLogin(RuntimeEnvironment.getApplication());
        ActivityStack.retain(); // the new task clears the old one's screens (Robolectric leaves them)
        NewLoginActivity newLogin = followTo(NewLoginActivity.class);
        click(newLogin, R.id.tv_psd);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.login_name_zh, phone);
        type(login, R.id.login_name_password, password);
        click(login, R.id.agree_view);
        click(login, R.id.login_login);
        waitFor("the session token", () -> !BaseApplication.basePreferences.getToken().isEmpty());
        return followTo(MainActivity.class);
    }

    /** Taps a view of the dialog on show once it is drawn (a finger can't reach it sooner). */
    static void inDialog(int id) {
        Dialog dialog = latestDialog();
        idle(100);
        click(dialog.findViewById(id));
    }

    /** Taps the nearest clickable view holding that text, as a finger on the words would. */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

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

    static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static int count(View v, String text) {
        int n = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    /** Whether a message of the chat is still on its way (the relay hasn't taken it yet). */
    static boolean hasSending(FxConversationActivity chat) {
        ListAdapter rows = ((AdapterView<ListAdapter>) chat.findViewById(R.id.rc_list)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((UIMessage) rows.getItem(i)).getSentStatus() == Message.SentStatus.SENDING) return true;
        }
        return false;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
