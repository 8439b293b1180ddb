/* Stand-in for the unserved AndroidEventBus library (org.simple.eventbus): only the members this project calls. */
package org.simple.eventbus;

/**
 * Where a subscriber method runs. The project only uses MAIN: delivery on the Android main
 * thread (directly when posted from it, otherwise through a Handler on the main looper).
 */
public enum ThreadMode {
    MAIN
}
