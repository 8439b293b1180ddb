/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.adtype;

public class SixthAdType extends AdType {
}
