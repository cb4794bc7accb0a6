/*
 * Runs one fingerprint listen each time the dialog is visible. onResume starts a listen with the
 * cipher given through setCipher. onPause or the cancel button stops it through the shared
 * CancellationSignal. The isSelfCancelled flag links the two, because cancelling makes the system
 * report an error that must not reach the user. setCipher has to be called before the fragment
 * resumes. The host must be ShouYinActivity, which receives the success.
 */
package com.lc.fxmedia.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.utils.ToastUtils;

import javax.crypto.Cipher;

/**
 * 指纹支付：listens for a fingerprint with the cipher the cashier prepared. A recognised finger
 * hands over to ShouYinActivity.onAuthenticated, which sends the payment; a wrong finger lets the
 * user try again; a fatal error (no sensor, locked out, ...) or cancel closes the dialog without
 * paying.
 */
@TargetApi(23)
public class FingerprintDialogPayFragment extends DialogFragment {

    private FingerprintManager fingerprintManager;
    /**
     * Non-null only while a listen is running. stopListening clears it, which makes repeated stop
     * calls do nothing.
     */
    private CancellationSignal cancellationSignal;
    private Cipher cipher;
    private ShouYinActivity activity;
    private TextView errorMsg;
    /**
     * Set when the user cancelled, so the error the cancelled listen reports is not shown.
     */
    private boolean isSelfCancelled;

    /**
     * Only read in onResume, so a cipher set later takes effect at the next resume.
     */
    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (ShouYinActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSystemService can return null where the service is unavailable; startListening treats
        // that as an unsupported device.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fingerprint_pay, container, false);
        errorMsg = v.findViewById(R.id.fingerprint_error_msg);
        v.findViewById(R.id.fingerprint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopListening sets isSelfCancelled, so the cancellation error the system then
                // reports is ignored. The later onPause finds no signal and does nothing.
                dismiss();
                stopListening();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause ended the previous listen, so each return to the foreground starts a fresh one.
        startListening(cipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops listening whenever the dialog leaves the foreground.
        stopListening();
    }

    private void startListening(Cipher cipher) {
        // Reset before each listen so that real errors from the new listen are shown.
        isSelfCancelled = false;
        // Either missing piece closes the dialog without calling the activity.
        if (fingerprintManager == null || cipher == null) {
            ToastUtils.showShort("您的手机不支持指纹功能");
            dismiss();
            return;
        }
        // A fresh signal per listen, since a cancelled CancellationSignal stays cancelled.
        cancellationSignal = new CancellationSignal();
        try {
            // Flags 0 and a null handler: callbacks arrive on the main looper, so touching the
            // views in them is allowed.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // An error after stopListening is only the echo of the cancel and is
                    // swallowed. Any other error ends this listen, so the dialog closes without
                    // paying.
                    if (!isSelfCancelled) {
                        ToastUtils.showShort(String.valueOf(errString));
                        dismiss();
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    // Help messages are non-fatal; the listen keeps running and the text only
                    // informs.
                    errorMsg.setText(helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    ToastUtils.showShort("指纹认证成功");
                    // The dialog is dismissed before the activity is told, so the payment starts
                    // with the dialog already closing.
                    dismiss();
                    activity.onAuthenticated();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A rejected finger does not end the listen; the sensor keeps waiting for
                    // another try.
                    errorMsg.setText("指纹认证失败，请再试一次");
                }
            }, null);
        } catch (SecurityException e) {
            // No fingerprint permission or no usable sensor: nothing can be listened for.
            ToastUtils.showShort("您的手机不支持指纹功能");
            dismiss();
        }
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            // Set only when a listen was actually running, marking its coming error callback as
            // self-caused.
            isSelfCancelled = true;
        }
    }
}
