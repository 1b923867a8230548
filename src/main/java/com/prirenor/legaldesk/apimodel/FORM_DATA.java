/*
 * Holds one rental agreement as a flat set of String fields with plain getters and setters, and
 * separately builds a JSON object of the same agreement from values saved in shared preferences.
 * GetAllFormData reads each saved entry through getSp, which uses the context stored by
 * FORM_DATA(Context), and puts it under a JSON name that echoes a field name. Along the way it
 * derives a few values: the duration unit, the two salutations and the fixed country entries.
 * Setting a field does not change that JSON, because the JSON is read from preferences and not
 * from the fields. FORM_DATA(Context) has to run before GetAllFormData so the reads have a
 * context, and any exception turns the whole result into null.
 */
package com.prirenor.legaldesk.apimodel;

import android.content.Context;

import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONObject;

/**
 * Plain mutable holder with no declared constructor, so Java supplies the default no-argument one
 * and every field below starts as null until its setter runs.
 */
public class FORM_DATA {

    /**
     * Context handed to SharedPreferenceHelper on every read in getSp. Only the FORM_DATA(Context)
     * method assigns it, so it stays null on an object where that method was never called.
     */
    Context actvity;
    /**
     * All agreement fields are Strings, even counts such as bedrooms and amounts such as rent, so
     * they keep whatever text was entered and nothing in this class parses or range-checks them.
     */
    private String C4Bulbs;
    private String C4CeilingFans;
    private String addressOftheRentalpremiseLocality;
    private String tenantAddressState;
    private String typeOfbusiness1;
    private String C3WashingMachine;
    /**
     * In the JSON this comes from SP_TERMS_LATE_PAY_FINE_VALUE and travels next to latePayment,
     * which comes from SP_TERMS_LATE_PAY_FINE. No condition links the two.
     */
    private String finePerDay;
    private String C2Sofa;
    private String landlordRelationship;
    /**
     * In the JSON this is filled from SP_TENANT_IS and is sent as stored.
     */
    private String companyOrProprietorCom;
    /**
     * Holds only the number of the duration; the unit sits in numberOfmonthsyearsChoose. For
     * example, SP_DURATION "11" with MONTH_YEAR "1" reads as 11 months, and with MONTH_YEAR "2" as
     * 11 years.
     */
    private String numberOfmonthsyears;
    private String bankNameAdvance;
    /**
     * The JSON always carries "India" under this name, whatever this field or the preferences
     * hold. The same goes for the landlord, company and rental premise countries.
     */
    private String tenantAddressCountry;
    private String landlordAddressCountry;
    private String C4Tubelights;
    /**
     * The C1 fields mirror the first group of utility counts read from SP_LIST_UTILITIES_NUM_*
     * keys. The digit after C matches the UTIL1 to UTIL4 groups in GetAllFormData.
     */
    private String C1Cabins;
    private String companyAddressState;
    private String areaSqFt;
    private String typeOfpropertyCom;
    private String C2CurtainRods;
    private String chequeDDonlineNumAdvance;
    /**
     * The JSON fills this from SP_PROPERTY_SUB_LETTING as stored text.
     */
    private String sublet;
    private String companyName;
    private String carParking;
    /**
     * In the JSON, each company address part reuses the tenant address preference keys. Company
     * and tenant address therefore always carry the same line, locality, city, state and pin code
     * there.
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
    private String tenantFatherName;
    /**
     * The JSON sends the saved SP_TENANT_SO_WO_DO value unchanged under this name, separate from
     * the derived tenantSalutation.
     */
    private String tenantRelationship;
    private String chequeDDonlineNumFinal;
    private String addressOftheRentalpremiseState;
    private String idCardnumber;
    private String addressOftheRentalpremiseLine1;
    private String vegetarianClause;
    private String C1ManagerChairs;
    private String dateOfrentpayment;
    private String addressOftheRentalpremisePincode;
    private String landlordAddressPinCode;
    private String C1Workstations;
    private String C1Sofa;
    private String numberOfbedrooms;
    private String C3WaterPurifier;
    /**
     * In the JSON this is only ever "Mr" or "Ms", derived from SP_LANDLORD_GENDER.
     */
    private String landlordSalutation;
    private String companyAddressCountry;
    private String nonPaymentTermination;
    private String tenantAddressCity;
    private String companyAddressLocality;
    /**
     * In the JSON this is only ever "months" or "years", chosen from the MONTH_YEAR entry.
     */
    private String numberOfmonthsyearsChoose;
    private String C1VisitorChairs;
    private String salutation;
    private String addressOftheRentalpremiseCity;
    private String representedBy;
    private String tenantSalutation;
    private String tenantAddressPincode;
    /**
     * GetAllFormData fills both typeOfbusiness and typeOfbusiness1 from the same key,
     * SP_TENANT_TYPE_OF_BUSINESS, so the two JSON values are always equal.
     */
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
     * The JSON takes this straight from PURPOSE_OF_AGREEMENT, with no mapping to fixed values.
     */
    private String residentialORCommercial;
    private String C2Curtains;
    private String C4FancyLights;
    /**
     * The check and its value are read from separate keys, SP_TERMS_NOTICE and
     * SP_TERMS_NOTICE_VALUE. Both are put into the JSON whatever the check holds;
     * lockinPeriodCheck and lockinPeriod follow the same pattern.
     */
    private String noticePeriodCheck;
    private String landlordAge;
    private String lockinPeriod;
    private String C3TV;
    private String tenantName;
    /**
     * In the JSON, deposit, token advance and balance come from three separate keys. No
     * subtraction happens here: with deposit "50000" and advance "10000", depositAmountFinal is
     * whatever SP_RENT_BALANCE_AMOUNT holds, not a computed "40000".
     */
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
    /**
     * Payment details come in two parallel sets, Advance and Final, each with mode, cheque or DD
     * number, date and bank name, read from matching SP_RENT_* keys.
     */
    private String modeOfPaymentAdvance;
    private String refundFailure;
    private String placeOfAgreement;
    private String addressOftheRentalpremiseCountry;
    private String C3Dishwasher;
    private String landlordName;
    private String dateOfExecutingagreement;
    private String modeOfPaymentFinal;
    /**
     * Read from SP_RENT_RENT_INCREASE_UPON_RENEWAL as text; no percentage arithmetic happens in
     * this class.
     */
    private String percentageIncreaseinRent;
    private String companyAddressPincode;

    /**
     * Every accessor pair only reads or writes its own field, with no conversion or validation, so
     * a null or blank value passed to a setter comes back unchanged from the getter.
     */
    public String getC4Bulbs() {
        return C4Bulbs;
    }

    public void setC4Bulbs(String c4Bulbs) {
        C4Bulbs = c4Bulbs;
    }

    public String getC4CeilingFans() {
        return C4CeilingFans;
    }

    public void setC4CeilingFans(String c4CeilingFans) {
        C4CeilingFans = c4CeilingFans;
    }

    public String getAddressOftheRentalpremiseLocality() {
        return addressOftheRentalpremiseLocality;
    }

    public void setAddressOftheRentalpremiseLocality(
            String addressOftheRentalpremiseLocality) {
        this.addressOftheRentalpremiseLocality = addressOftheRentalpremiseLocality;
    }

    public String getTenantAddressState() {
        return tenantAddressState;
    }

    public void setTenantAddressState(String tenantAddressState) {
        this.tenantAddressState = tenantAddressState;
    }

    public String getTypeOfbusiness1() {
        return typeOfbusiness1;
    }

    public void setTypeOfbusiness1(String typeOfbusiness1) {
        this.typeOfbusiness1 = typeOfbusiness1;
    }

    public String getC3WashingMachine() {
        return C3WashingMachine;
    }

    public void setC3WashingMachine(String c3WashingMachine) {
        C3WashingMachine = c3WashingMachine;
    }

    public String getFinePerDay() {
        return finePerDay;
    }

    public void setFinePerDay(String finePerDay) {
        this.finePerDay = finePerDay;
    }

    public String getC2Sofa() {
        return C2Sofa;
    }

    public void setC2Sofa(String c2Sofa) {
        C2Sofa = c2Sofa;
    }

    public String getLandlordRelationship() {
        return landlordRelationship;
    }

    public void setLandlordRelationship(String landlordRelationship) {
        this.landlordRelationship = landlordRelationship;
    }

    public String getCompanyOrProprietorCom() {
        return companyOrProprietorCom;
    }

    public void setCompanyOrProprietorCom(String companyOrProprietorCom) {
        this.companyOrProprietorCom = companyOrProprietorCom;
    }

    public String getNumberOfmonthsyears() {
        return numberOfmonthsyears;
    }

    public void setNumberOfmonthsyears(String numberOfmonthsyears) {
        this.numberOfmonthsyears = numberOfmonthsyears;
    }

    public String getBankNameAdvance() {
        return bankNameAdvance;
    }

    public void setBankNameAdvance(String bankNameAdvance) {
        this.bankNameAdvance = bankNameAdvance;
    }

    public String getTenantAddressCountry() {
        return tenantAddressCountry;
    }

    public void setTenantAddressCountry(String tenantAddressCountry) {
        this.tenantAddressCountry = tenantAddressCountry;
    }

    public String getLandlordAddressCountry() {
        return landlordAddressCountry;
    }

    public void setLandlordAddressCountry(String landlordAddressCountry) {
        this.landlordAddressCountry = landlordAddressCountry;
    }

    public String getC4Tubelights() {
        return C4Tubelights;
    }

    public void setC4Tubelights(String c4Tubelights) {
        C4Tubelights = c4Tubelights;
    }

    public String getC1Cabins() {
        return C1Cabins;
    }

    public void setC1Cabins(String c1Cabins) {
        C1Cabins = c1Cabins;
    }

    public String getCompanyAddressState() {
        return companyAddressState;
    }

    public void setCompanyAddressState(String companyAddressState) {
        this.companyAddressState = companyAddressState;
    }

    public String getAreaSqFt() {
        return areaSqFt;
    }

    public void setAreaSqFt(String areaSqFt) {
        this.areaSqFt = areaSqFt;
    }

    public String getTypeOfpropertyCom() {
        return typeOfpropertyCom;
    }

    public void setTypeOfpropertyCom(String typeOfpropertyCom) {
        this.typeOfpropertyCom = typeOfpropertyCom;
    }

    public String getC2CurtainRods() {
        return C2CurtainRods;
    }

    public void setC2CurtainRods(String c2CurtainRods) {
        C2CurtainRods = c2CurtainRods;
    }

    public String getChequeDDonlineNumAdvance() {
        return chequeDDonlineNumAdvance;
    }

    public void setChequeDDonlineNumAdvance(String chequeDDonlineNumAdvance) {
        this.chequeDDonlineNumAdvance = chequeDDonlineNumAdvance;
    }

    public String getSublet() {
        return sublet;
    }

    public void setSublet(String sublet) {
        this.sublet = sublet;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCarParking() {
        return carParking;
    }

    public void setCarParking(String carParking) {
        this.carParking = carParking;
    }

    public String getCompanyAddressLine1() {
        return companyAddressLine1;
    }

    public void setCompanyAddressLine1(String companyAddressLine1) {
        this.companyAddressLine1 = companyAddressLine1;
    }

    public String getOverstay() {
        return overstay;
    }

    public void setOverstay(String overstay) {
        this.overstay = overstay;
    }

    public String getC2CrockeryShelf() {
        return C2CrockeryShelf;
    }

    public void setC2CrockeryShelf(String c2CrockeryShelf) {
        C2CrockeryShelf = c2CrockeryShelf;
    }

    public String getC2Cot() {
        return C2Cot;
    }

    public void setC2Cot(String c2Cot) {
        C2Cot = c2Cot;
    }

    public String getNumberOfbathroms() {
        return numberOfbathroms;
    }

    public void setNumberOfbathroms(String numberOfbathroms) {
        this.numberOfbathroms = numberOfbathroms;
    }

    public String getC3Geyser() {
        return C3Geyser;
    }

    public void setC3Geyser(String c3Geyser) {
        C3Geyser = c3Geyser;
    }

    public String getC4Chimney() {
        return C4Chimney;
    }

    public void setC4Chimney(String c4Chimney) {
        C4Chimney = c4Chimney;
    }

    public String getStartingdateofagreement() {
        return startingdateofagreement;
    }

    public void setStartingdateofagreement(String startingdateofagreement) {
        this.startingdateofagreement = startingdateofagreement;
    }

    public String getLandlordAddressLocality() {
        return landlordAddressLocality;
    }

    public void setLandlordAddressLocality(String landlordAddressLocality) {
        this.landlordAddressLocality = landlordAddressLocality;
    }

    public String getTenantFatherName() {
        return tenantFatherName;
    }

    public void setTenantFatherName(String tenantFatherName) {
        this.tenantFatherName = tenantFatherName;
    }

    public String getTenantRelationship() {
        return tenantRelationship;
    }

    public void setTenantRelationship(String tenantRelationship) {
        this.tenantRelationship = tenantRelationship;
    }

    public String getChequeDDonlineNumFinal() {
        return chequeDDonlineNumFinal;
    }

    public void setChequeDDonlineNumFinal(String chequeDDonlineNumFinal) {
        this.chequeDDonlineNumFinal = chequeDDonlineNumFinal;
    }

    public String getAddressOftheRentalpremiseState() {
        return addressOftheRentalpremiseState;
    }

    public void setAddressOftheRentalpremiseState(
            String addressOftheRentalpremiseState) {
        this.addressOftheRentalpremiseState = addressOftheRentalpremiseState;
    }

    public String getIdCardnumber() {
        return idCardnumber;
    }

    public void setIdCardnumber(String idCardnumber) {
        this.idCardnumber = idCardnumber;
    }

    public String getAddressOftheRentalpremiseLine1() {
        return addressOftheRentalpremiseLine1;
    }

    public void setAddressOftheRentalpremiseLine1(
            String addressOftheRentalpremiseLine1) {
        this.addressOftheRentalpremiseLine1 = addressOftheRentalpremiseLine1;
    }

    public String getVegetarianClause() {
        return vegetarianClause;
    }

    public void setVegetarianClause(String vegetarianClause) {
        this.vegetarianClause = vegetarianClause;
    }

    public String getC1ManagerChairs() {
        return C1ManagerChairs;
    }

    public void setC1ManagerChairs(String c1ManagerChairs) {
        C1ManagerChairs = c1ManagerChairs;
    }

    public String getDateOfrentpayment() {
        return dateOfrentpayment;
    }

    public void setDateOfrentpayment(String dateOfrentpayment) {
        this.dateOfrentpayment = dateOfrentpayment;
    }

    public String getAddressOftheRentalpremisePincode() {
        return addressOftheRentalpremisePincode;
    }

    public void setAddressOftheRentalpremisePincode(
            String addressOftheRentalpremisePincode) {
        this.addressOftheRentalpremisePincode = addressOftheRentalpremisePincode;
    }

    /**
     * Spelled with a capital C in PinCode, matching the name GetAllFormData uses for the landlord
     * pin code in the JSON.
     */
    public String getLandlordAddressPinCode() {
        return landlordAddressPinCode;
    }

    public void setLandlordAddressPinCode(String landlordAddressPinCode) {
        this.landlordAddressPinCode = landlordAddressPinCode;
    }

    public String getC1Workstations() {
        return C1Workstations;
    }

    public void setC1Workstations(String c1Workstations) {
        C1Workstations = c1Workstations;
    }

    public String getC1Sofa() {
        return C1Sofa;
    }

    public void setC1Sofa(String c1Sofa) {
        C1Sofa = c1Sofa;
    }

    public String getNumberOfbedrooms() {
        return numberOfbedrooms;
    }

    public void setNumberOfbedrooms(String numberOfbedrooms) {
        this.numberOfbedrooms = numberOfbedrooms;
    }

    public String getC3WaterPurifier() {
        return C3WaterPurifier;
    }

    public void setC3WaterPurifier(String c3WaterPurifier) {
        C3WaterPurifier = c3WaterPurifier;
    }

    public String getLandlordSalutation() {
        return landlordSalutation;
    }

    public void setLandlordSalutation(String landlordSalutation) {
        this.landlordSalutation = landlordSalutation;
    }

    public String getCompanyAddressCountry() {
        return companyAddressCountry;
    }

    public void setCompanyAddressCountry(String companyAddressCountry) {
        this.companyAddressCountry = companyAddressCountry;
    }

    public String getNonPaymentTermination() {
        return nonPaymentTermination;
    }

    public void setNonPaymentTermination(String nonPaymentTermination) {
        this.nonPaymentTermination = nonPaymentTermination;
    }

    public String getTenantAddressCity() {
        return tenantAddressCity;
    }

    public void setTenantAddressCity(String tenantAddressCity) {
        this.tenantAddressCity = tenantAddressCity;
    }

    public String getCompanyAddressLocality() {
        return companyAddressLocality;
    }

    public void setCompanyAddressLocality(String companyAddressLocality) {
        this.companyAddressLocality = companyAddressLocality;
    }

    public String getNumberOfmonthsyearsChoose() {
        return numberOfmonthsyearsChoose;
    }

    public void setNumberOfmonthsyearsChoose(String numberOfmonthsyearsChoose) {
        this.numberOfmonthsyearsChoose = numberOfmonthsyearsChoose;
    }

    public String getC1VisitorChairs() {
        return C1VisitorChairs;
    }

    public void setC1VisitorChairs(String c1VisitorChairs) {
        C1VisitorChairs = c1VisitorChairs;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getAddressOftheRentalpremiseCity() {
        return addressOftheRentalpremiseCity;
    }

    public void setAddressOftheRentalpremiseCity(
            String addressOftheRentalpremiseCity) {
        this.addressOftheRentalpremiseCity = addressOftheRentalpremiseCity;
    }

    public String getRepresentedBy() {
        return representedBy;
    }

    public void setRepresentedBy(String representedBy) {
        this.representedBy = representedBy;
    }

    public String getTenantSalutation() {
        return tenantSalutation;
    }

    public void setTenantSalutation(String tenantSalutation) {
        this.tenantSalutation = tenantSalutation;
    }

    /**
     * The JSON built below names the tenant pin code tenantAddressPinCode, with a capital C, and
     * fills it from SP_TENANT_PIN_CODE rather than from this field.
     */
    public String getTenantAddressPincode() {
        return tenantAddressPincode;
    }

    public void setTenantAddressPincode(String tenantAddressPincode) {
        this.tenantAddressPincode = tenantAddressPincode;
    }

    public String getTypeOfbusiness() {
        return typeOfbusiness;
    }

    public void setTypeOfbusiness(String typeOfbusiness) {
        this.typeOfbusiness = typeOfbusiness;
    }

    public String getTenantAge() {
        return tenantAge;
    }

    public void setTenantAge(String tenantAge) {
        this.tenantAge = tenantAge;
    }

    public String getTypeOfpropertyRes() {
        return typeOfpropertyRes;
    }

    public void setTypeOfpropertyRes(String typeOfpropertyRes) {
        this.typeOfpropertyRes = typeOfpropertyRes;
    }

    public String getC2Wardrobe() {
        return C2Wardrobe;
    }

    public void setC2Wardrobe(String c2Wardrobe) {
        C2Wardrobe = c2Wardrobe;
    }

    public String getLandlordAddressState() {
        return landlordAddressState;
    }

    public void setLandlordAddressState(String landlordAddressState) {
        this.landlordAddressState = landlordAddressState;
    }

    public String getPaintingClause() {
        return paintingClause;
    }

    public void setPaintingClause(String paintingClause) {
        this.paintingClause = paintingClause;
    }

    public String getDateOfchequeAdvance() {
        return dateOfchequeAdvance;
    }

    public void setDateOfchequeAdvance(String dateOfchequeAdvance) {
        this.dateOfchequeAdvance = dateOfchequeAdvance;
    }

    public String getTenantAddressLocality() {
        return tenantAddressLocality;
    }

    public void setTenantAddressLocality(String tenantAddressLocality) {
        this.tenantAddressLocality = tenantAddressLocality;
    }

    public String getDateOfchequeFinal() {
        return dateOfchequeFinal;
    }

    public void setDateOfchequeFinal(String dateOfchequeFinal) {
        this.dateOfchequeFinal = dateOfchequeFinal;
    }

    public String getC1Cubicles() {
        return C1Cubicles;
    }

    public void setC1Cubicles(String c1Cubicles) {
        C1Cubicles = c1Cubicles;
    }

    public String getC2TVshelf() {
        return C2TVshelf;
    }

    public void setC2TVshelf(String c2TVshelf) {
        C2TVshelf = c2TVshelf;
    }

    public String getResidentialORCommercial() {
        return residentialORCommercial;
    }

    public void setResidentialORCommercial(String residentialORCommercial) {
        this.residentialORCommercial = residentialORCommercial;
    }

    public String getC2Curtains() {
        return C2Curtains;
    }

    public void setC2Curtains(String c2Curtains) {
        C2Curtains = c2Curtains;
    }

    public String getC4FancyLights() {
        return C4FancyLights;
    }

    public void setC4FancyLights(String c4FancyLights) {
        C4FancyLights = c4FancyLights;
    }

    public String getNoticePeriodCheck() {
        return noticePeriodCheck;
    }

    public void setNoticePeriodCheck(String noticePeriodCheck) {
        this.noticePeriodCheck = noticePeriodCheck;
    }

    public String getLandlordAge() {
        return landlordAge;
    }

    public void setLandlordAge(String landlordAge) {
        this.landlordAge = landlordAge;
    }

    public String getLockinPeriod() {
        return lockinPeriod;
    }

    public void setLockinPeriod(String lockinPeriod) {
        this.lockinPeriod = lockinPeriod;
    }

    public String getC3TV() {
        return C3TV;
    }

    public void setC3TV(String c3tv) {
        C3TV = c3tv;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getC2DiningTable() {
        return C2DiningTable;
    }

    public void setC2DiningTable(String c2DiningTable) {
        C2DiningTable = c2DiningTable;
    }

    public String getLatePayment() {
        return latePayment;
    }

    public void setLatePayment(String latePayment) {
        this.latePayment = latePayment;
    }

    public String getC4CFLBulbs() {
        return C4CFLBulbs;
    }

    public String getC4WashBasin() {
        return C4WashBasin;
    }

    public void setC4WashBasin(String c4WashBasin) {
        C4WashBasin = c4WashBasin;
    }

    public void setC4CFLBulbs(String c4CFLBulbs) {
        C4CFLBulbs = c4CFLBulbs;
    }

    public String getPetclause() {
        return petclause;
    }

    public void setPetclause(String petclause) {
        this.petclause = petclause;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getTokenAdvance() {
        return tokenAdvance;
    }

    public void setTokenAdvance(String tokenAdvance) {
        this.tokenAdvance = tokenAdvance;
    }

    public String getC4ExhaustFans() {
        return C4ExhaustFans;
    }

    public void setC4ExhaustFans(String c4ExhaustFans) {
        C4ExhaustFans = c4ExhaustFans;
    }

    public String getCompanyAddressCity() {
        return companyAddressCity;
    }

    public void setCompanyAddressCity(String companyAddressCity) {
        this.companyAddressCity = companyAddressCity;
    }

    public String getDepositAmountFinal() {
        return depositAmountFinal;
    }

    public void setDepositAmountFinal(String depositAmountFinal) {
        this.depositAmountFinal = depositAmountFinal;
    }

    public String getBankNameFinal() {
        return bankNameFinal;
    }

    public void setBankNameFinal(String bankNameFinal) {
        this.bankNameFinal = bankNameFinal;
    }

    public String getLockinPeriodCheck() {
        return lockinPeriodCheck;
    }

    public void setLockinPeriodCheck(String lockinPeriodCheck) {
        this.lockinPeriodCheck = lockinPeriodCheck;
    }

    public String getTypeOfAgreement() {
        return typeOfAgreement;
    }

    public void setTypeOfAgreement(String typeOfAgreement) {
        this.typeOfAgreement = typeOfAgreement;
    }

    public String getLandlordAddressLine1() {
        return landlordAddressLine1;
    }

    public void setLandlordAddressLine1(String landlordAddressLine1) {
        this.landlordAddressLine1 = landlordAddressLine1;
    }

    public String getNoticePeriod() {
        return noticePeriod;
    }

    public void setNoticePeriod(String noticePeriod) {
        this.noticePeriod = noticePeriod;
    }

    public String getC1OfficeChairs() {
        return C1OfficeChairs;
    }

    public void setC1OfficeChairs(String c1OfficeChairs) {
        C1OfficeChairs = c1OfficeChairs;
    }

    public String getC3GasStove() {
        return C3GasStove;
    }

    public void setC3GasStove(String c3GasStove) {
        C3GasStove = c3GasStove;
    }

    public String getLandlordFatherName() {
        return landlordFatherName;
    }

    public void setLandlordFatherName(String landlordFatherName) {
        this.landlordFatherName = landlordFatherName;
    }

    public String getLandlordAddressCity() {
        return landlordAddressCity;
    }

    public void setLandlordAddressCity(String landlordAddressCity) {
        this.landlordAddressCity = landlordAddressCity;
    }

    public String getAmountOfrent() {
        return amountOfrent;
    }

    public void setAmountOfrent(String amountOfrent) {
        this.amountOfrent = amountOfrent;
    }

    public String getC3AirConditioner() {
        return C3AirConditioner;
    }

    public void setC3AirConditioner(String c3AirConditioner) {
        C3AirConditioner = c3AirConditioner;
    }

    public String getTenantAddressLine1() {
        return tenantAddressLine1;
    }

    public void setTenantAddressLine1(String tenantAddressLine1) {
        this.tenantAddressLine1 = tenantAddressLine1;
    }

    public String getAmountOfmaintenance() {
        return amountOfmaintenance;
    }

    public void setAmountOfmaintenance(String amountOfmaintenance) {
        this.amountOfmaintenance = amountOfmaintenance;
    }

    public String getC3Refrigerator() {
        return C3Refrigerator;
    }

    public void setC3Refrigerator(String c3Refrigerator) {
        C3Refrigerator = c3Refrigerator;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getC1Tables() {
        return C1Tables;
    }

    public void setC1Tables(String c1Tables) {
        C1Tables = c1Tables;
    }

    public String getModeOfPaymentAdvance() {
        return modeOfPaymentAdvance;
    }

    public void setModeOfPaymentAdvance(String modeOfPaymentAdvance) {
        this.modeOfPaymentAdvance = modeOfPaymentAdvance;
    }

    public String getRefundFailure() {
        return refundFailure;
    }

    public void setRefundFailure(String refundFailure) {
        this.refundFailure = refundFailure;
    }

    public String getPlaceOfAgreement() {
        return placeOfAgreement;
    }

    public void setPlaceOfAgreement(String placeOfAgreement) {
        this.placeOfAgreement = placeOfAgreement;
    }

    public String getAddressOftheRentalpremiseCountry() {
        return addressOftheRentalpremiseCountry;
    }

    public void setAddressOftheRentalpremiseCountry(
            String addressOftheRentalpremiseCountry) {
        this.addressOftheRentalpremiseCountry = addressOftheRentalpremiseCountry;
    }

    public String getC3Dishwasher() {
        return C3Dishwasher;
    }

    public void setC3Dishwasher(String c3Dishwasher) {
        C3Dishwasher = c3Dishwasher;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    public String getDateOfExecutingagreement() {
        return dateOfExecutingagreement;
    }

    public void setDateOfExecutingagreement(String dateOfExecutingagreement) {
        this.dateOfExecutingagreement = dateOfExecutingagreement;
    }

    public String getModeOfPaymentFinal() {
        return modeOfPaymentFinal;
    }

    public void setModeOfPaymentFinal(String modeOfPaymentFinal) {
        this.modeOfPaymentFinal = modeOfPaymentFinal;
    }

    public String getPercentageIncreaseinRent() {
        return percentageIncreaseinRent;
    }

    public void setPercentageIncreaseinRent(String percentageIncreaseinRent) {
        this.percentageIncreaseinRent = percentageIncreaseinRent;
    }

    public String getCompanyAddressPincode() {
        return companyAddressPincode;
    }

    /**
     * The JSON uses the name companyAddressPinCode and fills it from SP_TENANT_PIN_CODE, so this
     * setter has no effect on that value.
     */
    public void setCompanyAddressPincode(String companyAddressPincode) {
        this.companyAddressPincode = companyAddressPincode;
    }

    // Not a constructor: stores the context used to read the saved form entries.
    public void FORM_DATA(Context activity) {
        // Has to run before GetAllFormData, otherwise every getSp call passes a null context to
        // SharedPreferenceHelper.
        this.actvity = activity;

    }

    /**
     * Single point through which GetAllFormData reads every saved value, one call per key, each
     * time using the context held in actvity. Renaming a key here or where it is saved changes
     * which entry is read.
     */
    private String getSp(String key) {
        return SharedPreferenceHelper.getGenericString(key, actvity);
    }

    // Collects the saved form entries into a JSON object keyed by the field names and returns it.
    public JSONObject GetAllFormData() {

        // The catch takes any exception and returns null, so the caller sees the form data is
        // missing.
        try {
            // A new object is made on every call, so two calls never share state and each one
            // reflects the preferences as they stand at that moment.
            JSONObject jsonObject = new JSONObject();
            // The Android JSONObject.put drops a name when the value passed is null. If getSp
            // returns null for a key, that name is simply absent from the result rather than
            // present with a null value.
            jsonObject.put("residentialORCommercial", getSp("PURPOSE_OF_AGREEMENT"));
            // JSONObject.put replaces a name that is already present, so only the later value of a
            // name put twice stays in the object.
            jsonObject.put("typeOfAgreement", getSp("TYPE_OF_AGREEMENT"));
            // Both the residential and the commercial property type are always put in. No branch
            // here chooses between them based on residentialORCommercial.
            jsonObject.put("typeOfpropertyRes", getSp("PROPERTY_TYPE"));
            jsonObject.put("typeOfpropertyCom", getSp("SP_AGREE_COMMERCIAL_PROP_TYPE"));
            jsonObject.put("companyOrProprietorCom", getSp("SP_TENANT_IS"));
            // Only the exact text "1", ignoring case, gives "months"; any other stored value such
            // as "2" gives "years". If getSp returns null here, equalsIgnoreCase throws a
            // NullPointerException and the catch below turns the whole result into null.
            if (getSp("MONTH_YEAR").equalsIgnoreCase("1")) {
                jsonObject.put("numberOfmonthsyearsChoose", "months");
            } else {
                jsonObject.put("numberOfmonthsyearsChoose", "years");
            }

            // Sent as stored; the unit comes from the branch above.
            jsonObject.put("numberOfmonthsyears", getSp("SP_DURATION"));
            // Dates are passed through as the stored strings, with no parsing or reformatting, so
            // their format is whatever was saved.
            jsonObject.put("startingdateofagreement", getSp("ST_DATE"));
            jsonObject.put("placeOfAgreement", getSp("SP_PLACE"));
            jsonObject.put("dateOfExecutingagreement", getSp("SP_DATE_EXECUTION"));

            // Landlord identity and address are copied key by key from the SP_LANDLORD_* entries.
            jsonObject.put("landlordName", getSp("SP_LANDLORD_NAME"));
            jsonObject.put("landlordFatherName", getSp("SP_LANDLORD_FATHER_NAME"));
            jsonObject.put("landlordAge", getSp("SP_LANDLORD_AGE"));
            jsonObject.put("landlordAddressCity", getSp("SP_LANDLORD_CITY"));
            // Fixed value, not read from preferences.
            jsonObject.put("landlordAddressCountry", "India");
            jsonObject.put("landlordAddressLine1", getSp("SP_LANDLORD_STREET_ADDRESS"));
            jsonObject.put("landlordAddressLocality", getSp("SP_LANDLORD_LOCALITY"));
            jsonObject.put("landlordAddressPinCode", getSp("SP_LANDLORD_PIN_CODE"));
            jsonObject.put("landlordAddressState", getSp("SP_LANDLORD_STATE"));

            // From the saved gender, only "mr", ignoring case, yields "Mr"; any other value yields
            // "Ms". The saved relationship is sent unchanged under landlordRelationship below.
            if (getSp("SP_LANDLORD_GENDER").equalsIgnoreCase("mr")) {
                jsonObject.put("landlordSalutation", "Mr");
            } else {
                jsonObject.put("landlordSalutation", "Ms");
            }

            jsonObject.put("landlordRelationship", getSp("SP_LANDLORD_WO_DO"));
            // Tenant details mirror the landlord block, but read from the SP_TENANT_* keys.
            jsonObject.put("tenantName", getSp("SP_TENANT_NAME"));
            jsonObject.put("tenantAge", getSp("SP_TENANT_AGE"));
            jsonObject.put("tenantAddressLine1", getSp("SP_TENANT_ADDRESS_LINE1"));
            jsonObject.put("tenantAddressLocality", getSp("SP_TENANT_LOCALITY"));
            jsonObject.put("tenantAddressCity", getSp("SP_TENANT_CITY"));
            jsonObject.put("tenantAddressState", getSp("SP_TENANT_STATE"));
            jsonObject.put("tenantAddressCountry", "India");
            // The name is put with a capital C in PinCode, which differs in case from the field
            // tenantAddressPincode; JSON names are case-sensitive.
            jsonObject.put("tenantAddressPinCode", getSp("SP_TENANT_PIN_CODE"));
            jsonObject.put("tenantFatherName", getSp("SP_TENANT_FATHER_NAME"));
            // Same rule as for the landlord: "mr" in any case gives "Mr" and anything else gives
            // "Ms". The raw relationship follows under tenantRelationship.
            if (getSp("SP_TENANT_GENDER").equalsIgnoreCase("mr")) {
                jsonObject.put("tenantSalutation", "Mr");
            } else {
                jsonObject.put("tenantSalutation", "Ms");
            }

            jsonObject.put("tenantRelationship", getSp("SP_TENANT_SO_WO_DO"));
            // ID card number and issuing authority are sent as entered.
            jsonObject.put("idCardnumber", getSp("SP_TENANT_ID_CARD_NUMBER"));
            jsonObject.put("issuingAuthority", getSp("SP_TENANT_ID_ISSUED_BY"));
            // Read again on the next put for typeOfbusiness1, so both names always carry the same
            // text.
            jsonObject.put("typeOfbusiness", getSp("SP_TENANT_TYPE_OF_BUSINESS"));
            // Read from SP_TENANT_REPRESENTED_BY_NAME and sent as stored text.
            jsonObject.put("representedBy", getSp("SP_TENANT_REPRESENTED_BY_NAME"));
            jsonObject.put("typeOfbusiness1", getSp("SP_TENANT_TYPE_OF_BUSINESS"));
            // Company name has its own key; the company address that follows does not.
            jsonObject.put("companyName", getSp("SP_TENANT_COMPANY_NAME"));
            // Company address parts are read from the tenant address keys, so they always equal
            // the tenant address values put above.
            jsonObject.put("companyAddressLine1", getSp("SP_TENANT_ADDRESS_LINE1"));
            jsonObject.put("companyAddressLocality", getSp("SP_TENANT_LOCALITY"));
            jsonObject.put("companyAddressCity", getSp("SP_TENANT_CITY"));
            jsonObject.put("companyAddressState", getSp("SP_TENANT_STATE"));
            // Fixed value, not read from preferences.
            jsonObject.put("companyAddressCountry", "India");
            // Uses the same key as tenantAddressPinCode, so both pin codes in the JSON are always
            // identical.
            jsonObject.put("companyAddressPinCode", getSp("SP_TENANT_PIN_CODE"));

            //UTIL1
            jsonObject.put("C1Cabins", getSp("SP_LIST_UTILITIES_NUM_CABINS"));
            // Each utility count is sent as the stored string, not as a JSON number, so a receiver
            // gets "3" rather than 3.
            jsonObject.put("C1Cubicles", getSp("SP_LIST_UTILITIES_NUM_CUBICLES"));
            jsonObject.put("C1ManagerChairs", getSp("SP_LIST_UTILITIES_NUM_MCHAIRS"));
            jsonObject.put("C1OfficeChairs", getSp("SP_LIST_UTILITIES_NUM_OCHAIRS"));
            jsonObject.put("C1Sofa", getSp("SP_LIST_UTILITIES_NUM_SOFA1"));
            jsonObject.put("C1Tables", getSp("SP_LIST_UTILITIES_NUM_TABLES"));
            jsonObject.put("C1VisitorChairs", getSp("SP_LIST_UTILITIES_NUM_VCHAIRS"));
            jsonObject.put("C1Workstations", getSp("SP_LIST_UTILITIES_NUM_WORKSTATIONS"));

            //UTIL2
            jsonObject.put("C2Cot", getSp("SP_LIST_UTILITIES_NUM_COT"));
            // Second utility group, read from its own SP_LIST_UTILITIES_NUM_* keys. C2Sofa reads
            // SP_LIST_UTILITIES_NUM_SOFA, while C1Sofa reads SP_LIST_UTILITIES_NUM_SOFA1, so the
            // two sofa counts are kept apart.
            jsonObject.put("C2CrockeryShelf", getSp("SP_LIST_UTILITIES_NUM_CROCKERY"));
            jsonObject.put("C2CurtainRods", getSp("SP_LIST_UTILITIES_NUM_CURTAIN_ROD"));
            jsonObject.put("C2DiningTable", getSp("SP_LIST_UTILITIES_NUM_DINING"));
            jsonObject.put("C2TVshelf", getSp("SP_LIST_UTILITIES_NUM_TV_SHELF"));
            jsonObject.put("C2Curtains", getSp("SP_LIST_UTILITIES_NUM_CURTAINS"));
            jsonObject.put("C2Wardrobe", getSp("SP_LIST_UTILITIES_NUM_WARDROBE"));
            jsonObject.put("C2Sofa", getSp("SP_LIST_UTILITIES_NUM_SOFA"));

            //UTIL3
            jsonObject.put("C3AirConditioner", getSp("SP_LIST_UTILITIES_NUM_AC"));
            // Third utility group; like the others, each key is read once and sent as stored text.
            jsonObject.put("C3Dishwasher", getSp("SP_LIST_UTILITIES_NUM_DISH_WASHER"));
            jsonObject.put("C3GasStove", getSp("SP_LIST_UTILITIES_NUM_GAS_STOVE"));
            jsonObject.put("C3Geyser", getSp("SP_LIST_UTILITIES_NUM_GEYSERS"));
            jsonObject.put("C3Refrigerator", getSp("SP_LIST_UTILITIES_NUM_REFREGIRATOR"));
            jsonObject.put("C3TV", getSp("SP_LIST_UTILITIES_NUM_TV"));
            jsonObject.put("C3WaterPurifier", getSp("SP_LIST_UTILITIES_NUM_WATER_PURIFIER"));
            jsonObject.put("C3WashingMachine", getSp("SP_LIST_UTILITIES_NUM_WASHING_MACHINE"));

            //UTIL4
            jsonObject.put("C4Bulbs", getSp("SP_LIST_UTILITIES_NUM_BULBS"));
            // Fourth utility group; it continues through the tube light count read from
            // SP_LIST_UTILITIES_NUM_TUBS.
            jsonObject.put("C4CeilingFans", getSp("SP_LIST_UTILITIES_NUM_FANS"));

            // Spelled with a capital C and CFL, unlike C4Bulbs above, and read from a separate
            // key.
            jsonObject.put("C4CFLBulbs", getSp("SP_LIST_UTILITIES_NUM_CFL"));
            jsonObject.put("C4Chimney", getSp("SP_LIST_UTILITIES_NUM_CHIMNEY"));
            jsonObject.put("C4ExhaustFans", getSp("SP_LIST_UTILITIES_NUM_EXAUST"));
            jsonObject.put("C4FancyLights", getSp("SP_LIST_UTILITIES_NUM_FANCY_LIGHTS"));
            jsonObject.put("C4Tubelights", getSp("SP_LIST_UTILITIES_NUM_TUBS"));

            //property details
            jsonObject.put("flatNumber", getSp("SP_PROPERTY_FLAT_NUM"));
            // Rental premise address parts come from the SP_PROPERTY_* keys, separate from both
            // the landlord and tenant addresses.
            jsonObject.put("addressOftheRentalpremiseCity", getSp("SP_PROPERTY_CITY"));
            // Fixed value, not read from preferences.
            jsonObject.put("addressOftheRentalpremiseCountry", "India");
            jsonObject.put("addressOftheRentalpremiseLine1", getSp("SP_PROPERTY_STREET_ADDRESS"));
            jsonObject.put("addressOftheRentalpremiseLocality", getSp("SP_PROPERTY_LOCALITY"));
            // Put with a capital C in PinCode, while the matching field is
            // addressOftheRentalpremisePincode.
            jsonObject.put("addressOftheRentalpremisePinCode", getSp("SP_PROPERTY_PIN_CODE"));
            // Area, bedroom, bathroom, balcony and parking counts are all sent as the stored
            // strings.
            jsonObject.put("areaSqFt", getSp("SP_PROPERTY_AREA"));
            jsonObject.put("numberOfbedrooms", getSp("SP_PROPERTY_NUM_BEDROOMS"));
            jsonObject.put("numberOfbathroms", getSp("SP_PROPERTY_NUM_BATHROOMS"));
            jsonObject.put("balcony", getSp("SP_PROPERTY_NUM_BALCONIES"));
            jsonObject.put("carParking", getSp("SP_PROPERTY_NUM_CARS"));
            jsonObject.put("sublet", getSp("SP_PROPERTY_SUB_LETTING"));

            ///rentand advance
            jsonObject.put("amountOfrent", getSp("SP_RENT_MONTHLY_RENT"));
            // Rent, due date, maintenance and renewal increase are read one key each and sent as
            // entered, with no arithmetic between them.
            jsonObject.put("dateOfrentpayment", getSp("SP_RENT_RENT_DUE_ON"));
            jsonObject.put("amountOfmaintenance", getSp("SP_RENT_MONTHLY_MAINTENANCE_FEE"));
            jsonObject.put("percentageIncreaseinRent", getSp("SP_RENT_RENT_INCREASE_UPON_RENEWAL"));

            jsonObject.put("depositAmount", getSp("SP_RENT_SECURITY_DEPOSIT_AMOUNT"));
            jsonObject.put("tokenAdvance", getSp("SP_RENT_ADVANCE_PAYMENT"));
            jsonObject.put("depositAmountFinal", getSp("SP_RENT_BALANCE_AMOUNT"));
            // Advance payment details: mode, cheque or DD number, date and bank name. They are all
            // put whatever mode was chosen, so unused entries go out as stored.
            jsonObject.put("modeOfPaymentAdvance", getSp("SP_RENT_MODE_OF_PAYMENT_FOR_TOKEN_ADVANCE"));
            jsonObject.put("chequeDDonlineNumAdvance", getSp("SP_RENT_CHEQUE_NO_ADVANCE"));
            jsonObject.put("dateOfchequeAdvance", getSp("SP_RENT_DATE_FOR_ADVANCE"));
            jsonObject.put("bankNameAdvance", getSp("SP_RENT_NAME_OF_THE_BANK_FOR_ADVANCE_PAYMENT"));
            // Final payment details follow the same four-part pattern as the advance ones, from
            // their own keys.
            jsonObject.put("modeOfPaymentFinal", getSp("SP_RENT_MODE_OF_PAYMENT_FOR_FINAL_AMOUNT"));
            jsonObject.put("chequeDDonlineNumFinal", getSp("SP_RENT_CHEQUE_NO_FOR_FINAL_AMOUNT"));
            jsonObject.put("dateOfchequeFinal", getSp("SP_RENT_DATE_FOR_FINAL_AMOUNT"));
            jsonObject.put("bankNameFinal", getSp("SP_RENT_NAME_OF_THE_BANK_FOR_FINAL_AMOUNT"));

            //clauses
            jsonObject.put("petclause", getSp("SP_TERMS_PETS"));
            // Clause entries are copied as stored; each check and value pair is read from two keys
            // and sent without any condition between them.
            jsonObject.put("paintingClause", getSp("SP_TERMS_PAINT"));
            jsonObject.put("vegetarianClause", getSp("SP_TERMS_VEG"));
            // Lock-in check and its value come from SP_TERMS_LOCKIN and SP_TERMS_LOCKIN_VALUE;
            // both are put regardless of what the check holds.
            jsonObject.put("lockinPeriodCheck", getSp("SP_TERMS_LOCKIN"));
            jsonObject.put("lockinPeriod", getSp("SP_TERMS_LOCKIN_VALUE"));
            jsonObject.put("noticePeriodCheck", getSp("SP_TERMS_NOTICE"));
            jsonObject.put("noticePeriod", getSp("SP_TERMS_NOTICE_VALUE"));
            jsonObject.put("nonPaymentTermination", getSp("SP_TERMS_RENT_NON_PAYMENT"));
            jsonObject.put("overstay", getSp("SP_TERMS_OVERSTAY"));
            jsonObject.put("refundFailure", getSp("SP_TERMS_DEPOSIT_NON_REFUND"));
            // Late payment entry and its per-day fine are the last pair; the fine is sent as text
            // and never multiplied by days here.
            jsonObject.put("latePayment", getSp("SP_TERMS_LATE_PAY_FINE"));
            jsonObject.put("finePerDay", getSp("SP_TERMS_LATE_PAY_FINE_VALUE"));
            // Reached only when every put above has succeeded. The object belongs to the caller,
            // and changing it does not touch the saved preferences.
            return jsonObject;
        } catch (Exception e) {
            return null;
        }

    }

}
