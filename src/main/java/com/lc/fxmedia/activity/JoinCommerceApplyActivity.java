/*
 * Runs the parent screen with its isCommerceJoinMode hook returning true.
 */
package com.lc.fxmedia.activity;

public class JoinCommerceApplyActivity extends JoinApplyActivity {

    @Override
    protected boolean isCommerceJoinMode() {
        return true;
    }
}
