/*
 * Keeps a rental agreement form as plain string fields and, on a separate path, builds the same
 * form as a JSONObject from shared preferences. The setters and getters only move values in and
 * out of the fields, which toString prints; GetAllFormData never reads the fields and takes each
 * value through getSp from SharedPreferenceHelper. That path needs only the Context stored by
 * FORM_DATA, so FORM_DATA must run first. JSON keys reuse the field names, a few values are
 * derived or fixed rather than read, and any exception returns null instead of a partial object.
 */
package com.prirenor.legaldesk.activity;

import android.content.Context;

import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONObject;

/**
 * No constructor is declared, so an instance made with new FORM_DATAS() starts with actvity and
 * every form field null, and only the setters and FORM_DATA change them.
 */
public class FORM_DATAS {

    /**
     * Context that getSp hands to SharedPreferenceHelper on every read. It is package-private,
     * assigned only by FORM_DATA and never reset here, so the object holds this reference for its
     * whole life, and GetAllFormData depends on it being set first.
     */
    Context actvity;

    /**
     * All the String fields from here down start null and change only through their setters.
     * GetAllFormData writes JSON keys spelled like them but fills those keys from preferences, so
     * setting a field does not alter the JSON, and building the JSON does not fill any field.
     */
    private String C4Bulbs;
    private String C4CeilingFans;
    private String addressOftheRentalpremiseLocality;
    private String tenantAddressState;
    private String typeOfbusiness1;
    private String C3WashingMachine;
    /**
     * Its JSON counterpart comes from SP_TERMS_LATE_PAY_FINE_VALUE and is written whatever
     * latePayment, read from SP_TERMS_LATE_PAY_FINE, holds; no condition links the two.
     */
    private String finePerDay;
    private String C2Sofa;
    private String landlordRelationship;
    private String companyOrProprietorCom;
    /**
     * In the JSON the duration count comes from SP_DURATION unchanged, and its unit travels
     * separately under numberOfmonthsyearsChoose, so a reader needs both keys to know the span,
     * for example a count of 11 with the unit months.
     */
    private String numberOfmonthsyears;
    private String bankNameAdvance;
    private String tenantAddressCountry;
    private String landlordAddressCountry;
    private String C4Tubelights;
    private String C1Cabins;
    private String companyAddressState;
    private String areaSqFt;
    private String typeOfpropertyCom;
    private String C2CurtainRods;
    private String chequeDDonlineNumAdvance;
    private String sublet;
    private String companyName;
    private String carParking;
    /**
     * The JSON fills this key from SP_TENANT_ADDRESS_LINE1, the same tag read for
     * tenantAddressLine1, so in the built object the company and tenant first lines come from one
     * stored entry read twice.
     */
    private String companyAddressLine1;
    private String overstay;
    private String C2CrockeryShelf;
    private String C2Cot;
    private String numberOfbathroms;
    private String C3Geyser;
    private String C4Chimney;
    private String startingdateofagreement;
    private String landlordAddressLocality;
    private String tenantRelationship;
    private String chequeDDonlineNumFinal;
    private String addressOftheRentalpremiseState;
    private String idCardnumber;
    private String addressOftheRentalpremiseLine1;
    private String vegetarianClause;
    private String C1ManagerChairs;
    /**
     * Dates here, like startingdateofagreement and the cheque dates, are plain text; nothing in
     * this file parses or checks their format, so whatever string was stored reaches the JSON as
     * is.
     */
    private String dateOfrentpayment;
    private String addressOftheRentalpremisePinCode;
    private String landlordAddressPinCode;
    private String C1Workstations;
    private String C1Sofa;
    private String numberOfbedrooms;
    private String C3WaterPurifier;
    private String landlordSalutation;
    /**
     * The JSON never reads a preference for any of the four country keys; each gets the literal
     * India, whatever the other address parts hold.
     */
    private String companyAddressCountry;
    private String nonPaymentTermination;
    private String tenantAddressCity;
    private String companyAddressLocality;
    /**
     * The JSON value under this name is never the stored MONTH_YEAR entry itself but one of two
     * literals, months or years; the field, by contrast, holds whatever its setter was given.
     */
    private String numberOfmonthsyearsChoose;
    private String C1VisitorChairs;
    private String salutation;
    private String addressOftheRentalpremiseCity;
    /**
     * Its JSON counterpart comes from SP_TENANT_REPRESENTED_BY_NAME and is written whatever
     * companyOrProprietorCom holds, since GetAllFormData does not branch on the kind of tenant.
     */
    private String representedBy;
    private String tenantSalutation;
    private String tenantAddressPinCode;
    private String typeOfbusiness;
    private String tenantAge;
    private String typeOfpropertyRes;
    private String C2Wardrobe;
    private String landlordAddressState;
    private String paintingClause;
    private String dateOfchequeAdvance;
    private String tenantAddressLocality;
    private String dateOfchequeFinal;
    private String C1Cubicles;
    private String C2TVshelf;
    /**
     * Its JSON counterpart comes from the PURPOSE_OF_AGREEMENT tag. GetAllFormData does not branch
     * on it: residential and commercial keys such as typeOfpropertyRes and typeOfpropertyCom are
     * both written on every call.
     */
    private String residentialORCommercial;
    private String C2Curtains;
    private String C4FancyLights;
    private String noticePeriodCheck;
    private String landlordAge;
    private String lockinPeriod;
    private String C3TV;
    private String tenantName;
    private String depositAmount;
    private String C2DiningTable;
    private String latePayment;
    private String C4CFLBulbs;
    private String C4WashBasin;
    private String petclause;
    private String issuingAuthority;
    private String tokenAdvance;
    private String C4ExhaustFans;
    private String companyAddressCity;
    /**
     * The JSON fills this key from SP_RENT_BALANCE_AMOUNT and tokenAdvance from
     * SP_RENT_ADVANCE_PAYMENT. No arithmetic on amounts happens in this file; each is passed
     * through as the stored text.
     */
    private String depositAmountFinal;
    private String bankNameFinal;
    private String lockinPeriodCheck;
    private String typeOfAgreement;
    private String landlordAddressLine1;
    private String noticePeriod;
    private String C1OfficeChairs;
    private String C3GasStove;
    private String landlordFatherName;
    private String landlordAddressCity;
    private String amountOfrent;
    private String C3AirConditioner;
    private String tenantAddressLine1;
    private String amountOfmaintenance;
    private String C3Refrigerator;
    private String flatNumber;
    private String balcony;
    private String C1Tables;
    private String modeOfPaymentAdvance;
    private String refundFailure;
    private String placeOfAgreement;
    private String addressOftheRentalpremiseCountry;
    private String C3Dishwasher;
    private String landlordName;
    private String dateOfExecutingagreement;
    private String modeOfPaymentFinal;
    /**
     * Stored and sent as text; nothing in this file parses it, so 5 and 5% both reach the JSON
     * exactly as stored.
     */
    private String percentageIncreaseinRent;
    private String companyAddressPinCode;

    /**
     * Declared with a void return, this is an ordinary method and not a constructor, so creating
     * the object does not call it; callers must invoke it with a Context before GetAllFormData, or
     * getSp passes a null Context to the helper.
     */
    public void FORM_DATA(Context activity){
        // Overwrites any earlier Context, so a later call changes which Context every following
        // preference read uses.
        this.actvity = activity;
    }


    /**
     * The getters and setters below only read or replace one field each; none validates or trims
     * its input, and none touches preferences or the JSON.
     */
    public String getC4Bulbs ()
    {
        return C4Bulbs;
    }

    public void setC4Bulbs (String C4Bulbs)
    {
        this.C4Bulbs = C4Bulbs;
    }

    public String getC4CeilingFans ()
    {
        return C4CeilingFans;
    }

    public void setC4CeilingFans (String C4CeilingFans)
    {
        this.C4CeilingFans = C4CeilingFans;
    }

    public String getAddressOftheRentalpremiseLocality ()
    {
        return addressOftheRentalpremiseLocality;
    }

    public void setAddressOftheRentalpremiseLocality (String addressOftheRentalpremiseLocality)
    {
        this.addressOftheRentalpremiseLocality = addressOftheRentalpremiseLocality;
    }

    public String getTenantAddressState ()
    {
        return tenantAddressState;
    }

    public void setTenantAddressState (String tenantAddressState) {
        this.tenantAddressState = tenantAddressState;
    }

    public String getTypeOfbusiness1 ()
    {
        return typeOfbusiness1;
    }

    public void setTypeOfbusiness1 (String typeOfbusiness1) {
        this.typeOfbusiness1 = typeOfbusiness1;
    }

    public String getC3WashingMachine ()
    {
        return C3WashingMachine;
    }

    public void setC3WashingMachine (String C3WashingMachine) {
        this.C3WashingMachine = C3WashingMachine;
    }

    public String getFinePerDay ()
    {
        return finePerDay;
    }

    public void setFinePerDay (String finePerDay) {
        this.finePerDay = finePerDay;
    }

    public String getC2Sofa ()
    {
        return C2Sofa;
    }

    public void setC2Sofa (String C2Sofa) {
        this.C2Sofa = C2Sofa;
    }

    public String getLandlordRelationship ()
    {
        return landlordRelationship;
    }

    public void setLandlordRelationship (String landlordRelationship) {
        this.landlordRelationship = landlordRelationship;
    }

    public String getCompanyOrProprietorCom ()
    {
        return companyOrProprietorCom;
    }

    public void setCompanyOrProprietorCom (String companyOrProprietorCom) {
        this.companyOrProprietorCom = companyOrProprietorCom;
    }

    public String getNumberOfmonthsyears ()
    {
        return numberOfmonthsyears;
    }

    public void setNumberOfmonthsyears (String numberOfmonthsyears)
    {
        this.numberOfmonthsyears = numberOfmonthsyears;
    }

    public String getBankNameAdvance ()
    {
        return bankNameAdvance;
    }

    public void setBankNameAdvance (String bankNameAdvance) {
        this.bankNameAdvance = bankNameAdvance;
    }

    public String getTenantAddressCountry ()
    {
        return tenantAddressCountry;
    }

    public void setTenantAddressCountry (String tenantAddressCountry) {
        this.tenantAddressCountry = tenantAddressCountry;
    }

    public String getLandlordAddressCountry ()
    {
        return landlordAddressCountry;
    }

    public void setLandlordAddressCountry (String landlordAddressCountry)
    {
        this.landlordAddressCountry = landlordAddressCountry;
    }

    public String getC4Tubelights ()
    {
        return C4Tubelights;
    }

    public void setC4Tubelights (String C4Tubelights) {
        this.C4Tubelights = C4Tubelights;
    }

    public String getC1Cabins ()
    {
        return C1Cabins;
    }

    public void setC1Cabins (String C1Cabins)
    {
        this.C1Cabins = C1Cabins;
    }

    public String getCompanyAddressState ()
    {
        return companyAddressState;
    }

    public void setCompanyAddressState (String companyAddressState) {
        this.companyAddressState = companyAddressState;
    }

    public String getAreaSqFt ()
    {
        return areaSqFt;
    }

    public void setAreaSqFt (String areaSqFt) {
        this.areaSqFt = areaSqFt;
    }

    public String getTypeOfpropertyCom ()
    {
        return typeOfpropertyCom;
    }

    public void setTypeOfpropertyCom (String typeOfpropertyCom) {
        this.typeOfpropertyCom = typeOfpropertyCom;
    }

    public String getC2CurtainRods ()
    {
        return C2CurtainRods;
    }

    public void setC2CurtainRods (String C2CurtainRods) {
        this.C2CurtainRods = C2CurtainRods;
    }

    public String getChequeDDonlineNumAdvance ()
    {
        return chequeDDonlineNumAdvance;
    }

    public void setChequeDDonlineNumAdvance (String chequeDDonlineNumAdvance) {
        this.chequeDDonlineNumAdvance = chequeDDonlineNumAdvance;
    }

    public String getSublet ()
    {
        return sublet;
    }

    public void setSublet (String sublet) {
        this.sublet = sublet;
    }

    public String getCompanyName ()
    {
        return companyName;
    }

    public void setCompanyName (String companyName) {
        this.companyName = companyName;
    }

    public String getCarParking ()
    {
        return carParking;
    }

    public void setCarParking (String carParking)
    {
        this.carParking = carParking;
    }

    public String getCompanyAddressLine1 ()
    {
        return companyAddressLine1;
    }

    public void setCompanyAddressLine1 (String companyAddressLine1) {
        this.companyAddressLine1 = companyAddressLine1;
    }

    public String getOverstay ()
    {
        return overstay;
    }

    public void setOverstay (String overstay) {
        this.overstay = overstay;
    }

    public String getC2CrockeryShelf ()
    {
        return C2CrockeryShelf;
    }

    public void setC2CrockeryShelf (String C2CrockeryShelf)
    {
        this.C2CrockeryShelf = C2CrockeryShelf;
    }

    public String getC2Cot ()
    {
        return C2Cot;
    }

    public void setC2Cot (String C2Cot) {
        this.C2Cot = C2Cot;
    }

    public String getNumberOfbathroms ()
    {
        return numberOfbathroms;
    }

    public void setNumberOfbathroms (String numberOfbathroms)
    {
        this.numberOfbathroms = numberOfbathroms;
    }

    public String getC3Geyser ()
    {
        return C3Geyser;
    }

    public void setC3Geyser (String C3Geyser) {
        this.C3Geyser = C3Geyser;
    }

    public String getC4Chimney ()
    {
        return C4Chimney;
    }

    public void setC4Chimney (String C4Chimney) {
        this.C4Chimney = C4Chimney;
    }

    public String getStartingdateofagreement ()
    {
        return startingdateofagreement;
    }

    public void setStartingdateofagreement (String startingdateofagreement) {
        this.startingdateofagreement = startingdateofagreement;
    }

    public String getLandlordAddressLocality ()
    {
        return landlordAddressLocality;
    }

    public void setLandlordAddressLocality (String landlordAddressLocality) {
        this.landlordAddressLocality = landlordAddressLocality;
    }

    public String getTenantRelationship ()
    {
        return tenantRelationship;
    }

    public void setTenantRelationship (String tenantRelationship) {
        this.tenantRelationship = tenantRelationship;
    }

    public String getChequeDDonlineNumFinal ()
    {
        return chequeDDonlineNumFinal;
    }

    public void setChequeDDonlineNumFinal (String chequeDDonlineNumFinal) {
        this.chequeDDonlineNumFinal = chequeDDonlineNumFinal;
    }

    public String getAddressOftheRentalpremiseState ()
    {
        return addressOftheRentalpremiseState;
    }

    public void setAddressOftheRentalpremiseState (String addressOftheRentalpremiseState) {
        this.addressOftheRentalpremiseState = addressOftheRentalpremiseState;
    }

    public String getIdCardnumber ()
    {
        return idCardnumber;
    }

    public void setIdCardnumber (String idCardnumber) {
        this.idCardnumber = idCardnumber;
    }

    public String getAddressOftheRentalpremiseLine1 ()
    {
        return addressOftheRentalpremiseLine1;
    }

    public void setAddressOftheRentalpremiseLine1 (String addressOftheRentalpremiseLine1) {
        this.addressOftheRentalpremiseLine1 = addressOftheRentalpremiseLine1;
    }

    public String getVegetarianClause ()
    {
        return vegetarianClause;
    }

    public void setVegetarianClause (String vegetarianClause) {
        this.vegetarianClause = vegetarianClause;
    }

    public String getC1ManagerChairs ()
    {
        return C1ManagerChairs;
    }

    public void setC1ManagerChairs (String C1ManagerChairs) {
        this.C1ManagerChairs = C1ManagerChairs;
    }

    public String getDateOfrentpayment ()
    {
        return dateOfrentpayment;
    }

    public void setDateOfrentpayment (String dateOfrentpayment) {
        this.dateOfrentpayment = dateOfrentpayment;
    }

    /**
     * Spelled with a lowercase letter after get, as are the tenant and company pin code accessors,
     * so callers must use this exact spelling.
     */
    public String getaddressOftheRentalpremisePinCode ()
    {
        return addressOftheRentalpremisePinCode;
    }

    public void setaddressOftheRentalpremisePinCode (String addressOftheRentalpremisePinCode) {
        this.addressOftheRentalpremisePinCode = addressOftheRentalpremisePinCode;
    }

    public String getLandlordAddressPinCode ()
    {
        return landlordAddressPinCode;
    }

    public void setLandlordAddressPinCode (String landlordAddressPinCode) {
        this.landlordAddressPinCode = landlordAddressPinCode;
    }

    public String getC1Workstations ()
    {
        return C1Workstations;
    }

    public void setC1Workstations (String C1Workstations)
    {
        this.C1Workstations = C1Workstations;
    }

    public String getC1Sofa ()
    {
        return C1Sofa;
    }

    public void setC1Sofa (String C1Sofa) {
        this.C1Sofa = C1Sofa;
    }

    public String getNumberOfbedrooms ()
    {
        return numberOfbedrooms;
    }

    public void setNumberOfbedrooms (String numberOfbedrooms)
    {
        this.numberOfbedrooms = numberOfbedrooms;
    }

    public String getC3WaterPurifier ()
    {
        return C3WaterPurifier;
    }

    public void setC3WaterPurifier (String C3WaterPurifier) {
        this.C3WaterPurifier = C3WaterPurifier;
    }

    /**
     * Returns whatever setLandlordSalutation stored; unlike the JSON key of the same name, the
     * field is not limited to Mr or Ms.
     */
    public String getLandlordSalutation ()
    {
        return landlordSalutation;
    }

    public void setLandlordSalutation (String landlordSalutation) {
        this.landlordSalutation = landlordSalutation;
    }

    public String getCompanyAddressCountry ()
    {
        return companyAddressCountry;
    }

    public void setCompanyAddressCountry (String companyAddressCountry) {
        this.companyAddressCountry = companyAddressCountry;
    }

    public String getNonPaymentTermination ()
    {
        return nonPaymentTermination;
    }

    public void setNonPaymentTermination (String nonPaymentTermination) {
        this.nonPaymentTermination = nonPaymentTermination;
    }

    public String getTenantAddressCity ()
    {
        return tenantAddressCity;
    }

    public void setTenantAddressCity (String tenantAddressCity) {
        this.tenantAddressCity = tenantAddressCity;
    }

    public String getCompanyAddressLocality ()
    {
        return companyAddressLocality;
    }

    public void setCompanyAddressLocality (String companyAddressLocality) {
        this.companyAddressLocality = companyAddressLocality;
    }

    public String getNumberOfmonthsyearsChoose ()
    {
        return numberOfmonthsyearsChoose;
    }

    public void setNumberOfmonthsyearsChoose (String numberOfmonthsyearsChoose) {
        this.numberOfmonthsyearsChoose = numberOfmonthsyearsChoose;
    }

    public String getC1VisitorChairs ()
    {
        return C1VisitorChairs;
    }

    public void setC1VisitorChairs (String C1VisitorChairs) {
        this.C1VisitorChairs = C1VisitorChairs;
    }

    public String getSalutation ()
    {
        return salutation;
    }

    public void setSalutation (String salutation) {
        this.salutation = salutation;
    }

    public String getAddressOftheRentalpremiseCity ()
    {
        return addressOftheRentalpremiseCity;
    }

    public void setAddressOftheRentalpremiseCity (String addressOftheRentalpremiseCity) {
        this.addressOftheRentalpremiseCity = addressOftheRentalpremiseCity;
    }

    public String getRepresentedBy ()
    {
        return representedBy;
    }

    public void setRepresentedBy (String representedBy) {
        this.representedBy = representedBy;
    }

    /**
     * Returns the stored field as given; the Mr or Ms rule applies only to the JSON value built
     * from SP_TENANT_GENDER.
     */
    public String getTenantSalutation ()
    {
        return tenantSalutation;
    }

    public void setTenantSalutation (String tenantSalutation) {
        this.tenantSalutation = tenantSalutation;
    }

    /**
     * Same lowercase-after-get spelling as the premises and company pin code accessors.
     */
    public String gettenantAddressPinCode ()
    {
        return tenantAddressPinCode;
    }

    public void settenantAddressPinCode (String tenantAddressPinCode) {
        this.tenantAddressPinCode = tenantAddressPinCode;
    }

    public String getTypeOfbusiness ()
    {
        return typeOfbusiness;
    }

    public void setTypeOfbusiness (String typeOfbusiness) {
        this.typeOfbusiness = typeOfbusiness;
    }

    public String getTenantAge ()
    {
        return tenantAge;
    }

    public void setTenantAge (String tenantAge) {
        this.tenantAge = tenantAge;
    }

    public String getTypeOfpropertyRes ()
    {
        return typeOfpropertyRes;
    }

    public void setTypeOfpropertyRes (String typeOfpropertyRes) {
        this.typeOfpropertyRes = typeOfpropertyRes;
    }

    public String getC2Wardrobe ()
    {
        return C2Wardrobe;
    }

    public void setC2Wardrobe (String C2Wardrobe) {
        this.C2Wardrobe = C2Wardrobe;
    }

    public String getLandlordAddressState ()
    {
        return landlordAddressState;
    }

    public void setLandlordAddressState (String landlordAddressState) {
        this.landlordAddressState = landlordAddressState;
    }

    public String getPaintingClause ()
    {
        return paintingClause;
    }

    public void setPaintingClause (String paintingClause) {
        this.paintingClause = paintingClause;
    }

    public String getDateOfchequeAdvance ()
    {
        return dateOfchequeAdvance;
    }

    public void setDateOfchequeAdvance (String dateOfchequeAdvance) {
        this.dateOfchequeAdvance = dateOfchequeAdvance;
    }

    public String getTenantAddressLocality ()
    {
        return tenantAddressLocality;
    }

    public void setTenantAddressLocality (String tenantAddressLocality) {
        this.tenantAddressLocality = tenantAddressLocality;
    }

    public String getDateOfchequeFinal ()
    {
        return dateOfchequeFinal;
    }

    public void setDateOfchequeFinal (String dateOfchequeFinal) {
        this.dateOfchequeFinal = dateOfchequeFinal;
    }

    public String getC1Cubicles ()
    {
        return C1Cubicles;
    }

    public void setC1Cubicles (String C1Cubicles) {
        this.C1Cubicles = C1Cubicles;
    }

    public String getC2TVshelf ()
    {
        return C2TVshelf;
    }

    public void setC2TVshelf (String C2TVshelf) {
        this.C2TVshelf = C2TVshelf;
    }

    public String getResidentialORCommercial ()
    {
        return residentialORCommercial;
    }

    public void setResidentialORCommercial (String residentialORCommercial) {
        this.residentialORCommercial = residentialORCommercial;
    }

    public String getC2Curtains ()
    {
        return C2Curtains;
    }

    public void setC2Curtains (String C2Curtains) {
        this.C2Curtains = C2Curtains;
    }

    public String getC4FancyLights ()
    {
        return C4FancyLights;
    }

    public void setC4FancyLights (String C4FancyLights) {
        this.C4FancyLights = C4FancyLights;
    }

    public String getNoticePeriodCheck ()
    {
        return noticePeriodCheck;
    }

    public void setNoticePeriodCheck (String noticePeriodCheck) {
        this.noticePeriodCheck = noticePeriodCheck;
    }

    public String getLandlordAge ()
    {
        return landlordAge;
    }

    public void setLandlordAge (String landlordAge) {
        this.landlordAge = landlordAge;
    }

    public String getLockinPeriod ()
    {
        return lockinPeriod;
    }

    public void setLockinPeriod (String lockinPeriod) {
        this.lockinPeriod = lockinPeriod;
    }

    public String getC3TV ()
    {
        return C3TV;
    }

    public void setC3TV (String C3TV) {
        this.C3TV = C3TV;
    }

    public String getTenantName ()
    {
        return tenantName;
    }

    public void setTenantName (String tenantName) {
        this.tenantName = tenantName;
    }

    public String getDepositAmount ()
    {
        return depositAmount;
    }

    public void setDepositAmount (String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getC2DiningTable ()
    {
        return C2DiningTable;
    }

    public void setC2DiningTable (String C2DiningTable) {
        this.C2DiningTable = C2DiningTable;
    }

    public String getLatePayment ()
    {
        return latePayment;
    }

    public void setLatePayment (String latePayment) {
        this.latePayment = latePayment;
    }

    public String getC4CFLBulbs ()
    {
        return C4CFLBulbs;
    }

    public void setC4CFLBulbs (String C4CFLBulbs) {
        this.C4CFLBulbs = C4CFLBulbs;
    }

    public String getC4WashBasin ()
    {
        return C4WashBasin;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment still reaches the field; a parameter named C4WashBasin would need this. before
     * the field, as the other setters have.
     */
    public void setC4WashBasin (String c4WashBasin) {
        C4WashBasin = c4WashBasin;
    }

    public String getPetclause ()
    {
        return petclause;
    }

    public void setPetclause (String petclause) {
        this.petclause = petclause;
    }

    public String getIssuingAuthority ()
    {
        return issuingAuthority;
    }

    public void setIssuingAuthority (String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getTokenAdvance ()
    {
        return tokenAdvance;
    }

    public void setTokenAdvance (String tokenAdvance) {
        this.tokenAdvance = tokenAdvance;
    }

    public String getC4ExhaustFans ()
    {
        return C4ExhaustFans;
    }

    public void setC4ExhaustFans (String C4ExhaustFans) {
        this.C4ExhaustFans = C4ExhaustFans;
    }

    public String getCompanyAddressCity ()
    {
        return companyAddressCity;
    }

    public void setCompanyAddressCity (String companyAddressCity) {
        this.companyAddressCity = companyAddressCity;
    }

    public String getDepositAmountFinal ()
    {
        return depositAmountFinal;
    }

    public void setDepositAmountFinal (String depositAmountFinal) {
        this.depositAmountFinal = depositAmountFinal;
    }

    public String getBankNameFinal ()
    {
        return bankNameFinal;
    }

    public void setBankNameFinal (String bankNameFinal) {
        this.bankNameFinal = bankNameFinal;
    }

    public String getLockinPeriodCheck ()
    {
        return lockinPeriodCheck;
    }

    public void setLockinPeriodCheck (String lockinPeriodCheck) {
        this.lockinPeriodCheck = lockinPeriodCheck;
    }

    public String getTypeOfAgreement ()
    {
        return typeOfAgreement;
    }

    public void setTypeOfAgreement (String typeOfAgreement) {
        this.typeOfAgreement = typeOfAgreement;
    }

    public String getLandlordAddressLine1 ()
    {
        return landlordAddressLine1;
    }

    public void setLandlordAddressLine1 (String landlordAddressLine1) {
        this.landlordAddressLine1 = landlordAddressLine1;
    }

    public String getNoticePeriod ()
    {
        return noticePeriod;
    }

    public void setNoticePeriod (String noticePeriod) {
        this.noticePeriod = noticePeriod;
    }

    public String getC1OfficeChairs ()
    {
        return C1OfficeChairs;
    }

    public void setC1OfficeChairs (String C1OfficeChairs) {
        this.C1OfficeChairs = C1OfficeChairs;
    }

    public String getC3GasStove ()
    {
        return C3GasStove;
    }

    public void setC3GasStove (String C3GasStove) {
        this.C3GasStove = C3GasStove;
    }

    public String getLandlordFatherName ()
    {
        return landlordFatherName;
    }

    public void setLandlordFatherName (String landlordFatherName) {
        this.landlordFatherName = landlordFatherName;
    }

    public String getLandlordAddressCity ()
    {
        return landlordAddressCity;
    }

    public void setLandlordAddressCity (String landlordAddressCity) {
        this.landlordAddressCity = landlordAddressCity;
    }

    public String getAmountOfrent ()
    {
        return amountOfrent;
    }

    public void setAmountOfrent (String amountOfrent) {
        this.amountOfrent = amountOfrent;
    }

    public String getC3AirConditioner ()
    {
        return C3AirConditioner;
    }

    public void setC3AirConditioner (String C3AirConditioner) {
        this.C3AirConditioner = C3AirConditioner;
    }

    public String getTenantAddressLine1 ()
    {
        return tenantAddressLine1;
    }

    public void setTenantAddressLine1 (String tenantAddressLine1) {
        this.tenantAddressLine1 = tenantAddressLine1;
    }

    public String getAmountOfmaintenance ()
    {
        return amountOfmaintenance;
    }

    public void setAmountOfmaintenance (String amountOfmaintenance) {
        this.amountOfmaintenance = amountOfmaintenance;
    }

    public String getC3Refrigerator ()
    {
        return C3Refrigerator;
    }

    public void setC3Refrigerator (String C3Refrigerator)
    {
        this.C3Refrigerator = C3Refrigerator;
    }

    public String getFlatNumber ()
    {
        return flatNumber;
    }

    public void setFlatNumber (String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getBalcony ()
    {
        return balcony;
    }

    public void setBalcony (String balcony) {
        this.balcony = balcony;
    }

    public String getC1Tables ()
    {
        return C1Tables;
    }

    public void setC1Tables (String C1Tables) {
        this.C1Tables = C1Tables;
    }

    public String getModeOfPaymentAdvance ()
    {
        return modeOfPaymentAdvance;
    }

    public void setModeOfPaymentAdvance (String modeOfPaymentAdvance) {
        this.modeOfPaymentAdvance = modeOfPaymentAdvance;
    }

    public String getRefundFailure ()
    {
        return refundFailure;
    }

    public void setRefundFailure (String refundFailure) {
        this.refundFailure = refundFailure;
    }

    public String getPlaceOfAgreement ()
    {
        return placeOfAgreement;
    }

    public void setPlaceOfAgreement (String placeOfAgreement) {
        this.placeOfAgreement = placeOfAgreement;
    }

    public String getAddressOftheRentalpremiseCountry ()
    {
        return addressOftheRentalpremiseCountry;
    }

    public void setAddressOftheRentalpremiseCountry (String addressOftheRentalpremiseCountry) {
        this.addressOftheRentalpremiseCountry = addressOftheRentalpremiseCountry;
    }

    public String getC3Dishwasher ()
    {
        return C3Dishwasher;
    }

    public void setC3Dishwasher (String C3Dishwasher) {
        this.C3Dishwasher = C3Dishwasher;
    }

    public String getLandlordName ()
    {
        return landlordName;
    }

    public void setLandlordName (String landlordName) {
        this.landlordName = landlordName;
    }

    public String getDateOfExecutingagreement ()
    {
        return dateOfExecutingagreement;
    }

    public void setDateOfExecutingagreement (String dateOfExecutingagreement) {
        this.dateOfExecutingagreement = dateOfExecutingagreement;
    }

    public String getModeOfPaymentFinal ()
    {
        return modeOfPaymentFinal;
    }

    public void setModeOfPaymentFinal (String modeOfPaymentFinal) {
        this.modeOfPaymentFinal = modeOfPaymentFinal;
    }

    public String getPercentageIncreaseinRent ()
    {
        return percentageIncreaseinRent;
    }

    public void setPercentageIncreaseinRent (String percentageIncreaseinRent) {
        this.percentageIncreaseinRent = percentageIncreaseinRent;
    }

    /**
     * Same lowercase-after-get spelling as the premises and tenant pin code accessors.
     */
    public String getcompanyAddressPinCode ()
    {
        return companyAddressPinCode;
    }

    public void setcompanyAddressPinCode (String companyAddressPinCode) {
        this.companyAddressPinCode = companyAddressPinCode;
    }

    /**
     * Joins every form field by string concatenation in declaration order, labelled name = value
     * inside ClassPojo [ and ]. Null fields print as null, actvity is left out, and the text
     * reflects the fields, not preferences, so a fresh instance with only tenantName set to A
     * prints tenantName = A among null entries.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [C4Bulbs = "+C4Bulbs+", C4CeilingFans = "+C4CeilingFans+", addressOftheRentalpremiseLocality = "+addressOftheRentalpremiseLocality+", tenantAddressState = "+tenantAddressState+", typeOfbusiness1 = "+typeOfbusiness1+", C3WashingMachine = "+C3WashingMachine+", finePerDay = "+finePerDay+", C2Sofa = "+C2Sofa+", landlordRelationship = "+landlordRelationship+", companyOrProprietorCom = "+companyOrProprietorCom+", numberOfmonthsyears = "+numberOfmonthsyears+", bankNameAdvance = "+bankNameAdvance+", tenantAddressCountry = "+tenantAddressCountry+", landlordAddressCountry = "+landlordAddressCountry+", C4Tubelights = "+C4Tubelights+", C1Cabins = "+C1Cabins+", companyAddressState = "+companyAddressState+", areaSqFt = "+areaSqFt+", typeOfpropertyCom = "+typeOfpropertyCom+", C2CurtainRods = "+C2CurtainRods+", chequeDDonlineNumAdvance = "+chequeDDonlineNumAdvance+", sublet = "+sublet+", companyName = "+companyName+", carParking = "+carParking+", companyAddressLine1 = "+companyAddressLine1+", overstay = "+overstay+", C2CrockeryShelf = "+C2CrockeryShelf+", C2Cot = "+C2Cot+", numberOfbathroms = "+numberOfbathroms+", C3Geyser = "+C3Geyser+", C4Chimney = "+C4Chimney+", startingdateofagreement = "+startingdateofagreement+", landlordAddressLocality = "+landlordAddressLocality+", tenantRelationship = "+tenantRelationship+", chequeDDonlineNumFinal = "+chequeDDonlineNumFinal+", addressOftheRentalpremiseState = "+addressOftheRentalpremiseState+", idCardnumber = "+idCardnumber+", addressOftheRentalpremiseLine1 = "+addressOftheRentalpremiseLine1+", vegetarianClause = "+vegetarianClause+", C1ManagerChairs = "+C1ManagerChairs+", dateOfrentpayment = "+dateOfrentpayment+", addressOftheRentalpremisePinCode = "+addressOftheRentalpremisePinCode+", landlordAddressPinCode = "+landlordAddressPinCode+", C1Workstations = "+C1Workstations+", C1Sofa = "+C1Sofa+", numberOfbedrooms = "+numberOfbedrooms+", C3WaterPurifier = "+C3WaterPurifier+", landlordSalutation = "+landlordSalutation+", companyAddressCountry = "+companyAddressCountry+", nonPaymentTermination = "+nonPaymentTermination+", tenantAddressCity = "+tenantAddressCity+", companyAddressLocality = "+companyAddressLocality+", numberOfmonthsyearsChoose = "+numberOfmonthsyearsChoose+", C1VisitorChairs = "+C1VisitorChairs+", salutation = "+salutation+", addressOftheRentalpremiseCity = "+addressOftheRentalpremiseCity+", representedBy = "+representedBy+", tenantSalutation = "+tenantSalutation+", tenantAddressPinCode = "+tenantAddressPinCode+", typeOfbusiness = "+typeOfbusiness+", tenantAge = "+tenantAge+", typeOfpropertyRes = "+typeOfpropertyRes+", C2Wardrobe = "+C2Wardrobe+", landlordAddressState = "+landlordAddressState+", paintingClause = "+paintingClause+", dateOfchequeAdvance = "+dateOfchequeAdvance+", tenantAddressLocality = "+tenantAddressLocality+", dateOfchequeFinal = "+dateOfchequeFinal+", C1Cubicles = "+C1Cubicles+", C2TVshelf = "+C2TVshelf+", residentialORCommercial = "+residentialORCommercial+", C2Curtains = "+C2Curtains+", C4FancyLights = "+C4FancyLights+", noticePeriodCheck = "+noticePeriodCheck+", landlordAge = "+landlordAge+", lockinPeriod = "+lockinPeriod+", C3TV = "+C3TV+", tenantName = "+tenantName+", depositAmount = "+depositAmount+", C2DiningTable = "+C2DiningTable+", latePayment = "+latePayment+", C4CFLBulbs = "+C4CFLBulbs+", C4WashBasin = "+C4WashBasin+", petclause = "+petclause+", issuingAuthority = "+issuingAuthority+", tokenAdvance = "+tokenAdvance+", C4ExhaustFans = "+C4ExhaustFans+", companyAddressCity = "+companyAddressCity+", depositAmountFinal = "+depositAmountFinal+", bankNameFinal = "+bankNameFinal+", lockinPeriodCheck = "+lockinPeriodCheck+", typeOfAgreement = "+typeOfAgreement+", landlordAddressLine1 = "+landlordAddressLine1+", noticePeriod = "+noticePeriod+", C1OfficeChairs = "+C1OfficeChairs+", C3GasStove = "+C3GasStove+", landlordFatherName = "+landlordFatherName+", landlordAddressCity = "+landlordAddressCity+", amountOfrent = "+amountOfrent+", C3AirConditioner = "+C3AirConditioner+", tenantAddressLine1 = "+tenantAddressLine1+", amountOfmaintenance = "+amountOfmaintenance+", C3Refrigerator = "+C3Refrigerator+", flatNumber = "+flatNumber+", balcony = "+balcony+", C1Tables = "+C1Tables+", modeOfPaymentAdvance = "+modeOfPaymentAdvance+", refundFailure = "+refundFailure+", placeOfAgreement = "+placeOfAgreement+", addressOftheRentalpremiseCountry = "+addressOftheRentalpremiseCountry+", C3Dishwasher = "+C3Dishwasher+", landlordName = "+landlordName+", dateOfExecutingagreement = "+dateOfExecutingagreement+", modeOfPaymentFinal = "+modeOfPaymentFinal+", percentageIncreaseinRent = "+percentageIncreaseinRent+", companyAddressPinCode = "+companyAddressPinCode+"]";
    }

    /**
     * The single read path for GetAllFormData: the tag names the stored entry and actvity supplies
     * the Context. The result is returned unchanged, so what a missing tag yields depends on
     * SharedPreferenceHelper, and the equalsIgnoreCase calls that use it directly throw if it is
     * null.
     */
    private String getSp(String tag){
        return SharedPreferenceHelper.getGenericString(tag,actvity);
    }

    /**
     * Builds a JSONObject from stored preferences, keyed by the field names, and returns it, or
     * null when a step fails. The value is read fresh from preferences on every call.
     */
    public JSONObject GetAllFormData(){
        // Everything runs inside one try, so any exception from a getSp call, an equalsIgnoreCase
        // on a null entry or a put drops the half-built object and the method returns null;
        // callers must handle null, and a null result does not say which key failed.
        try {
            // A new object is built on every call and nothing is cached, so two calls separated by
            // a preference change return different contents.
            JSONObject form_data = new JSONObject();
            // Each line pairs a JSON name, spelled like a field, with a preference tag. The getSp
            // result goes in unchanged; if it is null, org.json put removes the name rather than
            // storing null, so a missing entry shows up as an absent key.
            form_data.put("residentialORCommercial",getSp("PURPOSE_OF_AGREEMENT"));
            // These first tags lack the SP_ prefix most others carry; each is passed as written,
            // so the prefix is part of the stored name and is not added by getSp.
            form_data.put("typeOfAgreement",getSp("TYPE_OF_AGREEMENT"));
            form_data.put("typeOfpropertyRes",getSp("PROPERTY_TYPE"));
            form_data.put("typeOfpropertyCom",getSp("SP_AGREE_COMMERCIAL_PROP_TYPE"));
            form_data.put("companyOrProprietorCom",getSp("SP_TENANT_IS"));
            form_data.put("startingdateofagreement",getSp("ST_DATE"));
            form_data.put("numberOfmonthsyears",getSp("SP_DURATION"));
            // The unit is derived, not copied: only an entry equal to 1 gives months, and anything
            // else, such as 2, 0 or an empty string, gives years. For digit strings
            // equalsIgnoreCase behaves like equals. A null entry throws here and the whole method
            // returns null.
            if(getSp("MONTH_YEAR").equalsIgnoreCase("1")){
                form_data.put("numberOfmonthsyearsChoose","months");
            }else{
                form_data.put("numberOfmonthsyearsChoose","years");
            }
            // The order of these puts has no effect on lookups by name; it only groups the
            // landlord entries read from SP_LANDLORD_* tags.
            form_data.put("landlordName",getSp("SP_LANDLORD_NAME"));
            form_data.put("landlordFatherName",getSp("SP_LANDLORD_FATHER_NAME"));
            form_data.put("landlordAge",getSp("SP_LANDLORD_AGE"));
            form_data.put("landlordAddressCity",getSp("SP_LANDLORD_CITY"));
            // Country is a fixed literal here and at the tenant, company and premises addresses;
            // no preference is read for any of them, so a stored country would be ignored.
            form_data.put("landlordAddressCountry","India");
            form_data.put("landlordAddressLine1",getSp("SP_LANDLORD_STREET_ADDRESS"));
            form_data.put("landlordAddressLocality",getSp("SP_LANDLORD_LOCALITY"));
            form_data.put("landlordAddressPinCode",getSp("SP_LANDLORD_PIN_CODE"));
            form_data.put("landlordAddressState",getSp("SP_LANDLORD_STATE"));
            // The salutation is derived from the gender entry, as the residential form does. Only
            // "mr", in any letter case, gives "Mr", and every other value gives "Ms". The next put
            // stores the raw relationship entry.
            if(getSp("SP_LANDLORD_GENDER").equalsIgnoreCase("mr")){
                form_data.put("landlordSalutation","Mr");
            }else{
                form_data.put("landlordSalutation","Ms");
            }
            form_data.put("landlordRelationship",getSp("SP_LANDLORD_WO_DO"));

            // Tenant entries are read from SP_TENANT_* tags; the same five address tags are read
            // again further down for the company address.
            form_data.put("tenantName",getSp("SP_TENANT_NAME"));
            form_data.put("tenantAge",getSp("SP_TENANT_AGE"));
            form_data.put("tenantAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
            form_data.put("tenantAddressLocality",getSp("SP_TENANT_LOCALITY"));
            form_data.put("tenantAddressCity",getSp("SP_TENANT_CITY"));
            form_data.put("tenantAddressState",getSp("SP_TENANT_STATE"));
            form_data.put("tenantAddressCountry","India");
            form_data.put("tenantAddressPinCode",getSp("SP_TENANT_PIN_CODE"));
            // The tenant follows the landlord rule: "mr" in any case gives "Mr", and everything
            // else gives "Ms". The raw SP_TENANT_SO_WO_DO entry is kept as the relationship.
            if(getSp("SP_TENANT_GENDER").equalsIgnoreCase("mr")){
                form_data.put("tenantSalutation","Mr");
            }else{
                form_data.put("tenantSalutation","Ms");
            }
            form_data.put("tenantRelationship",getSp("SP_TENANT_SO_WO_DO"));
            // The identity document number and its issuer come from SP_TENANT_ID_CARD_NUMBER and
            // SP_TENANT_ID_ISSUED_BY and are written for every kind of tenant.
            form_data.put("idCardnumber",getSp("SP_TENANT_ID_CARD_NUMBER"));
            form_data.put("issuingAuthority",getSp("SP_TENANT_ID_ISSUED_BY"));
            // Business type and representative are written without checking SP_TENANT_IS, so the
            // JSON carries these keys whenever the entries are non-null, whatever that tag holds.
            form_data.put("typeOfbusiness",getSp("SP_TENANT_TYPE_OF_BUSINESS"));
            form_data.put("representedBy",getSp("SP_TENANT_REPRESENTED_BY_NAME"));

            // The company address repeats the tenant tags line for line, so for a tenant city
            // stored as Pune both tenantAddressCity and companyAddressCity come out Pune, and the
            // same holds for line, locality, state and pin code.
            form_data.put("companyAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
            form_data.put("companyAddressLocality",getSp("SP_TENANT_LOCALITY"));
            form_data.put("companyAddressCity",getSp("SP_TENANT_CITY"));
            form_data.put("companyAddressState",getSp("SP_TENANT_STATE"));
            form_data.put("companyAddressCountry","India");
            form_data.put("companyAddressPinCode",getSp("SP_TENANT_PIN_CODE"));

            // The flat number is read here, apart from the premises address block below, from
            // SP_PROPERTY_FLAT_NUM.
            form_data.put("flatNumber",getSp("SP_PROPERTY_FLAT_NUM"));
            // The C1 through C4 groups copy SP_LIST_UTILITIES_NUM_* entries as stored strings.
            // Nothing parses them, so 03, 3 and an empty string all pass through unchanged, and no
            // count is checked against the property type.
            form_data.put("C1Cabins",getSp("SP_LIST_UTILITIES_NUM_CABINS"));
            form_data.put("C1Cubicles",getSp("SP_LIST_UTILITIES_NUM_CUBICLES"));
            form_data.put("C1ManagerChairs",getSp("SP_LIST_UTILITIES_NUM_MCHAIRS"));
            form_data.put("C1OfficeChairs",getSp("SP_LIST_UTILITIES_NUM_OCHAIRS"));
            form_data.put("C1Sofa",getSp("SP_LIST_UTILITIES_NUM_SOFA"));
            form_data.put("C1Tables",getSp("SP_LIST_UTILITIES_NUM_TABLES"));
            form_data.put("C1VisitorChairs",getSp("SP_LIST_UTILITIES_NUM_VCHAIRS"));
            form_data.put("C1Workstations",getSp("SP_LIST_UTILITIES_NUM_WORKSTATIONS"));

            // Like the C1 group, these are written for residential and commercial agreements
            // alike; GetAllFormData never drops a group based on residentialORCommercial.
            form_data.put("C2Cot",getSp("SP_LIST_UTILITIES_NUM_COT"));
            form_data.put("C2CrockeryShelf",getSp("SP_LIST_UTILITIES_NUM_CROCKERY"));
            form_data.put("C2CurtainRods",getSp("SP_LIST_UTILITIES_NUM_CURTAIN_ROD"));
            form_data.put("C2DiningTable",getSp("SP_LIST_UTILITIES_NUM_DINING"));
            form_data.put("C2TVshelf",getSp("SP_LIST_UTILITIES_NUM_TV_SHELF"));
            form_data.put("C2Curtains",getSp("SP_LIST_UTILITIES_NUM_CURTAINS"));
            form_data.put("C2Wardrobe",getSp("SP_LIST_UTILITIES_NUM_WARDROBE"));

            // Each tag is passed to getSp verbatim, including spellings such as
            // SP_LIST_UTILITIES_NUM_REFREGIRATOR below, so changing a tag here reads a different
            // preference unless the stored name changes with it.
            form_data.put("C3AirConditioner",getSp("SP_LIST_UTILITIES_NUM_AC"));
            form_data.put("C3Dishwasher",getSp("SP_LIST_UTILITIES_NUM_DISH_WASHER"));
            form_data.put("C3GasStove",getSp("SP_LIST_UTILITIES_NUM_GAS_STOVE"));
            form_data.put("C3Geyser",getSp("SP_LIST_UTILITIES_NUM_GEYSERS"));
            form_data.put("C3Refrigerator",getSp("SP_LIST_UTILITIES_NUM_REFREGIRATOR"));
            form_data.put("C3TV",getSp("SP_LIST_UTILITIES_NUM_TV"));
            form_data.put("C3WaterPurifier",getSp("SP_LIST_UTILITIES_NUM_WATER_PURIFIER"));
            form_data.put("C3WashingMachine",getSp("SP_LIST_UTILITIES_NUM_WASHING_MACHINE"));

            // The C4 group is read like the others; SP_LIST_UTILITIES_NUM_EXAUST and
            // SP_LIST_UTILITIES_NUM_TUBS feed C4ExhaustFans and C4Tubelights as they stand.
            form_data.put("C4Bulbs",getSp("SP_LIST_UTILITIES_NUM_BULBS"));
            form_data.put("C4CeilingFans",getSp("SP_LIST_UTILITIES_NUM_FANS"));
            form_data.put("C4CFLBulbs",getSp("SP_LIST_UTILITIES_NUM_CFL"));
            form_data.put("C4Chimney",getSp("SP_LIST_UTILITIES_NUM_CHIMNEY"));
            form_data.put("C4ExhaustFans",getSp("SP_LIST_UTILITIES_NUM_EXAUST"));
            form_data.put("C4FancyLights",getSp("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS"));
            form_data.put("C4Tubelights",getSp("SP_LIST_UTILITIES_NUM_TUBS"));
            form_data.put("C4WashBasin",getSp("SP_LIST_UTILITIES_NUM_WASH_BASIN"));

            // The premises address comes from SP_PROPERTY_* tags, independent of the landlord and
            // tenant addresses; only its country is fixed.
            form_data.put("addressOftheRentalpremiseCity",getSp("SP_PROPERTY_CITY"));
            form_data.put("addressOftheRentalpremiseCountry","India");
            form_data.put("addressOftheRentalpremiseLine1",getSp("SP_PROPERTY_STREET_ADDRESS"));
            form_data.put("addressOftheRentalpremiseLocality",getSp("SP_PROPERTY_LOCALITY"));
            form_data.put("addressOftheRentalpremisePinCode",getSp("SP_PROPERTY_PIN_CODE"));
            // Area, room counts, balcony, parking and sublet entries are copied as text, so any
            // unit or wording stored with a value stays in it.
            form_data.put("areaSqFt",getSp("SP_PROPERTY_AREA"));
            form_data.put("numberOfbedrooms",getSp("SP_PROPERTY_NUM_BEDROOMS"));
            form_data.put("numberOfbathroms",getSp("SP_PROPERTY_NUM_BATHROOMS"));
            form_data.put("balcony",getSp("SP_PROPERTY_NUM_BALCONIES"));
            form_data.put("carParking",getSp("SP_PROPERTY_NUM_CARS"));
            form_data.put("sublet",getSp("SP_PROPERTY_SUB_LETTING"));
            form_data.put("balcony",getSp("SP_PROPERTY_NUM_BALCONIES"));


            // Money amounts and the due day are copied as text; nothing here formats, totals or
            // validates them.
            form_data.put("amountOfrent",getSp("SP_RENT_MONTHLY_RENT"));
            form_data.put("dateOfrentpayment",getSp("SP_RENT_RENT_DUE_ON"));
            form_data.put("amountOfmaintenance",getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"));
            form_data.put("percentageIncreaseinRent",getSp("SP_RENT_RENT_INCREASE_UPON_RENEWAL"));
            form_data.put("depositAmount",getSp("SP_RENT_SECURITY_DEPOSIT_AMOUNT"));
            form_data.put("tokenAdvance",getSp("SP_RENT_ADVANCE_PAYMENT"));
            // depositAmountFinal takes SP_RENT_BALANCE_AMOUNT, a separate entry from
            // SP_RENT_SECURITY_DEPOSIT_AMOUNT read two lines above.
            form_data.put("depositAmountFinal",getSp("SP_RENT_BALANCE_AMOUNT"));
            // The advance payment is described by mode, cheque or online number, date and bank
            // from four advance tags, and the next four puts mirror them for the final amount. All
            // four are written whatever the mode holds, so a cheque number reaches the JSON
            // whenever it is stored, even beside a different mode.
            form_data.put("modeOfPaymentAdvance",getSp("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE"));
            form_data.put("chequeDDonlineNumAdvance",getSp("SP_RENT_CHEQUE_NO_ADVANCE"));
            form_data.put("dateOfchequeAdvance",getSp("SP_RENT_DATE_FOR_ADVANCE"));
            form_data.put("bankNameAdvance",getSp("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT"));
            form_data.put("modeOfPaymentFinal",getSp("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT"));
            form_data.put("chequeDDonlineNumFinal",getSp("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT"));
            form_data.put("dateOfchequeFinal",getSp("SP_RENT_DATE_FOR_FINAL_AMOUNT"));
            form_data.put("bankNameFinal",getSp("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT"));

            // Terms come in flag and value pairs: SP_TERMS_LOCKIN with SP_TERMS_LOCKIN_VALUE,
            // SP_TERMS_NOTICE with SP_TERMS_NOTICE_VALUE, and SP_TERMS_LATE_PAY_FINE with
            // SP_TERMS_LATE_PAY_FINE_VALUE. Each value is put whatever its flag says; no condition
            // here ties a value to its flag.
            form_data.put("petclause",getSp("SP_TERMS_PETS"));
            form_data.put("paintingClause",getSp("SP_TERMS_PAINT"));
            form_data.put("vegetarianClause",getSp("SP_TERMS_VEG"));
            form_data.put("lockinPeriodCheck",getSp("SP_TERMS_LOCKIN"));
            form_data.put("lockinPeriod",getSp("SP_TERMS_LOCKIN_VALUE"));
            form_data.put("noticePeriodCheck",getSp("SP_TERMS_NOTICE"));
            form_data.put("noticePeriod",getSp("SP_TERMS_NOTICE_VALUE"));
            form_data.put("nonPaymentTermination",getSp("SP_TERMS_RENT_NON_PAYMENT"));
            form_data.put("overstay",getSp("SP_TERMS_OVERSTAY"));
            form_data.put("refundFailure",getSp("SP_TERMS_DEPOSIT_NON_REFUND"));
            form_data.put("latePayment",getSp("SP_TERMS_LATE_PAY_FINE"));
            form_data.put("finePerDay",getSp("SP_TERMS_LATE_PAY_FINE_VALUE"));
            // Reached only when every read and put succeeded, so a non-null result always has a
            // months or years unit and both salutations, since those keys are put with literals.
            return form_data;




        }catch (Exception e){ return null; }
    }


}
