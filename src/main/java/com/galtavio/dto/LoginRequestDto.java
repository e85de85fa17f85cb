package com.galtavio.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in request; it is also kept in the prefs (JSON, under this class's simple name) so the
 * splash can tell whether the operative asked to be remembered.
 */
public class LoginRequestDto {

    @SerializedName("CompanyId")
    private String companyId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Password")
    private String password;

    @SerializedName("RememberMe")
    private Boolean rememberMe = false;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean getRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(Boolean rememberMe) {
        this.rememberMe = rememberMe;
    }
}
