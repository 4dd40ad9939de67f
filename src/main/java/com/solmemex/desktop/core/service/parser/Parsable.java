package com.solmemex.desktop.core.service.parser;

/**
 * Marker interface used to indicate this object maybe parsed as an
 * solmemex parser
 * 
 */
public interface Parsable {

}
