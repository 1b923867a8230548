/*
 * Holds one large set of text values, whose names cover landlord, tenant and company details,
 * premises and party addresses, payments, cheques, clauses and items under C1 to C4 prefixes, plus
 * two lists of extra landlords and tenants. Every field other than the two lists is a String that
 * is stored exactly as given, with no parsing, defaults or checks. Each getter returns one field
 * and each setter overwrites one field, so no call order is needed, fields do not depend on each
 * other, and the last write wins. The object can be serialized and can print all of its state
 * through toString.
 */
package com.prirenor.legaldesk.apimodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written earlier then fail to
 * deserialize with InvalidClassException. There is no explicit constructor, so the implicit one
 * leaves every field null. equals and hashCode are not overridden, so two instances holding
 * identical values are still unequal.
 */
public class FIELD_VALUE implements Serializable {
    /**
     * The fields with the C4 prefix are spread through the declarations rather than grouped. They
     * are C4Bulbs, C4CeilingFans, C4Tubelights, C4Chimney, C4WashBasin, C4FancyLights, C4CFLBulbs
     * and C4ExhaustFans. Only their shared prefix links them, and nothing in this class reads them
     * as a set.
     */
    private String C4Bulbs;

    private String C4CeilingFans;

    /**
     * The premises address is split into Line1, Locality, City, State, PinCode and Country, with
     * no combined form. A caller building one address line must join the parts itself and decide
     * how to handle the null that any unset part returns.
     */
    private String addressOftheRentalpremiseLocality;

    /**
     * Independent of typeOfbusiness. Setting one never changes the other, so a reader must know
     * which of the two the producer filled.
     */
    private String typeOfbusiness1;

    /**
     * Tenant, landlord and company addresses use the same six-part layout as the premises address.
     * Nothing copies one party's address into another.
     */
    private String tenantAddressState;

    /**
     * The C3 fields, like the C1 and C2 ones, are unrelated Strings. No code here limits them to
     * numbers, so a value such as "two" is stored as readily as "2".
     */
    private String C3WashingMachine;

    /**
     * Amounts are plain text. "100" parses with Integer.parseInt, but "100.50" or an empty string
     * throws NumberFormatException, so any arithmetic on this value has to handle that case.
     */
    private String finePerDay;

    /**
     * C2Sofa and C1Sofa are separate fields under different prefixes. Writing one leaves the other
     * untouched.
     */
    private String C2Sofa;

    private String landlordRelationship;

    /**
     * companyName, companyOrProprietorCom, representedBy and the companyAddress fields are set one
     * by one. Nothing requires them to be filled together, and any subset may stay null.
     */
    private String companyOrProprietorCom;

    /**
     * numberOfmonthsyears and numberOfmonthsyearsChoose are stored apart, and nothing here
     * combines them into one duration. For example, "11" and a unit choice remain two separate
     * strings.
     */
    private String numberOfmonthsyears;

    /**
     * The Advance and Final payment fields come in parallel pairs: bankName, chequeDDonlineNum,
     * dateOfcheque and modeOfPayment. No code checks that the members of a pair agree or that both
     * are present.
     */
    private String bankNameAdvance;

    private String tenantAddressCountry;

    private String landlordAddressCountry;

    private String C4Tubelights;

    private String C1Cabins;

    private String companyAddressState;

    /**
     * Area is text, so "1200" and "1,200" are both accepted. Only the first survives
     * Integer.parseInt; the comma makes the second throw.
     */
    private String areaSqFt;

    private String typeOfpropertyCom;

    private String chequeDDonlineNumAdvance;

    private String C2CurtainRods;

    /**
     * sublet, overstay, vegetarianClause, petclause, paintingClause, nonPaymentTermination,
     * latePayment and refundFailure accept any text, including empty. Nothing limits them to a
     * fixed set of choices.
     */
    private String sublet;

    private String companyName;

    private String carParking;

    /**
     * The field name is the same as its element type's simple name. Inside the type argument the
     * name can only mean the type, so the declaration compiles, while a bare AddedLandlords in an
     * expression refers to this field. It starts as null, not as an empty list.
     */
    private ArrayList<AddedLandlords> AddedLandlords;

    private String companyAddressLine1;

    private String overstay;

    private String C2CrockeryShelf;

    private String C2Cot;

    private String numberOfbathroms;

    private String C3Geyser;

    private String C4Chimney;

    /**
     * Dates are kept as text with no format enforced. Comparing two of them with compareTo orders
     * them by characters, not by time.
     */
    private String startingdateofagreement;

    private String tenantRelationship;

    private String landlordAddressLocality;

    private String chequeDDonlineNumFinal;

    private String addressOftheRentalpremiseState;

    /**
     * Set independently of issuingAuthority, so either can be present without the other.
     */
    private String idCardnumber;

    private String addressOftheRentalpremiseLine1;

    private String vegetarianClause;

    private String C1ManagerChairs;

    private String dateOfrentpayment;

    /**
     * Because pin codes are Strings, leading zeros are kept, which an int field would drop.
     */
    private String addressOftheRentalpremisePinCode;

    private String landlordAddressPinCode;

    private String C1Workstations;

    private String C1Sofa;

    /**
     * Counts are text, so "3" and "03" are unequal under String.equals even though they parse to
     * the same number.
     */
    private String numberOfbedrooms;

    private String C3WaterPurifier;

    private String landlordSalutation;

    private String companyAddressCountry;

    private String nonPaymentTermination;

    private String tenantAddressCity;

    private String companyAddressLocality;

    private String numberOfmonthsyearsChoose;

    private String C1VisitorChairs;

    private String addressOftheRentalpremiseCity;

    private String representedBy;

    private String tenantSalutation;

    private String tenantAddressPinCode;

    private String typeOfbusiness;

    /**
     * tenantAge and landlordAge accept any text. Neither is checked for being numeric or within a
     * range.
     */
    private String tenantAge;

    private String typeOfpropertyRes;

    private String C2Wardrobe;

    private String landlordAddressState;

    private String paintingClause;

    /**
     * Uses the same naming pattern as AddedLandlords: the type argument resolves to the type, and
     * bare uses in expressions resolve to this field. It is null until setAddedTenants is called.
     */
    private ArrayList<AddedTenants> AddedTenants;

    private String dateOfchequeAdvance;

    private String tenantAddressLocality;

    private String dateOfchequeFinal;

    private String C2TVshelf;

    private String C1Cubicles;

    private String C4WashBasin;

    /**
     * Nothing ties this value to typeOfpropertyRes or typeOfpropertyCom. Both of those can be set
     * at the same time whatever this holds.
     */
    private String residentialORCommercial;

    /**
     * Its accessors spell the letter after get and set in lowercase, and toString leaves this
     * field out.
     */
    private String landlordOrTenant;

    private String C2Curtains;

    private String C4FancyLights;

    /**
     * noticePeriodCheck and noticePeriod are separate fields, as are lockinPeriodCheck and
     * lockinPeriod. Setting the check field does not clear or require the period value.
     */
    private String noticePeriodCheck;

    private String landlordAge;

    private String lockinPeriod;

    private String C3TV;

    private String tenantName;

    /**
     * depositAmount and depositAmountFinal are independent Strings. No code derives one from the
     * other or compares them.
     */
    private String depositAmount;

    private String C2DiningTable;

    private String latePayment;

    private String C4CFLBulbs;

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

    /**
     * amountOfrent and percentageIncreaseinRent are stored raw. Nothing here computes a raised
     * rent from them, so both must be parsed wherever that figure is needed.
     */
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

    private String tenantFatherName;

    private String C3Dishwasher;

    private String landlordName;

    private String dateOfExecutingagreement;

    private String modeOfPaymentFinal;

    private String percentageIncreaseinRent;

    private String companyAddressPinCode;

    /**
     * The getters return the stored reference unchanged: null if the field was never set, and an
     * empty string if one was set. Those two cases stay distinct.
     */
    public String getC4Bulbs() {
        return C4Bulbs;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what writes the
     * field. Without it, the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setC4Bulbs(String C4Bulbs) {
        this.C4Bulbs = C4Bulbs;
    }

    public String getC4CeilingFans() {
        return C4CeilingFans;
    }

    public void setC4CeilingFans(String C4CeilingFans) {
        this.C4CeilingFans = C4CeilingFans;
    }

    public String getAddressOftheRentalpremiseLocality() {
        return addressOftheRentalpremiseLocality;
    }

    public void setAddressOftheRentalpremiseLocality(String addressOftheRentalpremiseLocality) {
        this.addressOftheRentalpremiseLocality = addressOftheRentalpremiseLocality;
    }

    public String getTypeOfbusiness1() {
        return typeOfbusiness1;
    }

    public void setTypeOfbusiness1(String typeOfbusiness1) {
        this.typeOfbusiness1 = typeOfbusiness1;
    }

    public String getTenantAddressState() {
        return tenantAddressState;
    }

    public void setTenantAddressState(String tenantAddressState) {
        this.tenantAddressState = tenantAddressState;
    }

    public String getC3WashingMachine() {
        return C3WashingMachine;
    }

    public void setC3WashingMachine(String C3WashingMachine) {
        this.C3WashingMachine = C3WashingMachine;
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

    public void setC2Sofa(String C2Sofa) {
        this.C2Sofa = C2Sofa;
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

    public void setC4Tubelights(String C4Tubelights) {
        this.C4Tubelights = C4Tubelights;
    }

    public String getC1Cabins() {
        return C1Cabins;
    }

    public void setC1Cabins(String C1Cabins) {
        this.C1Cabins = C1Cabins;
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

    public String getChequeDDonlineNumAdvance() {
        return chequeDDonlineNumAdvance;
    }

    public void setChequeDDonlineNumAdvance(String chequeDDonlineNumAdvance) {
        this.chequeDDonlineNumAdvance = chequeDDonlineNumAdvance;
    }

    public String getC2CurtainRods() {
        return C2CurtainRods;
    }

    public void setC2CurtainRods(String C2CurtainRods) {
        this.C2CurtainRods = C2CurtainRods;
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

    /**
     * Returns the live list held by this object, with no copy. A caller adding or removing
     * elements changes this object's state. The fully qualified element type keeps it from being
     * read as the field of the same name.
     */
    public ArrayList<com.prirenor.legaldesk.apimodel.AddedLandlords> getAddedLandlords() {
        return AddedLandlords;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here. The bare assignment reaches the field only because the parameter's case
     * differs. Renaming the parameter to AddedLandlords would make this line assign the parameter
     * to itself.
     */
    public void setAddedLandlords(ArrayList<com.prirenor.legaldesk.apimodel.AddedLandlords> addedLandlords) {
        AddedLandlords = addedLandlords;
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

    public void setC2CrockeryShelf(String C2CrockeryShelf) {
        this.C2CrockeryShelf = C2CrockeryShelf;
    }

    public String getC2Cot() {
        return C2Cot;
    }

    public void setC2Cot(String C2Cot) {
        this.C2Cot = C2Cot;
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

    public void setC3Geyser(String C3Geyser) {
        this.C3Geyser = C3Geyser;
    }

    public String getC4Chimney() {
        return C4Chimney;
    }

    public void setC4Chimney(String C4Chimney) {
        this.C4Chimney = C4Chimney;
    }

    public String getStartingdateofagreement() {
        return startingdateofagreement;
    }

    public void setStartingdateofagreement(String startingdateofagreement) {
        this.startingdateofagreement = startingdateofagreement;
    }

    public String getTenantRelationship() {
        return tenantRelationship;
    }

    public void setTenantRelationship(String tenantRelationship) {
        this.tenantRelationship = tenantRelationship;
    }

    public String getLandlordAddressLocality() {
        return landlordAddressLocality;
    }

    public void setLandlordAddressLocality(String landlordAddressLocality) {
        this.landlordAddressLocality = landlordAddressLocality;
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

    public void setAddressOftheRentalpremiseState(String addressOftheRentalpremiseState) {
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

    public void setC1ManagerChairs(String C1ManagerChairs) {
        this.C1ManagerChairs = C1ManagerChairs;
    }

    public String getDateOfrentpayment() {
        return dateOfrentpayment;
    }

    public void setDateOfrentpayment(String dateOfrentpayment) {
        this.dateOfrentpayment = dateOfrentpayment;
    }

    public String getAddressOftheRentalpremisePinCode() {
        return addressOftheRentalpremisePinCode;
    }

    public void setAddressOftheRentalpremisePinCode(String addressOftheRentalpremisePinCode) {
        this.addressOftheRentalpremisePinCode = addressOftheRentalpremisePinCode;
    }

    public String getLandlordAddressPinCode() {
        return landlordAddressPinCode;
    }

    public void setLandlordAddressPinCode(String landlordAddressPinCode) {
        this.landlordAddressPinCode = landlordAddressPinCode;
    }

    public String getC1Workstations() {
        return C1Workstations;
    }

    public void setC1Workstations(String C1Workstations) {
        this.C1Workstations = C1Workstations;
    }

    public String getC1Sofa() {
        return C1Sofa;
    }

    public void setC1Sofa(String C1Sofa) {
        this.C1Sofa = C1Sofa;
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

    public void setC3WaterPurifier(String C3WaterPurifier) {
        this.C3WaterPurifier = C3WaterPurifier;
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

    public void setC1VisitorChairs(String C1VisitorChairs) {
        this.C1VisitorChairs = C1VisitorChairs;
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

    public String getTenantAddressPinCode() {
        return tenantAddressPinCode;
    }

    public void setTenantAddressPinCode(String tenantAddressPinCode) {
        this.tenantAddressPinCode = tenantAddressPinCode;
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

    public void setC2Wardrobe(String C2Wardrobe) {
        this.C2Wardrobe = C2Wardrobe;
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

    /**
     * Returns the stored list itself, or null if it was never set, so callers iterating it must
     * check for null first.
     */
    public ArrayList<com.prirenor.legaldesk.apimodel.AddedTenants> getAddedTenants() {
        return AddedTenants;
    }

    /**
     * Keeps the caller's reference with no defensive copy, so the caller and this object share one
     * list afterwards.
     */
    public void setAddedTenants(ArrayList<com.prirenor.legaldesk.apimodel.AddedTenants> addedTenants) {
        AddedTenants = addedTenants;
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

    public String getC2TVshelf() {
        return C2TVshelf;
    }

    public void setC2TVshelf(String C2TVshelf) {
        this.C2TVshelf = C2TVshelf;
    }

    public String getC1Cubicles() {
        return C1Cubicles;
    }

    public void setC1Cubicles(String C1Cubicles) {
        this.C1Cubicles = C1Cubicles;
    }

    public String getC4WashBasin() {
        return C4WashBasin;
    }

    public void setC4WashBasin(String C4WashBasin) {
        this.C4WashBasin = C4WashBasin;
    }

    public String getResidentialORCommercial() {
        return residentialORCommercial;
    }

    public void setResidentialORCommercial(String residentialORCommercial) {
        this.residentialORCommercial = residentialORCommercial;
    }

    /**
     * Code that builds accessor names by capitalizing the field name would look for
     * getLandlordOrTenant and not find this method.
     */
    public String getlandlordOrTenant() {
        return landlordOrTenant;
    }

    /**
     * Named with the same lowercase pattern as its getter, so name-based lookups for
     * setLandlordOrTenant will not match it.
     */
    public void setlandlordOrTenant(String landlordOrTenant) {
        this.landlordOrTenant = landlordOrTenant;
    }

    public String getC2Curtains() {
        return C2Curtains;
    }

    public void setC2Curtains(String C2Curtains) {
        this.C2Curtains = C2Curtains;
    }

    public String getC4FancyLights() {
        return C4FancyLights;
    }

    public void setC4FancyLights(String C4FancyLights) {
        this.C4FancyLights = C4FancyLights;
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

    public void setC3TV(String C3TV) {
        this.C3TV = C3TV;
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

    public void setC2DiningTable(String C2DiningTable) {
        this.C2DiningTable = C2DiningTable;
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

    public void setC4CFLBulbs(String C4CFLBulbs) {
        this.C4CFLBulbs = C4CFLBulbs;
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

    public void setC4ExhaustFans(String C4ExhaustFans) {
        this.C4ExhaustFans = C4ExhaustFans;
    }

    public String getCompanyAddressCity() {
        return companyAddressCity;
    }

    public void setCompanyAddressCity(String companyAddressCity) {
        this.companyAddressCity = companyAddressCity;
    }

    /**
     * Reads only depositAmountFinal. It does not fall back to depositAmount when this field is
     * null.
     */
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

    public void setC1OfficeChairs(String C1OfficeChairs) {
        this.C1OfficeChairs = C1OfficeChairs;
    }

    public String getC3GasStove() {
        return C3GasStove;
    }

    public void setC3GasStove(String C3GasStove) {
        this.C3GasStove = C3GasStove;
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

    public void setC3AirConditioner(String C3AirConditioner) {
        this.C3AirConditioner = C3AirConditioner;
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

    public void setC3Refrigerator(String C3Refrigerator) {
        this.C3Refrigerator = C3Refrigerator;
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

    public void setC1Tables(String C1Tables) {
        this.C1Tables = C1Tables;
    }

    /**
     * Returns the advance mode exactly as stored. It is not compared with modeOfPaymentFinal or
     * with the Advance cheque fields.
     */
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

    public String getTenantFatherName() {
        return tenantFatherName;
    }

    public void setTenantFatherName(String tenantFatherName) {
        this.tenantFatherName = tenantFatherName;
    }

    public String getC3Dishwasher() {
        return C3Dishwasher;
    }

    public void setC3Dishwasher(String C3Dishwasher) {
        this.C3Dishwasher = C3Dishwasher;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    /**
     * dateOfExecutingagreement and startingdateofagreement are separate Strings, and no check
     * orders one before the other.
     */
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

    public String getCompanyAddressPinCode() {
        return companyAddressPinCode;
    }

    /**
     * Accepts any text, including null, which clears a value set earlier.
     */
    public void setCompanyAddressPinCode(String companyAddressPinCode) {
        this.companyAddressPinCode = companyAddressPinCode;
    }

    /**
     * Builds one string from all fields in declaration order, except landlordOrTenant, which is
     * absent from the output. The "ClassPojo" label is a literal and does not come from the class
     * name.
     */
    @Override
    public String toString() {
        // String concatenation prints an unset field as null. Each list prints through
        // ArrayList.toString, which gives "[]" when empty and otherwise calls toString on each
        // element in order. All values appear verbatim, so anything that logs this string records
        // every stored value.
        return "ClassPojo [C4Bulbs = " + C4Bulbs + ", C4CeilingFans = " + C4CeilingFans + ", addressOftheRentalpremiseLocality = " + addressOftheRentalpremiseLocality + ", typeOfbusiness1 = " + typeOfbusiness1 + ", tenantAddressState = " + tenantAddressState + ", C3WashingMachine = " + C3WashingMachine + ", finePerDay = " + finePerDay + ", C2Sofa = " + C2Sofa + ", landlordRelationship = " + landlordRelationship + ", companyOrProprietorCom = " + companyOrProprietorCom + ", numberOfmonthsyears = " + numberOfmonthsyears + ", bankNameAdvance = " + bankNameAdvance + ", tenantAddressCountry = " + tenantAddressCountry + ", landlordAddressCountry = " + landlordAddressCountry + ", C4Tubelights = " + C4Tubelights + ", C1Cabins = " + C1Cabins + ", companyAddressState = " + companyAddressState + ", areaSqFt = " + areaSqFt + ", typeOfpropertyCom = " + typeOfpropertyCom + ", chequeDDonlineNumAdvance = " + chequeDDonlineNumAdvance + ", C2CurtainRods = " + C2CurtainRods + ", sublet = " + sublet + ", companyName = " + companyName + ", carParking = " + carParking + ", AddedLandlords = " + AddedLandlords + ", companyAddressLine1 = " + companyAddressLine1 + ", overstay = " + overstay + ", C2CrockeryShelf = " + C2CrockeryShelf + ", C2Cot = " + C2Cot + ", numberOfbathroms = " + numberOfbathroms + ", C3Geyser = " + C3Geyser + ", C4Chimney = " + C4Chimney + ", startingdateofagreement = " + startingdateofagreement + ", tenantRelationship = " + tenantRelationship + ", landlordAddressLocality = " + landlordAddressLocality + ", chequeDDonlineNumFinal = " + chequeDDonlineNumFinal + ", addressOftheRentalpremiseState = " + addressOftheRentalpremiseState + ", idCardnumber = " + idCardnumber + ", addressOftheRentalpremiseLine1 = " + addressOftheRentalpremiseLine1 + ", vegetarianClause = " + vegetarianClause + ", C1ManagerChairs = " + C1ManagerChairs + ", dateOfrentpayment = " + dateOfrentpayment + ", addressOftheRentalpremisePinCode = " + addressOftheRentalpremisePinCode + ", landlordAddressPinCode = " + landlordAddressPinCode + ", C1Workstations = " + C1Workstations + ", C1Sofa = " + C1Sofa + ", numberOfbedrooms = " + numberOfbedrooms + ", C3WaterPurifier = " + C3WaterPurifier + ", landlordSalutation = " + landlordSalutation + ", companyAddressCountry = " + companyAddressCountry + ", nonPaymentTermination = " + nonPaymentTermination + ", tenantAddressCity = " + tenantAddressCity + ", companyAddressLocality = " + companyAddressLocality + ", numberOfmonthsyearsChoose = " + numberOfmonthsyearsChoose + ", C1VisitorChairs = " + C1VisitorChairs + ", addressOftheRentalpremiseCity = " + addressOftheRentalpremiseCity + ", representedBy = " + representedBy + ", tenantSalutation = " + tenantSalutation + ", tenantAddressPinCode = " + tenantAddressPinCode + ", typeOfbusiness = " + typeOfbusiness + ", tenantAge = " + tenantAge + ", typeOfpropertyRes = " + typeOfpropertyRes + ", C2Wardrobe = " + C2Wardrobe + ", landlordAddressState = " + landlordAddressState + ", paintingClause = " + paintingClause + ", AddedTenants = " + AddedTenants + ", dateOfchequeAdvance = " + dateOfchequeAdvance + ", tenantAddressLocality = " + tenantAddressLocality + ", dateOfchequeFinal = " + dateOfchequeFinal + ", C2TVshelf = " + C2TVshelf + ", C1Cubicles = " + C1Cubicles + ", C4WashBasin = " + C4WashBasin + ", residentialORCommercial = " + residentialORCommercial + ", C2Curtains = " + C2Curtains + ", C4FancyLights = " + C4FancyLights + ", noticePeriodCheck = " + noticePeriodCheck + ", landlordAge = " + landlordAge + ", lockinPeriod = " + lockinPeriod + ", C3TV = " + C3TV + ", tenantName = " + tenantName + ", depositAmount = " + depositAmount + ", C2DiningTable = " + C2DiningTable + ", latePayment = " + latePayment + ", C4CFLBulbs = " + C4CFLBulbs + ", petclause = " + petclause + ", issuingAuthority = " + issuingAuthority + ", tokenAdvance = " + tokenAdvance + ", C4ExhaustFans = " + C4ExhaustFans + ", companyAddressCity = " + companyAddressCity + ", depositAmountFinal = " + depositAmountFinal + ", bankNameFinal = " + bankNameFinal + ", lockinPeriodCheck = " + lockinPeriodCheck + ", typeOfAgreement = " + typeOfAgreement + ", landlordAddressLine1 = " + landlordAddressLine1 + ", noticePeriod = " + noticePeriod + ", C1OfficeChairs = " + C1OfficeChairs + ", C3GasStove = " + C3GasStove + ", landlordFatherName = " + landlordFatherName + ", landlordAddressCity = " + landlordAddressCity + ", amountOfrent = " + amountOfrent + ", C3AirConditioner = " + C3AirConditioner + ", tenantAddressLine1 = " + tenantAddressLine1 + ", amountOfmaintenance = " + amountOfmaintenance + ", C3Refrigerator = " + C3Refrigerator + ", flatNumber = " + flatNumber + ", balcony = " + balcony + ", C1Tables = " + C1Tables + ", modeOfPaymentAdvance = " + modeOfPaymentAdvance + ", refundFailure = " + refundFailure + ", placeOfAgreement = " + placeOfAgreement + ", addressOftheRentalpremiseCountry = " + addressOftheRentalpremiseCountry + ", tenantFatherName = " + tenantFatherName + ", C3Dishwasher = " + C3Dishwasher + ", landlordName = " + landlordName + ", dateOfExecutingagreement = " + dateOfExecutingagreement + ", modeOfPaymentFinal = " + modeOfPaymentFinal + ", percentageIncreaseinRent = " + percentageIncreaseinRent + ", companyAddressPinCode = " + companyAddressPinCode + "]";
    }
}
