/*
 * Models one region in a tree. Each region has id, names, image, context, parent id, level and
 * flag, an optional list of child regions, and a local parent link and selection and pinyin
 * fields. It implements Parcelable: writeToParcel writes nine values in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Children in
 * cityList are written and rebuilt recursively the same way.
 */
package com.zalberia.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RegionBean implements Parcelable {

    private String regionId;
    private String regionName;
    private String regionImage;
    private String regionContext;
    private String regionParentId;
    private int regionLevel;
    private String flag;
    private String regionNameEn;

    /**
     * isCheck, pinyin, firstLetter and parentRegionBean are not written to the Parcel, so a
     * rebuilt region has them as false or null.
     */
    private boolean isCheck;
    private String pinyin;//拼音
    private String firstLetter;//首字母
    private List<RegionBean> cityList;

    public RegionBean getParentRegionBean() {
        return parentRegionBean;
    }

    public void setParentRegionBean(RegionBean parentRegionBean) {
        this.parentRegionBean = parentRegionBean;
    }

    /**
     * This parent link is not parcelled. Regions rebuilt from a Parcel, including the children in
     * cityList, come back with no parent until it is set again.
     */
    private RegionBean parentRegionBean;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionImage() {
        return regionImage;
    }

    public void setRegionImage(String regionImage) {
        this.regionImage = regionImage;
    }

    public String getRegionContext() {
        return regionContext;
    }

    public void setRegionContext(String regionContext) {
        this.regionContext = regionContext;
    }

    public String getRegionParentId() {
        return regionParentId;
    }

    public void setRegionParentId(String regionParentId) {
        this.regionParentId = regionParentId;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public List<RegionBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<RegionBean> cityList) {
        this.cityList = cityList;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The bare name isCheck refers to the field, since the parameter is named check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Public no-argument constructor for normal creation; the Parcel constructor below is used
     * only to rebuild an instance.
     */
    public RegionBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; swapping
        // two lines or adding a field on one side only would shift every later read.
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.regionImage);
        dest.writeString(this.regionContext);
        dest.writeString(this.regionParentId);
        dest.writeInt(this.regionLevel);
        dest.writeString(this.flag);
        dest.writeString(this.regionNameEn);
        // writeList writes each child RegionBean in turn, so a deep tree is written in full. A
        // null list is written as a marker with no elements.
        dest.writeList(this.cityList);
    }

    protected RegionBean(Parcel in) {
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.regionImage = in.readString();
        this.regionContext = in.readString();
        this.regionParentId = in.readString();
        this.regionLevel = in.readInt();
        this.flag = in.readString();
        this.regionNameEn = in.readString();
        // The list is always created before reading, so a cityList that was null when written
        // comes back as an empty ArrayList, not null.
        this.cityList = new ArrayList<RegionBean>();
        // The class loader lets readList rebuild each child as a RegionBean through CREATOR.
        in.readList(this.cityList, RegionBean.class.getClassLoader());
    }

    /**
     * Android looks up a static field with exactly this name to rebuild RegionBean objects and
     * arrays from a Parcel.
     */
    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
