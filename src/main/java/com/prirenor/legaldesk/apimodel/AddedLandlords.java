/*
 * Holds one landlord's age, gender and name as plain strings, set together by the constructor and
 * changed one at a time through the setters; being Serializable, it can travel in an Intent extra
 * or a Bundle.
 */
package com.prirenor.legaldesk.apimodel;

import java.io.Serializable;

public class AddedLandlords implements Serializable {

    String age;
    String gender;
    String name;

    public AddedLandlords(String age, String gender, String name) {
        this.age = age;
        this.gender = gender;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
