/*
 * Holds the text fields of a rental agreement form and builds a JSONObject from values saved in
 * the preference store. These are two separate paths. The getters and setters read and write
 * private String fields. GetAllFormData ignores those fields and fetches each value through getSp,
 * using the Context kept in actvity. FORM_DATA must run before GetAllFormData so that this Context
 * is set. Every value is a String, including counts, amounts, dates and yes/no choices, and
 * nothing here parses or checks them.
 */
package com.prirenor.legaldesk.apimodel;

import android.content.Context;

import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONObject;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts as null.
 * FORM_DATA below is an ordinary void method, not a constructor, even though its name is close to
 * the class name.
 */
public class FORM_DATAS {
    /**
     * All these fields come from one declaration and are private Strings, so each is reached only
     * through its own getter and setter. The groups follow suffix patterns: Line1, Locality, City,
     * State, Country and Pincode for each address, and Advance and Final for the two payment
     * records.
     */
    private String salutation,
            companyName,
            representedBy,
            typeOfbusiness,typeOfbusiness1,
            residentialORCommercial,
            typeOfAgreement,
            typeOfpropertyRes,
            typeOfpropertyCom,
            companyOrProprietorCom,
            addressOftheRentalpremiseLine1,
            addressOftheRentalpremiseLocality,
            addressOftheRentalpremiseCity,
            addressOftheRentalpremiseState,
            addressOftheRentalpremiseCountry,
            addressOftheRentalpremisePincode,
            companyAddressLine1,
            companyAddressLocality,
            companyAddressCity,
            companyAddressState,
            companyAddressCountry,
    companyAddressPincode,
    flatNumber,
    areaSqFt,
    numberOfbedrooms,
    numberOfbathroms,
    balcony,
    carParking,
    C1ManagerChairs,
    C1OfficeChairs,
    C1Tables,
    C1VisitorChairs,
    C1Cabins,
    C1Workstations,
    C1Cubicles,
    C1Sofa,
    C2Wardrobe,
    C2CurtainRods,
    C2Curtains,
    C2TVshelf,
    C2Cot,
            C2Sofa,
            C2DiningTable,
            C2CrockeryShelf,
            C3Refrigerator,
            C3TV,
            C3GasStove,
            C3Geyser,
            C3WashingMachine,
            C3Dishwasher,
            C3AirConditioner,
            C3WaterPurifier,
            C4CeilingFans,
            C4Tubelights,
            C4Bulbs,
            C4CFLBulbs,
            C4ExhaustFans,
            C4FancyLights,
            C4Chimney,
            startingdateofagreement,
            numberOfmonthsyears,
            numberOfmonthsyearsChoose,
            dateOfExecutingagreement,
    placeOfAgreement,
            lockinPeriodCheck,
            lockinPeriod,
            noticePeriodCheck,
            noticePeriod,
            overstay,
            nonPaymentTermination,
            amountOfrent,
            latePayment,
            percentageIncreaseinRent,
            dateOfrentpayment,
            amountOfmaintenance,
            depositAmount,
            bankNameAdvance,
            dateOfchequeAdvance,
            chequeDDonlineNumAdvance,
            modeOfPaymentAdvance,
            tokenAdvance,
            depositAmountFinal,
            bankNameFinal,
            dateOfchequeFinal,
            chequeDDonlineNumFinal,
            modeOfPaymentFinal,
            idCardnumber,
            landlordName,
            landlordFatherName,
            landlordAge,
            landlordAddressLine1,landlordAddressLocality,landlordAddressCity,landlordAddressState,landlordAddressCountry,landlordAddressPinCode,landlordSalutation,landlordRelationship,
            tenantName,
            tenantAge,
            tenantAddressLine1,tenantAddressLocality,tenantAddressCity,tenantAddressState,tenantAddressCountry,tenantAddressPincode,tenantSalutation,tenantRelationship,
            refundFailure,
    issuingAuthority,
    vegetarianClause,
    petclause,
    paintingClause,
    sublet,
    finePerDay;
    /**
     * This field is package-private and not final. It stays null until FORM_DATA runs, and a later
     * FORM_DATA call replaces it. getSp passes it along on every preference read.
     */
    Context actvity;
    /**
     * Stores the given Context for later preference lookups. As a void method it runs only when
     * called on an existing instance, so the order is new FORM_DATAS(), then FORM_DATA(context),
     * then GetAllFormData.
     */
    public void FORM_DATA(Context activity){
        // The parameter name activity is spelled differently from the field actvity, so the plain
        // assignment reaches the field without needing this.
        actvity= activity;
    }

    /**
     * Like every getter here, this returns the stored reference unchanged, which is null until the
     * matching setter runs. String is immutable, so a caller cannot alter the stored value through
     * the returned reference.
     */
    public String getC4Bulbs() {
        return C4Bulbs;
    }

    /**
     * The parameter c4Bulbs differs from the field C4Bulbs only in letter case. Java identifiers
     * are case-sensitive, so the plain assignment writes the field. If both names were made
     * identical, the line would need this. to keep doing so.
     */
    public void setC4Bulbs(String c4Bulbs) {
        C4Bulbs = c4Bulbs;
    }

    public String getC4CeilingFans() {
        return C4CeilingFans;
    }

    /**
     * The value is stored as given, with no trimming or number check. A count such as "3", an
     * empty string and null all pass through unchanged.
     */
    public void setC4CeilingFans(String c4CeilingFans) {
        C4CeilingFans = c4CeilingFans;
    }

    public String getAddressOftheRentalpremiseLocality() {
        return addressOftheRentalpremiseLocality;
    }

    /**
     * This is one of six rental-premise address parts, each in its own field. Setting the locality
     * leaves the line, city, state, country and pincode as they were.
     */
    public void setAddressOftheRentalpremiseLocality(String addressOftheRentalpremiseLocality) {
        this.addressOftheRentalpremiseLocality = addressOftheRentalpremiseLocality;
    }

    public String getTenantAddressState() {
        return tenantAddressState;
    }

    /**
     * Only this object's field changes. GetAllFormData writes its tenantAddressState entry from
     * the SP_TENANT_STATE preference, so a value set here does not reach that JSON.
     */
    public void setTenantAddressState(String tenantAddressState) {
        this.tenantAddressState = tenantAddressState;
    }

    public String getTypeOfbusiness1() {
        return typeOfbusiness1;
    }

    /**
     * typeOfbusiness1 is separate from typeOfbusiness. Writing one never copies into or clears the
     * other.
     */
    public void setTypeOfbusiness1(String typeOfbusiness1) {
        this.typeOfbusiness1 = typeOfbusiness1;
    }

    public String getC3WashingMachine() {
        return C3WashingMachine;
    }

    public void setC3WashingMachine(String c3WashingMachine) {
        C3WashingMachine = c3WashingMachine;
    }

    /**
     * The fine is held as text, so any arithmetic on it needs the caller to parse it first. A
     * value such as "" or "abc" is returned as stored.
     */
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

    /**
     * Returns only what setLandlordRelationship stored. GetAllFormData takes its
     * landlordRelationship entry from SP_LANDLORD_WO_DO, not from this field.
     */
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

    /**
     * Holds the duration number alone. Whether it counts months or years is kept in
     * numberOfmonthsyearsChoose, so the two are read together, for example "11" with "months".
     */
    public String getNumberOfmonthsyears() {
        return numberOfmonthsyears;
    }

    public void setNumberOfmonthsyears(String numberOfmonthsyears) {
        this.numberOfmonthsyears = numberOfmonthsyears;
    }

    /**
     * The Advance and Final payment details live in parallel fields. bankNameAdvance here and
     * bankNameFinal further down are set and read independently.
     */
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

    /**
     * GetAllFormData writes a fixed "India" for both the landlord and tenant country entries. This
     * field is not consulted, so it can hold another value with no effect on that JSON.
     */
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

    /**
     * C1Cabins follows the same pattern as the other C-prefixed counts: the parameter name differs
     * from the field only in case, and a plain assignment is used.
     */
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

    /**
     * No unit conversion or numeric check happens, so "1200" is stored exactly as typed.
     */
    public void setAreaSqFt(String areaSqFt) {
        this.areaSqFt = areaSqFt;
    }

    public String getTypeOfpropertyCom() {
        return typeOfpropertyCom;
    }

    /**
     * Commercial and residential property types use separate fields. In GetAllFormData the
     * matching keys are filled from SP_AGREE_COMMERCIAL_PROP_TYPE and PROPERTY_TYPE respectively.
     */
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

    /**
     * One field holds the payment reference whatever the mode. The mode itself is stored
     * separately in modeOfPaymentAdvance, and neither setter checks the other.
     */
    public void setChequeDDonlineNumAdvance(String chequeDDonlineNumAdvance) {
        this.chequeDDonlineNumAdvance = chequeDDonlineNumAdvance;
    }

    public String getSublet() {
        return sublet;
    }

    /**
     * Clause choices such as sublet are free text, not booleans, so the accepted values are
     * whatever the callers agree on.
     */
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

    /**
     * The accessor names keep the field spelling numberOfbathroms, so callers must use
     * getNumberOfbathroms and setNumberOfbathroms exactly as written.
     */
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

    /**
     * The date is kept as a string with no format enforced. GetAllFormData sends the ST_DATE
     * preference under the same key, not this field.
     */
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

    public String getTenantRelationship() {
        return tenantRelationship;
    }

    public void setTenantRelationship(String tenantRelationship) {
        this.tenantRelationship = tenantRelationship;
    }

    public String getChequeDDonlineNumFinal() {
        return chequeDDonlineNumFinal;
    }

    /**
     * Pairs with chequeDDonlineNumAdvance. A setter call on one never changes the other.
     */
    public void setChequeDDonlineNumFinal(String chequeDDonlineNumFinal) {
        this.chequeDDonlineNumFinal = chequeDDonlineNumFinal;
    }

    public String getAddressOftheRentalpremiseState() {
        return addressOftheRentalpremiseState;
    }

    public void setAddressOftheRentalpremiseState(String addressOftheRentalpremiseState) {
        this.addressOftheRentalpremiseState = addressOftheRentalpremiseState;
    }

    public String getIdCardnumber() {
        return idCardnumber;
    }

    /**
     * Stored as text, so identifiers with leading zeros or letters keep their exact form.
     */
    public void setIdCardnumber(String idCardnumber) {
        this.idCardnumber = idCardnumber;
    }

    public String getAddressOftheRentalpremiseLine1() {
        return addressOftheRentalpremiseLine1;
    }

    public void setAddressOftheRentalpremiseLine1(String addressOftheRentalpremiseLine1) {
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

    /**
     * Pincodes are Strings, so a value such as "012345" keeps its leading zero, which an int would
     * drop.
     */
    public void setAddressOftheRentalpremisePincode(String addressOftheRentalpremisePincode) {
        this.addressOftheRentalpremisePincode = addressOftheRentalpremisePincode;
    }

    public String getLandlordAddressPinCode() {
        return landlordAddressPinCode;
    }

    /**
     * The landlord pincode accessors spell PinCode with a capital C, while the tenant, company and
     * premise ones use Pincode. Callers must match each spelling.
     */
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

    /**
     * This field accepts any text. GetAllFormData limits its own landlordSalutation output to "Mr"
     * or "Ms", and that output never comes from this field.
     */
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

    /**
     * This field can hold any word. The JSON entry of the same name is derived separately in
     * GetAllFormData from MONTH_YEAR.
     */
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

    public void setAddressOftheRentalpremiseCity(String addressOftheRentalpremiseCity) {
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

    /**
     * Age is text, so an empty string or a non-number is accepted and returned unchanged.
     */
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

    /**
     * The flag and the period live in two fields. Changing the flag here does not clear
     * noticePeriod, so whoever reads them decides from the flag whether the period applies.
     */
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

    /**
     * Same flag-and-value split as the notice period, with lockinPeriodCheck as the flag for this
     * value.
     */
    public void setLockinPeriod(String lockinPeriod) {
        this.lockinPeriod = lockinPeriod;
    }

    public String getC3TV() {
        return C3TV;
    }

    public void setC3TV(String c3TV) {
        C3TV = c3TV;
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

    /**
     * depositAmount and depositAmountFinal are distinct fields. Neither setter computes or updates
     * the other, so any total is left to callers.
     */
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

    /**
     * The token amount is stored apart from the deposit amounts, and nothing here adds or compares
     * them.
     */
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

    /**
     * GetAllFormData reads the TYPE_OF_AGREEMENT preference for its typeOfAgreement key and
     * ignores this field.
     */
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

    /**
     * Rent and percentageIncreaseinRent are both text. Computing a raised rent needs both parsed
     * first, for example "10000" raised by "5" percent gives 10000 * 1.05 = 10500.
     */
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

    /**
     * Kept as text, so values that mix letters, digits and symbols are stored without change.
     */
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

    public void setAddressOftheRentalpremiseCountry(String addressOftheRentalpremiseCountry) {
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

    /**
     * The final payment mode is independent of modeOfPaymentAdvance. Setting one leaves the other
     * at its prior value, null if never set.
     */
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
     * The company address fields are reached only through these accessors. GetAllFormData writes
     * no company entries into its JSON.
     */
    public void setCompanyAddressPincode(String companyAddressPincode) {
        this.companyAddressPincode = companyAddressPincode;
    }

    /**
     * Looks up one string preference by key through SharedPreferenceHelper, passing the Context in
     * actvity. It is private and called only from GetAllFormData, and each call is a fresh read,
     * so the result reflects the store at that moment.
     */
    private String getSp(String key){
       return  SharedPreferenceHelper.getGenericString(key,actvity);
    }

    /**
     * Fills a JSONObject from saved preference values, keyed by the field names, and returns it.
     * Any exception lands in the catch, which returns null, so one failing step ends the method
     * and the caller gets no partial object.
     */
    public JSONObject GetAllFormData(){
        try {
            // A new object is made on every call, so two calls return separate objects that share
            // no entries.
            JSONObject form_data = new JSONObject();
            // Each JSON key is a literal, and its value comes from a preference key with a
            // different name; here residentialORCommercial is filled from PURPOSE_OF_AGREEMENT.
            // With Android's org.json, putting a null value removes that name, so a lookup that
            // yields null leaves the key out.
            form_data.put("residentialORCommercial",getSp("PURPOSE_OF_AGREEMENT"));
            form_data.put("typeOfAgreement",getSp("TYPE_OF_AGREEMENT"));
            form_data.put("typeOfpropertyRes",getSp("PROPERTY_TYPE"));
            form_data.put("typeOfpropertyCom",getSp("SP_AGREE_COMMERCIAL_PROP_TYPE"));
            // companyOrProprietorCom is filled from the SP_TENANT_IS preference.
            form_data.put("companyOrProprietorCom",getSp("SP_TENANT_IS"));
            form_data.put("startingdateofagreement",getSp("ST_DATE"));
            form_data.put("numberOfmonthsyears",getSp("SP_DURATION"));
            // equalsIgnoreCase compares the whole string. "1" gives "months", while "2", "01" or
            // "" give "years". Only the unit word is written here; the number came from
            // SP_DURATION just above.
            if (getSp("MONTH_YEAR").equalsIgnoreCase("1")){
                form_data.put("numberOfmonthsyearsChoose","months");
            }else
                form_data.put("numberOfmonthsyearsChoose","years");

            // From here the landlord entries are filled from SP_LANDLORD_ preference keys, except
            // the country, which is fixed.
            form_data.put("landlordName",getSp("SP_LANDLORD_NAME"));
            form_data.put("landlordFatherName",getSp("SP_LANDLORD_FATHER_NAME"));
            form_data.put("landlordAge",getSp("SP_LANDLORD_AGE"));
            form_data.put("landlordAddressCity",getSp("SP_LANDLORD_CITY"));
            // The country is a literal, not a preference, so every returned object carries "India"
            // here whatever the stored address says.
            form_data.put("landlordAddressCountry","India");
            form_data.put("landlordAddressLine1",getSp("SP_LANDLORD_STREET_ADDRESS"));
            form_data.put("landlordAddressLocality",getSp("SP_LANDLORD_LOCALITY"));
            form_data.put("landlordAddressPinCode",getSp("SP_LANDLORD_PIN_CODE"));
            // The salutation comes from the SP_LANDLORD_GENDER preference. "mr" in any letter case
            // gives "Mr"; any other value gives "Ms". A null result throws here, the same way as
            // the MONTH_YEAR check above.
            if (getSp("SP_LANDLORD_GENDER").equalsIgnoreCase("mr")){
                // Reached for "mr", "MR" or "Mr". "Mrs" does not reach it, because the whole
                // string must match.
                form_data.put("landlordSalutation","Mr");
            }else
                form_data.put("landlordSalutation","Ms");
            // This stores the raw relationship preference value.
            form_data.put("landlordRelationship",getSp("SP_LANDLORD_WO_DO"));
            // The tenant entries follow the landlord pattern and also include tenantAddressState.
            // The street line comes from SP_TENANT_ADDRESS_LINE1.
            form_data.put("tenantName",getSp("SP_TENANT_NAME"));
            form_data.put("tenantAge",getSp("SP_TENANT_AGE"));
            form_data.put("tenantAddressLine1",getSp("SP_TENANT_ADDRESS_LINE1"));
            form_data.put("tenantAddressLocality",getSp("SP_TENANT_LOCALITY"));
            form_data.put("tenantAddressCity",getSp("SP_TENANT_CITY"));
            form_data.put("tenantAddressState",getSp("SP_TENANT_STATE"));
            // As with the landlord, the tenant country is the fixed literal "India".
            form_data.put("tenantAddressCountry","India");
            // The key is spelled tenantAddressPinCode, with a capital C, so readers of the JSON
            // must look it up with that exact casing.
            form_data.put("tenantAddressPinCode",getSp("SP_TENANT_PIN_CODE"));
            // Same rule as the landlord salutation, read from SP_TENANT_GENDER. The two are
            // checked independently, so a landlord "mr" and a tenant "ms" give Mr and Ms.
            if (getSp("SP_TENANT_GENDER").equalsIgnoreCase("mr")){
                form_data.put("tenantSalutation","Mr");
            }else
                form_data.put("tenantSalutation","Ms");
            // The raw SP_TENANT_SO_WO_DO value is passed on without any mapping.
            form_data.put("tenantRelationship",getSp("SP_TENANT_SO_WO_DO"));
            // Reached only after every lookup, comparison and put above has run without an
            // exception.
            return form_data;


        } catch (Exception e) {
            // A null return is the only sign that building failed. The exception is discarded, so
            // its cause is not reported and callers must check for null before use.
            return null;
        }
    }
}
