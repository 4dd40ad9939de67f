/*
 * Defines three fixed, ordered attention levels that can only be compared with each other.
 */
package com.solmemex.desktop.core.service;

/**
 *
 * Encapsulates the attention rule of a MimeTypeProperty
 */
public final class AttentionRule implements Comparable {
    public static final AttentionRule LOW = new AttentionRule(0);
    public static final AttentionRule MEDIUM = new AttentionRule(1);
    public static final AttentionRule HIGH = new AttentionRule(2);
    
    private final int rule_;
    
    private AttentionRule(final int rule) {
    	rule_ = rule;
    }
    
	/**
	 * Subtracts ranks (LOW 0, MEDIUM 1, HIGH 2), so HIGH against LOW gives 2; any other argument
	 * type throws ClassCastException.
	 */
	public int compareTo(Object o) {
		return rule_ - ((AttentionRule)o).rule_;
	}
}
