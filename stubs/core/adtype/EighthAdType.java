/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.adtype;

public class EighthAdType extends AdType {
}
