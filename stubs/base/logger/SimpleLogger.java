package base.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the framework's logger: hands every call on to java.util.logging, debug being
 * FINE.
 */
public class SimpleLogger {
	private Logger mLogger;

	private SimpleLogger(Logger logger) {
		mLogger = logger;
	}

	public static SimpleLogger getLogger(Class cls) {
		return new SimpleLogger(Logger.getLogger(cls.getName()));
	}

	public boolean isDebugLevel() {
		return mLogger.isLoggable(Level.FINE);
	}

	public void debug(String sMsg) {
		mLogger.log(Level.FINE, sMsg);
	}

	public void info(String sMsg) {
		mLogger.log(Level.INFO, sMsg);
	}

	public void warn(String sMsg) {
		mLogger.log(Level.WARNING, sMsg);
	}

	public void warn(String sMsg, Throwable ex) {
		mLogger.log(Level.WARNING, sMsg, ex);
	}

	public void error(String sMsg) {
		mLogger.log(Level.SEVERE, sMsg);
	}

	public void error(String sMsg, Throwable ex) {
		mLogger.log(Level.SEVERE, sMsg, ex);
	}
}
