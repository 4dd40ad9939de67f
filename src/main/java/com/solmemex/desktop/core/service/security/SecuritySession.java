/*
 * Process-wide session that records whether the password was recently confirmed. startSession
 * marks it valid and arms a timer. When the timer fires, or expireManually is called, the session
 * turns invalid. Listeners hear sessionReset on each start, and sessionExpired only when a valid
 * session actually expires. The interval is held in milliseconds and persisted through
 * SecurityPolicy.
 */
package com.solmemex.desktop.core.service.security;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户Session
 * 
 * 
 */
public final class SecuritySession {

	private static SecuritySession INSTANCE_;

	private List sessionListeners_;

	private long sessionInterval_ = 10 * 1000;

	private boolean sessionValid_ = false;

	private Timer timer_;

	private SecuritySession() {
		sessionListeners_ = new ArrayList();
		// Replaces the 10-second initial value with the stored interval, which is five minutes
		// when none is stored.
		sessionInterval_ = SecurityPolicy.getSessionInterval();
	}

	public static SecuritySession getSecuritySession() {
		if (INSTANCE_ == null) {
			INSTANCE_ = new SecuritySession();
		}
		return INSTANCE_;
	}

	public void startSession() {
		sessionValid_ = true;
		// Any earlier timer is cancelled first so only one expiry is pending. The new timer thread
		// is not a daemon.
		if (timer_ != null) {
			timer_.cancel();
			timer_ = null;
		}
		timer_ = new Timer(false);
		// Delay and period are both the interval, but the first run cancels the timer through
		// expire, so it fires only once.
		timer_.schedule(new Task(this), sessionInterval_, sessionInterval_);

		// Listeners are copied to an array first, so a callback can add or remove listeners
		// without disturbing the loop.
		SessionListener[] all = (SessionListener[]) sessionListeners_.toArray(new SessionListener[sessionListeners_.size()]);
		for (int i = 0; i < all.length; i++) {
			all[i].sessionReset();
		}
	}

	public void setSessionInterval(long minutes) {
		// Converts minutes to milliseconds, so 5 gives 300000. The restart below also marks the
		// session valid.
		sessionInterval_ = minutes * 1000 * 60;
		SecurityPolicy.setSessionInterval(sessionInterval_);
		//开启新的会话
		startSession();
	}

	public long getSessionInterval() {
		// Integer division back to minutes, so 90000 ms gives 1.
		return sessionInterval_ / (60 * 1000);
	}

	public boolean valid() {
		return sessionValid_;
	}

	public void expireManually() {
		expire();
	}

	public synchronized void addSessionListener(SessionListener listener) {
		if (!sessionListeners_.contains(listener)) {
			sessionListeners_.add(listener);
		}
	}

	public synchronized void removeSessionListener(SessionListener listener) {
		if (sessionListeners_.contains(listener)) {
			sessionListeners_.remove(listener);
		}
	}

	private void expire() {
		// The guard makes repeated expiry do nothing, so listeners never hear sessionExpired twice
		// in a row.
		if (sessionValid_) {
			sessionValid_ = false;
			if (timer_ != null) {
				timer_.cancel();
				timer_ = null;
			}

			SessionListener[] all = (SessionListener[]) sessionListeners_.toArray(new SessionListener[sessionListeners_.size()]);
			for (int i = 0; i < all.length; i++) {
				SessionListener listener = all[i];
				if (listener != null) {
					listener.sessionExpired();
				}
			}
		}
	}

	private static class Task extends TimerTask {
		private final SecuritySession session;

		private Task(SecuritySession session) {
			this.session = session;
		}

		/**
		 * Runs on the timer thread, not on the thread that started the session.
		 */
		public void run() {
			session.expire();
		}
	}
}
