// Stand-in for com.github.1993hzw:Doodle (DoodleParams): the settings DoodleActivity reads from its
// "key_doodle_params" extra.
package cn.hzw.doodle;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class DoodleParams implements Parcelable {
    public boolean mIsFullScreen;
    /** Picture to draw on; null for a blank white page. */
    public String mImagePath;
    /** Folder the PNG is saved in; null for the app's external pictures (or cache) folder. */
    public String mSavePath;
    /** Stroke width in dp. */
    public float mPaintUnitSize = 6;
    public int mPaintColor = Color.RED;
    /** Pinch zoom is not offered by the stand-in. */
    public boolean mSupportScaleItem = true;

    public DoodleParams() {
    }

    protected DoodleParams(Parcel in) {
        mIsFullScreen = in.readInt() != 0;
        mImagePath = in.readString();
        mSavePath = in.readString();
        mPaintUnitSize = in.readFloat();
        mPaintColor = in.readInt();
        mSupportScaleItem = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIsFullScreen ? 1 : 0);
        dest.writeString(mImagePath);
        dest.writeString(mSavePath);
        dest.writeFloat(mPaintUnitSize);
        dest.writeInt(mPaintColor);
        dest.writeInt(mSupportScaleItem ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DoodleParams> CREATOR = new Creator<DoodleParams>() {
        @Override
        public DoodleParams createFromParcel(Parcel in) {
            return new DoodleParams(in);
        }

        @Override
        public DoodleParams[] newArray(int size) {
            return new DoodleParams[size];
        }
    };
}
