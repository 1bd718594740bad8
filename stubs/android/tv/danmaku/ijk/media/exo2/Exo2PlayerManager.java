// Stand-in for GSYVideoPlayer's gsyVideoPlayer-exo2 (Exo2PlayerManager, the ExoPlayer back end):
// the object the stand-in video manager holds as its player while a video is "prepared". It
// decodes nothing.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
