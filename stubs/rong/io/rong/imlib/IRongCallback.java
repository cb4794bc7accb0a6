// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message is stored locally (it has its id) and is about to go out. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        /** Upload progress, 0..100. */
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
