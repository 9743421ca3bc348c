package com.alipay.b.h;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {

	private static b a = new b();

	public static b a() {
		return a;
	}

	Thread b = null;
	LinkedList<Runnable> c = new LinkedList<Runnable>();

	/**
	 * Synchronized, so concurrent callers cannot both see b as null and start two workers.
	 */
	public final synchronized void a(Runnable task) {
		c.add(task);
		// A worker starts only when none is running; c sets b back to null once the queue is
		// empty.
		if (b == null) {
			b = new Thread(new c(this));
			b.start();
		}

	}

}
