/*
 * Builds a category's picture list by listing its assets folder and reports the result through the
 * listener, synchronously on the caller's thread. getInstance hands out one lazily created shared
 * instance.
 */
package com.pelnotra.sumiao.fillcolor;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pictures of a category from its assets folder.
 */
public class GridViewActivityModel {
    /** Assets folder per category id. */
    private static final String[] CATEGORY_FOLDERS = {"SecretGarden"};
    private static GridViewActivityModel instance;

    public static synchronized GridViewActivityModel getInstance() {
        if (instance == null) {
            instance = new GridViewActivityModel();
        }
        return instance;
    }

    public interface OnLoadPicFinishListener {
        void LoadPicFinish(List<PictureBean.Picture> picList);

        void LoadPicFailed(String error);
    }

    public void loadPictureData(Context context, int categoryId, OnLoadPicFinishListener listener) {
        // Category ids index CATEGORY_FOLDERS, so only 0 is valid here; any other id fails before
        // the assets are touched.
        if (categoryId < 0 || categoryId >= CATEGORY_FOLDERS.length) {
            listener.LoadPicFailed("unknown category " + categoryId);
            return;
        }
        try {
            List<PictureBean.Picture> picList = new ArrayList<>();
            // Each file name in the folder becomes one Picture, in the order the asset manager
            // lists them; an empty folder gives an empty list and is still reported as finished.
            for (String name : context.getAssets().list(CATEGORY_FOLDERS[categoryId])) {
                picList.add(new PictureBean.Picture(name));
            }
            listener.LoadPicFinish(picList);
        } catch (IOException e) {
            listener.LoadPicFailed(e.getMessage());
        }
    }
}
