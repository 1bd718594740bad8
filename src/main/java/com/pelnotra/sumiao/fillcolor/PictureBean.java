package com.pelnotra.sumiao.fillcolor;

/**
 * Pictures of the colouring book.
 */
public class PictureBean {

    /** One picture: its file name inside the category's assets folder. */
    public static class Picture {
        private final String uri;

        public Picture(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
