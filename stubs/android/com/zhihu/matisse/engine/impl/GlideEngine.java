// Stand-in for com.zhihu.matisse:matisse (GlideEngine, the thumbnail loader of Matisse's gallery).
// Android's picker draws its own thumbnails, so nothing is loaded here.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
