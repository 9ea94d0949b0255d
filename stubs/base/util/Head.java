package base.util;

/**
 * Stand-in for the framework's service request head; the stand-in services read nothing from it.
 */
public class Head {
}
