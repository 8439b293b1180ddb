/* Stand-in for the unserved Matisse image picker (com.zhihu.matisse): only the members this project calls. */
package com.zhihu.matisse.engine;

/**
 * Draws the picker's thumbnails. The stand-in's picker is the system one, which draws its own,
 * so an engine is only handed over, never called.
 */
public interface ImageEngine {
}
