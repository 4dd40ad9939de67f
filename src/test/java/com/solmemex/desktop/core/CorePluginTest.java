/*
 * Checks two things: that the core plugin loads and answers strings and display names from its
 * properties, and that MimeType is found by name and adjusts its documents per section with hot
 * and freeze.
 */
package com.solmemex.desktop.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.plugin.Plugin;

import org.junit.jupiter.api.Test;

class CorePluginTest {
	@Test
	void coreLoadsFromItsPluginXmlAndAnswersFromItsProperties() throws Exception {
		Plugin core = TestHost.core();
		assertSame(CorePlugin.class, core.getClass());
		// The core keeps itself as the static instance, so getInstance returns the plugin the
		// manager created.
		assertSame(core, CorePlugin.getInstance());
		assertSame(core, core.getManager().getPlugin("com.solmemex.desktop.core"));
		assertEquals("The password is not right.", CorePlugin.getString("core.error.security"));
		assertEquals("Instant Messages", MimeType.IM.getDisplayName());
		assertEquals("Text", MimeType.TEXT.getDisplayName());
	}

	@Test
	void mimeTypesByNameAndTheirHotness() {
		MimeType[] all = { MimeType.MUSIC, MimeType.IM, MimeType.PICTURE, MimeType.EMAIL, MimeType.TEXT, MimeType.FILE };
		for (int i = 0; i < all.length; i++) {
			assertSame(all[i], MimeType.getMimeType(all[i].toString()));
		}
		// An unknown name gives null, not an exception.
		assertNull(MimeType.getMimeType("Video"));

		MimeType music = MimeType.MUSIC;
		music.freeze();
		assertEquals(5, music.getDocsPerSection());
		// Eight hot calls from 5 give 10, not 13, so the count stops at 10.
		for (int i = 0; i < 8; i++) {
			music.hot();
		}
		assertEquals(10, music.getDocsPerSection());
		music.freeze();
		// One freeze gives 9. The eight more below reach 5, not 1, so the count stops at 5.
		assertEquals(9, music.getDocsPerSection());
		for (int i = 0; i < 8; i++) {
			music.freeze();
		}
		assertEquals(5, music.getDocsPerSection());
	}
}
