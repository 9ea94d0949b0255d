package business.sys;

/**
 * Stand-in for the system-management service's login result; the web layer only keeps it.
 */
public class ResultByLogin {
}
