// Stand-in for the image picker library (a Matisse fork, not served here): one picked image.
package lib.image.picker.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    private final Uri contentUri;

    public MediaItem(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contentUri, flags);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
