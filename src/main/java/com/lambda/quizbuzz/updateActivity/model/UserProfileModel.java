/*
 * Data holder for a user profile, bound to JSON by Gson: each field's @SerializedName gives the
 * snake_case key it reads from and writes to, and @Expose keeps it included when Gson is built to
 * skip unexposed fields. Every field is a String with a plain getter and setter, so dates, gender
 * and codes arrive and leave as raw text with no parsing or checks.
 */
package com.lambda.quizbuzz.updateActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance be written by Java object serialization, for
 * example into an Android Bundle or Intent extra; every field is a String, which is itself
 * serializable.
 */
public class UserProfileModel implements Serializable {

    /**
     * The Java name differs from the JSON key, so renaming the field is harmless but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("unique_key")
    @Expose
    private String uniqueKey;
    @SerializedName("par_name")
    @Expose
    private String parName;
    @SerializedName("par_email")
    @Expose
    private String parEmail;
    @SerializedName("par_phone")
    @Expose
    private String parPhone;
    @SerializedName("par_dob")
    @Expose
    private String parDob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("hobby")
    @Expose
    private String hobby;
    @SerializedName("profession")
    @Expose
    private String profession;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("ref_code")
    @Expose
    private String refCode;
    /**
     * Annotation order has no effect; this field is mapped exactly like the others.
     */
    @Expose
    @SerializedName("photo")
    private String photo;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getParName() {
        return parName;
    }

    public void setParName(String parName) {
        this.parName = parName;
    }

    public String getParEmail() {
        return parEmail;
    }

    public void setParEmail(String parEmail) {
        this.parEmail = parEmail;
    }

    public String getParPhone() {
        return parPhone;
    }

    public void setParPhone(String parPhone) {
        this.parPhone = parPhone;
    }

    public String getParDob() {
        return parDob;
    }

    public void setParDob(String parDob) {
        this.parDob = parDob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }
}
