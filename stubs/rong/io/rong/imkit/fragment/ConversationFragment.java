// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.ForwardManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imkit.widget.provider.Providers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTypes;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * One conversation: the messages (kept in step with the local store), the input with its plugins,
 * quoting, forwarding and multi-select. The conversation comes from the uri given to setUri:
 * rong://{package}/conversation/{type name}?targetId={id}.
 */
public class ConversationFragment extends StoreListeningFragment implements RongExtension.Host, MessageListAdapter.RowHost {
    private static final int PAGE = 30;
    private static final int REQUEST_FORWARD = 0x7e00;

    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private int shown = PAGE;
    private boolean moreMode;
    private OnMoreActionStateListener moreActionStateListener;
    private final Map<Integer, Integer> progress = new HashMap<>();

    /** The quote action of the long-press menu: it makes the pressed message the quoted one. */
    private MessageItemLongClickAction clickActionReference = new MessageItemLongClickAction("引用",
            new MessageItemLongClickAction.MessageItemLongClickListener() {
                @Override
                public boolean onMessageItemLongClick(Context context, UIMessage message) {
                    customReference = null;
                    referenceMessage = ReferenceMessage.obtainMessage(message.getSenderUserId(), message.getContent());
                    showReferenceBar(message, null);
                    return true;
                }
            });
    /** The quote the next text is sent with (SDK quote types). */
    private ReferenceMessage referenceMessage;
    /** The quoted row and its label, for types the SDK quote does not take (sent as app:FxReference). */
    private UIMessage customReference;
    private String customReferenceLabel;

    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;

    public void setUri(Uri uri) {
        this.uri = uri;
        List<String> segments = uri.getPathSegments();
        String typeName = segments.isEmpty() ? "private" : segments.get(segments.size() - 1);
        try {
            conversationType = Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            conversationType = Conversation.ConversationType.PRIVATE;
        }
        targetId = uri.getQueryParameter("targetId");
    }

    public Uri getUri() {
        return uri;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The adapter of the message list; subclasses may give their own. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#EBEBEB"));
        ImageView background = new ImageView(context);
        background.setId(R.id.iv_bg);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setId(R.id.rc_list);
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && adapter.getCount() >= shown) {
                    shown += PAGE;
                    int before = adapter.getCount();
                    reload();
                    listView.setSelection(Math.max(0, adapter.getCount() - before));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        column.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setId(R.id.rc_extension);
        column.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = onResolveAdapter(context);
        adapter.setRowHost(this);
        listView.setAdapter(adapter);
        extension.setup(this, conversationType, targetId, this);
        return root;
    }

    @Override
    public void onDestroyView() {
        stopRecording(false);
        super.onDestroyView();
    }

    // ---- keeping the list in step ----

    @Override
    public void onStoreChanged(Conversation.ConversationType type, String changedTarget) {
        if (type == conversationType && changedTarget != null && changedTarget.equals(targetId)) {
            reload();
        }
    }

    @Override
    public void onInfoChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Sent messages posted by the app on the library's bus. */
    public void onEvent(Message message) {
        onStoreChanged(message.getConversationType(), message.getTargetId());
    }

    public void onEvent(Event.MessageSentStatusUpdateEvent event) {
        reload();
    }

    public void onEvent(Event.OnReceiveMessageProgressEvent event) {
        if (event.getMessage() != null) {
            progress.put(event.getMessage().getMessageId(), event.getProgress());
            reload();
        }
    }

    public void onEvent(Event.MessageRecallEvent event) {
        reload();
    }

    @Override
    void reload() {
        if (adapter == null || conversationType == null || targetId == null) {
            return;
        }
        Map<Integer, Boolean> checked = new HashMap<>();
        for (UIMessage m : adapter.getItems()) {
            if (m.isChecked()) {
                checked.put(m.getMessageId(), true);
            }
        }
        List<Message> messages = RongIMClient.getInstance().getHistoryMessagesNow(conversationType, targetId, -1, shown);
        Collections.reverse(messages);
        // a message fetched late (its sender wrote while this device was away) still shows at its time
        Collections.sort(messages, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        List<UIMessage> rows = new ArrayList<>();
        for (Message m : messages) {
            UIMessage ui = UIMessage.obtain(m);
            Integer p = progress.get(m.getMessageId());
            if (p != null) {
                ui.setProgress(p);
            }
            ui.setChecked(checked.containsKey(m.getMessageId()));
            rows.add(ui);
        }
        adapter.setItems(rows);
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
    }

    // ---- sending ----

    @Override
    public void onSendText(String text) {
        MessageContent content;
        if (referenceMessage != null) {
            referenceMessage.setEditSendText(text);
            content = referenceMessage;
        } else if (customReference != null && MessageTypes.isRegistered("app:FxReference")) {
            content = customQuote(customReference, customReferenceLabel, text);
        } else {
            content = TextMessage.obtain(text);
        }
        referenceMessage = null;
        customReference = null;
        extension.hideReference();
        send(content);
    }

    /** The app's quote message, built through its registered type from the JSON it reads. */
    private MessageContent customQuote(UIMessage quoted, String label, String reply) {
        JSONObject json = new JSONObject();
        try {
            Message m = quoted.getMessage();
            UserInfo author = RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
            json.put("sourceUid", m.getUId());
            json.put("sourceType", m.getObjectName());
            json.put("sourceSummary", label);
            json.put("sourceUserId", m.getSenderUserId());
            json.put("sourceName", author == null ? m.getSenderUserId() : author.getName());
            json.put("reply", reply);
        } catch (Exception ignored) {
        }
        return MessageTypes.decode("app:FxReference", json.toString().getBytes());
    }

    private void send(MessageContent content) {
        Message message = Message.obtain(targetId, conversationType, content);
        IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int p) {
                progress.put(message.getMessageId(), p);
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                progress.remove(message.getMessageId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Context context = getActivity();
                if (context != null && errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    Toast.makeText(context, "消息已发出，但被对方拒收了", Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (content instanceof MediaMessageContent) {
            RongIMClient.getInstance().sendMediaMessage(message, null, null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, callback);
        }
    }

    @Override
    public void onResend(UIMessage message) {
        Message m = message.getMessage();
        if (m.getContent() instanceof MediaMessageContent) {
            RongIMClient.getInstance().sendMediaMessage(m, null, null, null);
        } else {
            RongIMClient.getInstance().sendMessage(m, null, null, null);
        }
    }

    /** Sends the picked place as a location message. */
    public void onLocationResult(double lat, double lng, String poi, Uri imgUri) {
        send(LocationMessage.obtain(lat, lng, poi, imgUri));
    }

    @Override
    public void onVoiceTouch(View v, MotionEvent event) {
        onVoiceInputToggleTouch(v, event);
    }

    /** Hold to record a voice message; release to send it, or slide away (cancel) to drop it. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                stopRecording(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(false);
                break;
            default:
                break;
        }
    }

    private void startRecording() {
        stopRecording(false);
        try {
            recordFile = new File(getActivity().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            recorder = null;
            Toast.makeText(getActivity(), "无法录音", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording(boolean sendIt) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception ignored) {
            sendIt = false;
        }
        recorder.release();
        recorder = null;
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        if (sendIt && seconds < 1) {
            Toast.makeText(getActivity(), "录音时间太短", Toast.LENGTH_SHORT).show();
            sendIt = false;
        }
        if (sendIt && recordFile != null && recordFile.exists()) {
            // Only the duration given to the message is capped at 60 seconds here; recording runs
            // on until the finger is lifted. The library's voice input stops and sends by itself
            // at its limit, which is 60 seconds by default.
            send(VoiceMessage.obtain(Uri.fromFile(recordFile), Math.min(seconds, 60)));
        } else if (recordFile != null) {
            recordFile.delete();
        }
        recordFile = null;
    }

    // ---- quoting ----

    /** Quotes a message whose type the SDK quote does not take; label is what the quote shows. */
    public void startCustomReference(UIMessage message, String label) {
        referenceMessage = null;
        customReference = message;
        customReferenceLabel = label;
        showReferenceBar(message, label);
    }

    private void showReferenceBar(UIMessage message, String label) {
        UserInfo author = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        String name = author != null && !TextUtils.isEmpty(author.getName()) ? author.getName() : message.getSenderUserId();
        CharSequence summary = label != null ? label : Providers.summary(getActivity(), message.getContent());
        extension.showReference(name + "：" + summary);
    }

    @Override
    public void onCancelReference() {
        referenceMessage = null;
        customReference = null;
    }

    /** Scrolls to the message of that uid, loading older pages while it is not among them. */
    public void locateMessage(String uid) {
        for (int round = 0; round < 20; round++) {
            List<UIMessage> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (uid != null && uid.equals(items.get(i).getUId())) {
                    listView.setSelection(i);
                    return;
                }
            }
            if (items.size() < shown) {
                break;
            }
            shown += PAGE;
            reload();
        }
        Toast.makeText(getActivity(), "原消息已不存在", Toast.LENGTH_SHORT).show();
    }

    // ---- forwarding and multi-select ----

    /** The screen that picks where to forward to; null when the app gives none. */
    public Intent getSelectIntentForForward() {
        return null;
    }

    public void forwardSingleMessage(Message message) {
        List<Message> list = new ArrayList<>();
        list.add(message);
        forward(list);
    }

    private void forward(List<Message> messages) {
        Intent intent = getSelectIntentForForward();
        if (intent == null) {
            Toast.makeText(getActivity(), "无法转发", Toast.LENGTH_SHORT).show();
            return;
        }
        ForwardManager.setPendingMessages(messages);
        startActivityForResult(intent, REQUEST_FORWARD);
    }

    public void setMoreActionStateListener(OnMoreActionStateListener listener) {
        this.moreActionStateListener = listener;
    }

    /** Enters multi-select with that message checked. */
    public void setMoreActionState(UIMessage message) {
        moreMode = true;
        for (UIMessage m : adapter.getItems()) {
            m.setChecked(message != null && m.getMessageId() == message.getMessageId());
        }
        extension.setMoreMode(true);
        adapter.notifyDataSetChanged();
        if (moreActionStateListener != null) {
            moreActionStateListener.onShownMoreActionLayout();
        }
    }

    public void resetMoreActionState() {
        moreMode = false;
        for (UIMessage m : adapter.getItems()) {
            m.setChecked(false);
        }
        extension.setMoreMode(false);
        adapter.notifyDataSetChanged();
        if (moreActionStateListener != null) {
            moreActionStateListener.onHiddenMoreActionLayout();
        }
    }

    @Override
    public boolean isMoreMode() {
        return moreMode;
    }

    @Override
    public void onCheckChanged() {
    }

    private List<Message> checkedMessages() {
        List<Message> list = new ArrayList<>();
        for (UIMessage m : adapter.getItems()) {
            if (m.isChecked()) {
                list.add(m.getMessage());
            }
        }
        return list;
    }

    @Override
    public void onForwardChecked() {
        List<Message> list = checkedMessages();
        if (list.isEmpty()) {
            return;
        }
        forward(list);
        resetMoreActionState();
    }

    @Override
    public void onDeleteChecked() {
        List<Message> list = checkedMessages();
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getMessageId();
        }
        if (ids.length > 0) {
            RongIMClient.getInstance().deleteMessages(ids, null);
        }
        resetMoreActionState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension != null && extension.onActivityPluginResult(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == REQUEST_FORWARD) {
            ForwardManager.setPendingMessages(null);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
