package com.solmemex.desktop.core.service.idlestate;

/**
 * The action to be performed when solmemex is idle
 */
public interface IIdleAction {
    /**
     * do something when solmemex is idle
     */
    void onIdle();
}
