/*
 * Tests password-guarded actions. AccessController.doPrivileged runs an action only after the
 * password typed into the registered UI is accepted. After that, SecuritySession stays valid and
 * no one is asked again. ScriptedUI answers from a queue and records how often it was asked and
 * which messages it showed. Each test starts from cleared preferences, an expired session and an
 * empty script. The no-UI test runs first because the UI, once registered on the shared core,
 * stays registered.
 */
package com.solmemex.desktop.core.service.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solmemex.desktop.core.CoreInstance;
import com.solmemex.desktop.core.TestHost;
import com.solmemex.desktop.core.service.ui.IUserInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SecurityTest {
	/**
	 * Shared by all tests, because it is registered once on the core instance, which persists.
	 */
	private static final ScriptedUI UI = new ScriptedUI();

	/**
	 * JUnit makes a new instance for each test method, so runs_ starts at 0 in each.
	 */
	private int runs_;

	private final ISecurityAction action_ = new ISecurityAction() {
		public void run() {
			runs_++;
		}
	};

	@BeforeAll
	static void load() throws Exception {
		TestHost.core();
	}

	@BeforeEach
	void startFromTheDefaultPolicy() throws Exception {
		// Removes any registered password and policy setting, so each test starts from the
		// defaults.
		Preferences.userNodeForPackage(SecurityPolicy.class).clear();
		// A session left valid by an earlier test would let actions run without asking.
		SecuritySession.getSecuritySession().expireManually();
		UI.answers_.clear();
		UI.asked_ = 0;
		UI.shown_.clear();
	}

	@AfterAll
	static void endSession() {
		SecuritySession.getSecuritySession().expireManually();
	}

	private static void answer(String[] passwords) {
		// Registers only once; getUI is still null in the first test, which it relies on.
		if (CoreInstance.getCoreInstance().getUI() == null) {
			CoreInstance.getCoreInstance().registerUI(UI);
		}
		UI.answers_.addAll(Arrays.asList(passwords));
	}

	@Test
	@Order(1)
	void withoutUserInterfaceNothingRuns() {
		// With no UI there is nothing to ask, so the action is refused and does not run.
		assertFalse(AccessController.doPrivileged(action_));
		assertEquals(0, runs_);
	}

	@Test
	void privilegedActionsAskForThePassword() {
		// The wrong and null answers each fail, and each shows the error message. The third, right
		// answer starts a session, so the fourth call runs without asking: three asks, two runs.
		answer(new String[] { "wrong", null, "solmemex" });
		assertFalse(AccessController.doPrivileged(action_));
		assertFalse(AccessController.doPrivileged(action_));
		assertEquals(0, runs_);
		assertEquals(Arrays.asList("The password is not right.", "The password is not right."), UI.shown_);

		assertTrue(AccessController.doPrivileged(action_));
		assertEquals(1, runs_);
		assertTrue(SecuritySession.getSecuritySession().valid());
		assertTrue(AccessController.doPrivileged(action_));
		assertEquals(2, runs_);
		assertEquals(3, UI.asked_);
	}

	@Test
	void turningThePolicyOffAndOn() {
		answer(new String[] { "solmemex" });
		assertTrue(SecurityPolicy.enableSecurityPolicy(false));
		assertFalse(SecurityPolicy.getSecurityPolicyEnabled());
		SecuritySession.getSecuritySession().expireManually();
		// With the policy off and the session expired, the action still runs, and only one ask is
		// counted over both calls.
		assertTrue(AccessController.doPrivileged(action_));
		assertEquals(1, runs_);
		assertEquals(1, UI.asked_);

		// Turning it back on leaves the session invalid, so the next action asks again. The script
		// is empty, so it gets null and is refused.
		assertTrue(SecurityPolicy.enableSecurityPolicy(true));
		assertTrue(SecurityPolicy.getSecurityPolicyEnabled());
		assertFalse(SecuritySession.getSecuritySession().valid());
		assertFalse(AccessController.doPrivileged(action_));
		assertEquals(2, UI.asked_);
	}

	@Test
	void aRegisteredPasswordIsStoredEncrypted() {
		answer(new String[] { "solmemex" });
		// Takes the queued current password before it stores the new one.
		SecurityPolicy.registerPassword("n3w pass");
		String stored = Preferences.userNodeForPackage(SecurityPolicy.class).get("javavm", null);
		// The stored value is encrypted; decrypted, it is the new password with a leading 1.
		assertNotEquals("1n3w pass", stored);
		assertEquals("1n3w pass", DESCipher.getInstance().dcipher(stored));

		SecuritySession.getSecuritySession().expireManually();
		answer(new String[] { "solmemex", "n3w pass" });
		// The old password now fails and the new one passes.
		assertFalse(AccessController.doPrivileged(action_));
		assertTrue(AccessController.doPrivileged(action_));
		assertEquals(1, runs_);
	}

	@Test
	void listenersHearResetsAndExpiries() {
		// A successful doPrivileged fires reset, and expireManually then fires expired, in that
		// order.
		final List heard = new ArrayList();
		SessionListener listener = new SessionListener() {
			public void sessionExpired() {
				heard.add("expired");
			}

			public void sessionReset() {
				heard.add("reset");
			}
		};
		SecuritySession session = SecuritySession.getSecuritySession();
		session.addSessionListener(listener);
		answer(new String[] { "solmemex" });
		AccessController.doPrivileged(action_);
		session.expireManually();
		// Removed so the listener does not outlive the test in the shared session.
		session.removeSessionListener(listener);
		assertEquals(Arrays.asList("reset", "expired"), heard);
	}

	private static final class ScriptedUI implements IUserInterface {
		private final LinkedList answers_ = new LinkedList();
		private final List shown_ = new ArrayList();
		private int asked_;

		public void show() {
		}

		public String popupPasswordDialog() {
			asked_++;
			// poll gives null once the script is used up, and a null answer is refused.
			return (String) answers_.poll();
		}

		public void showInformation(String message) {
			shown_.add(message);
		}
	}
}
