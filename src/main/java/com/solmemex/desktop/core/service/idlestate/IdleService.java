package com.solmemex.desktop.core.service.idlestate;

/**
 * 
 * A simple proxy to control the working state of solmemex core system
 * by using this service solmemex can better arrange the workload of the core
 */
public final class IdleService {
}
