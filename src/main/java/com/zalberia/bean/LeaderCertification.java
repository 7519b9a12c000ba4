/*
 * Describes a leader certification record on top of the common ApiResponse fields. It holds two
 * int values, a failure cause text and four ImageInfo references. Implementing Serializable lets
 * the object be passed whole through Java serialization. That works only if every non-transient
 * field type, ImageInfo included, is serializable. Fields declared in a non-serializable
 * superclass are not written.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.ImageInfo;

import java.io.Serializable;

public class LeaderCertification extends ApiResponse implements Serializable {

    private int Import;
    /**
     * A plain int, so it reads as 0 until a setter or a parser fills it.
     */
    private int leaderCertificationStatus;
    /**
     * Null unless set. It is stored as given, without checks.
     */
    private String causeFailure;
    private ImageInfo passport;
    private ImageInfo proofEmployment;
    private ImageInfo leaderCredentials;
    private ImageInfo headImage;

    public int getImport() {
        return Import;
    }

    public void setImport(int Import) {
        this.Import = Import;
    }

    public int getLeaderCertificationStatus() {
        return leaderCertificationStatus;
    }

    public void setLeaderCertificationStatus(int leaderCertificationStatus) {
        this.leaderCertificationStatus = leaderCertificationStatus;
    }

    public String getCauseFailure() {
        return causeFailure;
    }

    public void setCauseFailure(String causeFailure) {
        this.causeFailure = causeFailure;
    }

    public ImageInfo getPassport() {
        return passport;
    }

    public void setPassport(ImageInfo passport) {
        this.passport = passport;
    }

    public ImageInfo getProofEmployment() {
        return proofEmployment;
    }

    public void setProofEmployment(ImageInfo proofEmployment) {
        this.proofEmployment = proofEmployment;
    }

    public ImageInfo getLeaderCredentials() {
        return leaderCredentials;
    }

    public void setLeaderCredentials(ImageInfo leaderCredentials) {
        this.leaderCredentials = leaderCredentials;
    }

    public ImageInfo getHeadImage() {
        return headImage;
    }

    public void setHeadImage(ImageInfo headImage) {
        this.headImage = headImage;
    }

}
