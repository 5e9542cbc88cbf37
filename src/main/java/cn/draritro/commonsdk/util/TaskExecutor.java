package cn.draritro.commonsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker threads that the common SDK's requests run on.
 */
public class TaskExecutor {
	private static final TaskExecutor instance = new TaskExecutor();
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
