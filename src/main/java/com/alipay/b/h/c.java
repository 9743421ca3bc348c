package com.alipay.b.h;

final class c implements Runnable {

	final b a;

	c(b executor) {
		this.a = executor;
	}

	@Override
	public final void run() {
		try {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
			// Tasks run in the order they were added; a null task is removed and skipped.
			while (!a.c.isEmpty()) {
				Runnable task = a.c.get(0);

				a.c.remove(0);

				if (task != null)
					task.run();
			}
		} catch (Exception e) {
			return;
		} finally {
			// Cleared even after an exception, so the next call to a(Runnable) starts a fresh
			// worker.
			a.b = null;
		}

	}

}
