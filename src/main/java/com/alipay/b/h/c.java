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
			// Tasks run in the order they were added; a null task is removed and skipped. The queue
			// is read and the worker cleared under the lock that a(Runnable) holds, so a task added
			// as the queue runs empty either is taken here or finds no worker and starts one.
			while (true) {
				Runnable task;
				synchronized (a) {
					if (a.c.isEmpty()) {
						a.b = null;
						return;
					}
					task = a.c.remove(0);
				}

				if (task != null)
					task.run();
			}
		} catch (Exception e) {
			return;
		} finally {
			// Cleared even after an exception, so the next call to a(Runnable) starts a fresh
			// worker; a worker started since then is left alone.
			synchronized (a) {
				if (a.b == Thread.currentThread())
					a.b = null;
			}
		}

	}

}
