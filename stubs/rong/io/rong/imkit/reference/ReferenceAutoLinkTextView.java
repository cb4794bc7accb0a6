// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text of a quoted message (links are recognised unless the app turns that off). */
public class ReferenceAutoLinkTextView extends TextView {
    public ReferenceAutoLinkTextView(Context context) {
        super(context);
    }

    public ReferenceAutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
