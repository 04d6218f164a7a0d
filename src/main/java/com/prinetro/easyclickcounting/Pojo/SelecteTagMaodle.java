/*
 * A tag with an id, a selection marker, a name and an action code that Android can pass in a
 * Parcel. writeToParcel writes id, selected, Tag_name and Action in that order, and the Parcel
 * constructor reads them back in the same order. Both must change together, or values land in the
 * wrong fields.
 */
package com.prinetro.easyclickcounting.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SelecteTagMaodle implements Parcelable {
    private int id;
    private int selected;
    private String Tag_name;
    private int Action;

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates, leaving every entry null.
     */
    public static final Parcelable.Creator<SelecteTagMaodle> CREATOR = new Parcelable.Creator<SelecteTagMaodle>() {
        public SelecteTagMaodle createFromParcel(Parcel parcel) {
            return new SelecteTagMaodle(parcel);
        }

        public SelecteTagMaodle[] newArray(int size) {
            return new SelecteTagMaodle[size];
        }
    };

    public SelecteTagMaodle(Parcel parcel) {
        id = parcel.readInt();
        selected = parcel.readInt();
        Tag_name = parcel.readString();
        Action = parcel.readInt();
    }

    public SelecteTagMaodle() {
    }

    public SelecteTagMaodle(int id, int selected, String tag_name, int action) {
        this.id = id;
        this.selected = selected;
        Tag_name = tag_name;
        Action = action;

    }

    public int getAction() {
        return Action;
    }

    public int getId() {
        return id;
    }

    public int getSelected() {
        return selected;
    }

    public String getTag_name() {
        return Tag_name;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setTag_name(String tag_name) {
        Tag_name = tag_name;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(selected);
        // writeString accepts null, so a null Tag_name comes back as null.
        parcel.writeString(Tag_name);
        parcel.writeInt(Action);
    }
}
