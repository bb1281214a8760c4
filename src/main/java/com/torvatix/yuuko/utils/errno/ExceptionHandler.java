package com.torvatix.yuuko.utils.errno;

/**
 * Installs the app's uncaught-exception hook: the given handler sees the exception first (it logs
 * it), then the handler that was installed before (the system's, which ends the process) gets it.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler handler;
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler(Thread.UncaughtExceptionHandler handler, Thread.UncaughtExceptionHandler previous) {
        this.handler = handler;
        this.previous = previous;
    }

    public static void install(Thread.UncaughtExceptionHandler handler) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installing twice would chain the hook to itself.
        if (previous instanceof ExceptionHandler) {
            previous = ((ExceptionHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(handler, previous));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (handler != null) {
                handler.uncaughtException(thread, ex);
            }
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
