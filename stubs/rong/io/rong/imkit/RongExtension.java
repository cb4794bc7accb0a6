// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.Views;
import io.rong.imlib.model.Conversation;

/**
 * The input area of a conversation: text box with send, a hold-to-talk voice button, the "+"
 * panel of plugins (from every registered extension module), a quote bar and the multi-select bar.
 */
public class RongExtension extends LinearLayout {
    /** What the conversation screen does with the input. */
    public interface Host {
        void onSendText(String text);

        void onVoiceTouch(View v, MotionEvent event);

        void onCancelReference();

        void onForwardChecked();

        void onDeleteChecked();
    }

    private static final int COLUMNS = 4;

    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Host host;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final Map<Integer, Object[]> pendingResults = new HashMap<>();

    private LinearLayout referenceBar;
    private TextView referenceText;
    private LinearLayout inputRow;
    private EditText editText;
    private Button voiceButton;
    private TextView voiceToggle;
    private Button sendButton;
    private LinearLayout pluginPanel;
    private LinearLayout moreBar;

    public RongExtension(Context context) {
        super(context);
        build();
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    /** Called by the conversation screen once it knows its conversation. */
    public void setup(Fragment fragment, Conversation.ConversationType type, String targetId, Host host) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        this.host = host;
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) {
                plugins.addAll(list);
            }
        }
        rebuildPluginPanel();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void build() {
        Context c = getContext();
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));
        int p = Views.dp(c, 6);

        referenceBar = new LinearLayout(c);
        referenceBar.setId(R.id.rc_reference_bar);
        referenceBar.setOrientation(HORIZONTAL);
        referenceBar.setPadding(p * 2, p, p * 2, p);
        referenceBar.setVisibility(GONE);
        referenceText = new TextView(c);
        referenceText.setTextSize(12);
        referenceText.setTextColor(Color.GRAY);
        referenceText.setMaxLines(2);
        referenceBar.addView(referenceText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(c);
        cancel.setText("✕");
        cancel.setPadding(p, 0, p, 0);
        cancel.setOnClickListener(v -> {
            hideReference();
            if (host != null) {
                host.onCancelReference();
            }
        });
        referenceBar.addView(cancel);
        addView(referenceBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        inputRow = new LinearLayout(c);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(p, p, p, p);

        voiceToggle = new TextView(c);
        voiceToggle.setId(R.id.rc_voice_toggle);
        voiceToggle.setText("🎤");
        voiceToggle.setTextSize(20);
        voiceToggle.setPadding(p, 0, p, 0);
        voiceToggle.setOnClickListener(v -> setVoiceMode(voiceButton.getVisibility() != VISIBLE));
        inputRow.addView(voiceToggle);

        editText = new EditText(c);
        editText.setId(R.id.rc_edit_text);
        editText.setMaxLines(4);
        editText.setTextSize(16);
        inputRow.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        voiceButton = new Button(c);
        voiceButton.setId(R.id.rc_audio_input);
        voiceButton.setText("按住 说话");
        voiceButton.setVisibility(GONE);
        // This stub records nothing itself: it relabels the button and passes every touch to the
        // host, where the kit's own input starts and stops voice recording.
        voiceButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                voiceButton.setText("松开 结束");
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                voiceButton.setText("按住 说话");
            }
            if (host != null) {
                host.onVoiceTouch(v, event);
            }
            return true;
        });
        inputRow.addView(voiceButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView plus = new TextView(c);
        plus.setId(R.id.rc_plugin_toggle);
        plus.setText("＋");
        plus.setTextSize(24);
        plus.setPadding(p, 0, p, 0);
        plus.setOnClickListener(v -> {
            boolean show = pluginPanel.getVisibility() != VISIBLE;
            pluginPanel.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                hideKeyboard();
            }
        });
        inputRow.addView(plus);

        sendButton = new Button(c);
        sendButton.setId(R.id.rc_send);
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            editText.setText("");
            if (host != null) {
                host.onSendText(text);
            }
        });
        inputRow.addView(sendButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pluginPanel = new LinearLayout(c);
        pluginPanel.setId(R.id.rc_plugin_panel);
        pluginPanel.setOrientation(VERTICAL);
        pluginPanel.setVisibility(GONE);
        pluginPanel.setPadding(p, p, p, p);
        addView(pluginPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        moreBar = new LinearLayout(c);
        moreBar.setId(R.id.rc_more_bar);
        moreBar.setOrientation(HORIZONTAL);
        moreBar.setVisibility(GONE);
        Button forward = new Button(c);
        forward.setText("转发");
        forward.setOnClickListener(v -> {
            if (host != null) {
                host.onForwardChecked();
            }
        });
        Button delete = new Button(c);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (host != null) {
                host.onDeleteChecked();
            }
        });
        moreBar.addView(forward, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        moreBar.addView(delete, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(moreBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setVoiceMode(boolean voice) {
        voiceButton.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        sendButton.setVisibility(!voice && editText.length() > 0 ? VISIBLE : GONE);
        voiceToggle.setText(voice ? "⌨" : "🎤");
        if (voice) {
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void rebuildPluginPanel() {
        pluginPanel.removeAllViews();
        Context c = getContext();
        LinearLayout row = null;
        for (int i = 0; i < plugins.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(c);
                row.setOrientation(HORIZONTAL);
                pluginPanel.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final IPluginModule plugin = plugins.get(i);
            LinearLayout cell = new LinearLayout(c);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int p = Views.dp(c, 8);
            cell.setPadding(p, p, p, p);
            ImageView icon = new ImageView(c);
            Drawable drawable = null;
            try {
                drawable = plugin.obtainDrawable(c);
            } catch (Exception ignored) {
                // a plugin whose picture is missing still shows its title
            }
            icon.setImageDrawable(drawable);
            cell.addView(icon, new LayoutParams(Views.dp(c, 48), Views.dp(c, 48)));
            TextView title = new TextView(c);
            title.setText(plugin.obtainTitle(c));
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                pluginPanel.setVisibility(GONE);
                if (fragment != null) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            for (int rest = plugins.size() % COLUMNS; rest != 0 && rest < COLUMNS; rest++) {
                row.addView(new View(c), new LayoutParams(0, 1, 1));
            }
        }
    }

    // ---- members the app calls ----

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public List<IPluginModule> getPluginModules() {
        return new ArrayList<>(plugins);
    }

    public void addPlugin(IPluginModule plugin) {
        if (plugin != null && !plugins.contains(plugin)) {
            plugins.add(plugin);
            rebuildPluginPanel();
        }
    }

    public void removePlugin(IPluginModule plugin) {
        if (plugins.remove(plugin)) {
            rebuildPluginPanel();
        }
    }

    /** Starts the activity for the plugin; its result comes back to the plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if (fragment == null) {
            return;
        }
        if (plugin instanceof CombineLocationPlugin) {
            ((CombineLocationPlugin) plugin).attach(this);
        }
        int slot = 1;
        while (pendingResults.containsKey((slot << 8) | (requestCode & 0xff)) && slot < 0x7f) {
            slot++;
        }
        int code = (slot << 8) | (requestCode & 0xff);
        pendingResults.put(code, new Object[]{plugin, requestCode});
        fragment.startActivityForResult(intent, code);
    }

    /** Hands a result to the plugin that asked for it; false when the code is not a plugin's. */
    public boolean onActivityPluginResult(int code, int resultCode, Intent data) {
        Object[] pending = pendingResults.remove(code);
        if (pending == null) {
            return false;
        }
        ((IPluginModule) pending[0]).onActivityResult((Integer) pending[1], resultCode, data);
        return true;
    }

    public void showRequestPermissionFailedAlter(String content) {
        final Context c = getContext();
        new AlertDialog.Builder(c)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", c.getPackageName(), null));
                    c.startActivity(intent);
                })
                .show();
    }

    // ---- used by the conversation screen ----

    public void showReference(String text) {
        referenceText.setText(text);
        referenceBar.setVisibility(VISIBLE);
        setVoiceMode(false);
        editText.requestFocus();
    }

    public void hideReference() {
        referenceBar.setVisibility(GONE);
        referenceText.setText("");
    }

    public void setMoreMode(boolean more) {
        moreBar.setVisibility(more ? VISIBLE : GONE);
        inputRow.setVisibility(more ? GONE : VISIBLE);
        pluginPanel.setVisibility(GONE);
        if (more) {
            hideReference();
        }
    }
}
