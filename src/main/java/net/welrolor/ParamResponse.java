/*
 * Data holder that pairs a parameter value with a config version number.
 */
package net.welrolor;

public class ParamResponse<T> {

    public T getParamValue() {
        return paramValue;
    }

    public T paramValue;

    public int configVersion;
}
