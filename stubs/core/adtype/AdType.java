/* Stand-in for the unserved Mob ad SDK core library (core.*): only the members this project calls. */
package core.adtype;

/**
 * One kind of ad the SDK can show; AdTypeFactory picks the kind from its key. The project calls no
 * member of it, so the kinds carry nothing but their class.
 */
public abstract class AdType {
}
