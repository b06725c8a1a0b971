/*
 * Keeps one process-wide profile object, created eagerly when the class loads, which callers fill
 * field by field through setters. The private constructor makes getUserInstance the only way to
 * reach it, so every caller shares the same values. Nothing in this class reads the fields back.
 */
package com.lambda.quizbuzz.utils;

import java.util.List;

public class UserProfile {

    private static UserProfile userProfile = new UserProfile();

    private String userName;
    private String dateOfBirth;
    private String district;
    private String gander;
    private String phone;
    private List<String> hobby;
    private String emailId;
    private String profileImage;

    private UserProfile() {
    }

    public static UserProfile getUserInstance() {
        return userProfile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGander(String gander) {
        this.gander = gander;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
