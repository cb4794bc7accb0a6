// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view.line;

import java.io.Serializable;

/** An option of a line of choices; isSelect marks it chosen. */
public class LineEntity implements Serializable {

    public boolean isSelect;
}
