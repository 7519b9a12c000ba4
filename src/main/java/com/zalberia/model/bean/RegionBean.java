/*
 * Models a region, usually a first-level city, with an optional list of child cities, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order; the child list goes through writeList, so each child
 * is parcelled the same way in turn. Only nine fields cross the parcel: parentRegionBean, isCheck,
 * pinyin and firstLetter are left out and come back as null or false in the copy.
 */
package com.zalberia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市第一级实体类（可作为首页城市信息对象）
 */
public class RegionBean implements Parcelable {

    private String regionId;                  //城市id
    private String regionName;                //城市名称
    private String regionImage;               //城市图片URL
    private String regionContext;             //城市介绍
    private String regionParentId;            //上级城市Id
    private int regionLevel;                 //城市等级
    private String flag;                      //热门城市 F 非热门 T 热门
    private String regionNameEn;              //英文名称
    /**
     * Not parcelled, so a copy rebuilt from a Parcel has no parent link.
     */
    private RegionBean parentRegionBean;      //上级城市对象
    private boolean isCheck;                  //是否选中

    /**
     * pinyin and firstLetter are set by callers and also stay out of the parcel.
     */
    private String pinyin;
    private String firstLetter;
    private List<RegionBean> cityList;

    public RegionBean getParentRegionBean() {
        return parentRegionBean;
    }

    public void setParentRegionBean(RegionBean parentRegionBean) {
        this.parentRegionBean = parentRegionBean;
    }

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

    /**
     * 获取二级城市列表
     */
    public List<RegionBean> getCityList() {
        return cityList;
    }

    /**
     * 设置二级城市列表
     */
    public void setCityList(List<RegionBean> cityList) {
        this.cityList = cityList;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    //判断是否选中
 public boolean isCheck() {
     return isCheck;
 }

 public void setCheck(boolean check) {
     isCheck = check;
 }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; adding or moving a
        // write without the matching read shifts every later field.
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.regionImage);
        dest.writeString(this.regionContext);
        dest.writeString(this.regionParentId);
        dest.writeInt(this.regionLevel);
        dest.writeString(this.flag);
        dest.writeString(this.regionNameEn);
        // writeList stores each child as a Parcelable, so nested cityLists are written
        // recursively; Parcel.writeList also accepts a null list.
        dest.writeList(this.cityList);
    }

    public RegionBean() {
    }

    /**
     * Protected so outside code goes through CREATOR; reads follow writeToParcel exactly, with
     * regionLevel as the only int among the strings.
     */
    protected RegionBean(Parcel in) {
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.regionImage = in.readString();
        this.regionContext = in.readString();
        this.regionParentId = in.readString();
        this.regionLevel = in.readInt();
        this.flag = in.readString();
        this.regionNameEn = in.readString();
        // A fresh list is created before reading, so a rebuilt region never has a null cityList,
        // even when none was set on the original.
        this.cityList = new ArrayList<RegionBean>();
        // The class loader lets the Parcel find RegionBean's CREATOR when it rebuilds each child.
        in.readList(this.cityList, RegionBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR to rebuild a RegionBean from a Parcel; newArray
     * serves arrays of them.
     */
    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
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
