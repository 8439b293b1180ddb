/*
 * Plain data holder for an ad interval and a host string.
 */
package net.welrolor;

public class AdSettings {

    public int getAdInterval() {
        return adInterval;
    }

    public int adInterval;

    public String getHost() {
        return host;
    }

    public String host;
}
