/*
 * Checks that Results puts added documents into one pane per MIME type, keeping the order of
 * adding within a pane. A type with no documents gets neither a pane nor docs.
 */
package com.solmemex.desktop.core.service.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.doc.DocField;
import com.solmemex.desktop.core.service.doc.IDocument;

import org.junit.jupiter.api.Test;

class ResultsTest {
	/**
	 * A document that has only a MIME type; every field reads as empty.
	 */
	private static IDocument doc(final MimeType mimeType) {
		return new IDocument() {
			public MimeType getMimeType() {
				return mimeType;
			}

			public String get(DocField field) {
				return "";
			}
		};
	}

	@Test
	void documentsAreGroupedByMimeTypeIntoPanes() {
		Results results = new Results("alpha", 12, 3);
		IDocument text1 = doc(MimeType.TEXT);
		IDocument music = doc(MimeType.MUSIC);
		IDocument text2 = doc(MimeType.TEXT);
		results.add(text1);
		results.add(music);
		results.add(text2);
		// Panes are read only after rank, which runs once all documents are in.
		results.rank();

		assertEquals(2, results.getPanes().size());
		Pane textPane = results.getPane(MimeType.TEXT);
		assertSame(MimeType.TEXT, textPane.getMimeType());
		// The pane's gallery is the very object getDocs returns.
		assertSame(results.getDocs(MimeType.TEXT), textPane.getGallery());
		assertEquals(2, textPane.getGallery().getDocCount());
		// The text documents keep their order even with music added between them.
		assertSame(text1, textPane.getGallery().get(0));
		assertSame(text2, textPane.getGallery().get(1));
		assertSame(music, results.getPane(MimeType.MUSIC).getGallery().get(0));
		// EMAIL got no documents, so both lookups give null.
		assertNull(results.getPane(MimeType.EMAIL));
		assertNull(results.getDocs(MimeType.EMAIL));
	}
}
