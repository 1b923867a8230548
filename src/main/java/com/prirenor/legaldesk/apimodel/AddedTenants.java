/*
 * Holds five text fields describing one tenant, all set together by the constructor and changeable
 * one at a time through setters. It implements Serializable, and every field is a String, so Java
 * serialization writes them without extra work. Age is text too, so no parsing or range check
 * happens here.
 */
package com.prirenor.legaldesk.apimodel;

import java.io.Serializable;

public class AddedTenants implements Serializable {

    /**
     * These fields have package access, so classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String age;
    String gender;
    String idCardnumber;
    String issuingAuthority;
    String name;

    public AddedTenants(String age, String gender, String idCardnumber, String issuingAuthority, String name) {
        this.age = age;
        this.gender = gender;
        this.idCardnumber = idCardnumber;
        this.issuingAuthority = issuingAuthority;
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getidCardnumber() {
        return idCardnumber;
    }

    public void setidCardnumber(String idCardnumber) {
        this.idCardnumber = idCardnumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getissuingAuthority() {
        return issuingAuthority;
    }

    public void setissuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }
}
