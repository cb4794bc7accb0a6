/*
 * Plain event value holding one integer status; the no-argument constructor leaves it at 0.
 */
package com.lc.fxmedia.im.event;

public class ContractEvent {
    public int status;

    public ContractEvent(int status) {
        this.status = status;
    }

    public ContractEvent() {
    }
}
