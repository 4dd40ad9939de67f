package com.solmemex.desktop.core.service.parser;

import com.solmemex.desktop.core.service.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * additional information(name-value pairs) we want to show on a DetailPage when users are interested
 */
public class DetailData {
	// use ArrayList here;
	// maybe found a more efficient collection class in the future
	private List datas_;
	
	public DetailData() {
		this(10);
	}
	
	public DetailData(int pairCount) {
		datas_ = new ArrayList(pairCount);
	}
	
	public int size() {
		return datas_.size();
	}

	public void add(final String name, final String value) {
		Property p = new Property(name, Property.TYPE_STRING);
		p.setValue(value);
		
		datas_.add(p);
	}
	
	public void add(final String name, final String value, int index) {
		Property p = new Property(name, Property.TYPE_STRING);
		p.setValue(value);
		
		datas_.add(index, p);
	}
	
	public Property get(final int index) {
		return (Property) datas_.get(index);
	}
	
	public String getData(final String name) {
		int count = datas_.size();
		for (int i = 0; i < count; i ++) {
			Property p = (Property) datas_.get(i);
			if (p.getName().equals(name)) {
				return p.getString();
			}
		}
		
		return "";
	}
}
