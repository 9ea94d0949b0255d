package business.sys;

/**
 * Stand-in for the operator properties that the system-management service's login answers; the
 * web layer only keeps them.
 */
public class OperPropsByLogin {
}
