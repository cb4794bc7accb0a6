package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.chat.ConversationListSearchActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.chat.MessageCollectListActivity;
import com.lc.fxmedia.im.ui.activity.contract.FXTransferMessageActivity;
import com.lc.fxmedia.im.ui.activity.contract.MulitiSelectContractActivity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriendsActivity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;

/**
 * Chat jobs (9 to 14): the conversation list and search, chatting (through the chat relay of the server
 * stand-in, checked from the other member's side), calls, conversation settings, groups. A tall screen, so
 * the lists show their rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ChatJobsTest extends AppTest {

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
        click(select, R.id.tv_right);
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
