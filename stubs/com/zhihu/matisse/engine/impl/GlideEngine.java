/* Stand-in for the unserved Matisse image picker (com.zhihu.matisse): only the members this project calls. */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The Glide-backed thumbnail engine (see ImageEngine: the system picker draws its own).
 */
public class GlideEngine implements ImageEngine {
}
