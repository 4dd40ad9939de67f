/*
 * Collects search hits into one gallery per MIME type, then turns those galleries into panes.
 * Callers add every document first and call rank afterwards. Until rank runs, getPanes is empty
 * and getPane returns null, while getDocs already works. Pane order follows HashMap key order, not
 * the order types first appeared.
 */
package com.solmemex.desktop.core.service.search;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.doc.Gallery;
import com.solmemex.desktop.core.service.doc.IDocument;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Results implements IResults {

	private String keywords_;

	//查询时间
	private long time_;

	//查询到的文档个数
	private final int docCount_;

	private Map gallerys_;
	private Panes mimeTypePanes_;

	/**
	 * The count is fixed here, so length and getDocCount return it whatever add later receives.
	 */
	public Results(String keywords, long time, int docCount) {
		this.docCount_ = docCount;
		this.keywords_ = keywords;
		this.time_ = time;
		this.gallerys_ = new HashMap();
		this.mimeTypePanes_ = new Panes();
	}

	public void add(IDocument doc) {
		//第一步：获取Gallery
		MimeType mimeType = doc.getMimeType();
		Gallery gallery = (Gallery) gallerys_.get(mimeType);

		//第二步：处理Gallery
		if (gallery == null) {
			//初始化Gallery
			gallery = new Gallery();
			//注册起来
			gallerys_.put(mimeType, gallery);
		}

		//第三步：添加
		gallery.add(doc);
	}

	/**
	 * Appends one pane per gallery on every call, so calling it twice adds a second set.
	 */
	public void rank() {
		Set mimeTypes = gallerys_.keySet();
		Iterator it = mimeTypes.iterator();
		while (it.hasNext()) {
			MimeType mimeType = (MimeType) it.next();
			Pane pane = new Pane(mimeType, getDocs(mimeType));
			mimeTypePanes_.add(pane);
		}
	}

	public int length() {
		return docCount_;
	}

	public String getKeyword() {
		return keywords_;
	}

	public long getSearchTime() {
		return time_;
	}

	public int getDocCount() {
		return docCount_;
	}

	public Panes getPanes() {
		return mimeTypePanes_;
	}

	public Pane getPane(MimeType mimeType) {
		return mimeTypePanes_.getPane(mimeType);
	}

	public Gallery getDocs(MimeType mimeType) {
		return (Gallery) gallerys_.get(mimeType);
	}

}
